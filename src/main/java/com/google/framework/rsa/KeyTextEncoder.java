package com.google.framework.rsa;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Key bytes to key text: Base64, every 3 bytes give 4 characters, a short last atom is padded
 * with '='. BlockEncoder breaks the text into lines of 76 characters.
 */
public class KeyTextEncoder extends BlockEncoder {
	static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	@Override
	protected void encodeAtom(OutputStream out, byte[] buf, int off, int len) throws IOException {
		int a = buf[off] & 0xFF;
		int b = len > 1 ? buf[off + 1] & 0xFF : 0;
		int c = len > 2 ? buf[off + 2] & 0xFF : 0;
		out.write(CHARS.charAt(a >>> 2));
		out.write(CHARS.charAt(((a << 4) | (b >>> 4)) & 0x3F));
		out.write(len > 1 ? CHARS.charAt(((b << 2) | (c >>> 6)) & 0x3F) : '=');
		out.write(len > 2 ? CHARS.charAt(c & 0x3F) : '=');
	}
}
