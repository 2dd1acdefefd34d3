package com.google.framework.rsa;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Key text to key bytes: Base64 as KeyTextEncoder writes it. Line breaks and other white space
 * are skipped. A character outside the alphabet throws RsaMessageException; text that stops
 * inside an atom throws RsaStreamException.
 */
public class KeyTextDecoder {

	public byte[] decode(String text) throws IOException {
		String atoms = text.replaceAll("\\s", "");
		if (atoms.length() % 4 != 0) {
			throw new RsaStreamException();
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < atoms.length(); i += 4) {
			int bits = 0;
			int pad = 0;
			for (int j = 0; j < 4; j++) {
				char ch = atoms.charAt(i + j);
				int value = KeyTextEncoder.CHARS.indexOf(ch);
				// '=' only pads the last two places of the last atom
				if (ch == '=' && j >= 2 && i + 4 == atoms.length()) {
					pad++;
					value = 0;
				} else if (value < 0 || pad > 0) {
					throw new RsaMessageException("bad key text character '" + ch + "' at " + (i + j));
				}
				bits = (bits << 6) | value;
			}
			out.write(bits >> 16);
			if (pad < 2) {
				out.write(bits >> 8);
			}
			if (pad < 1) {
				out.write(bits);
			}
		}
		return out.toByteArray();
	}
}
