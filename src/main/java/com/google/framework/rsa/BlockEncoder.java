package com.google.framework.rsa;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class BlockEncoder {
	private PrintStream out;

	private static int readBlock(InputStream input, byte[] output) throws IOException {
		for(int i = 0;i < output.length;i++) {
			int d = input.read();
			if(d == -1)return i;
			output[i] = (byte) d;
		}
		return output.length;
	}

	private void encodeStream(InputStream input, OutputStream output) throws IOException {
		// 57 is 19 times 3, so only the last block can end in a 1- or 2-byte atom.
		byte[] buffer_ = new byte[57];

		out = new PrintStream(output);
		int blyte;

		do {
			blyte = readBlock(input, buffer_);
			if(blyte == 0) {
				break;
			}

			int blystream=0;
			while(blystream < blyte) {

				if(blystream+3<=blyte) {
					encodeAtom(output, buffer_, blystream, 3);
				}
				else {
					encodeAtom(output, buffer_, blystream, blyte-blystream);
				}
				blystream += 3;
			}
			// A short block is always the last one. A line separator follows only a full block, so
			// input that is a multiple of 57 bytes ends with one.
			if(blyte < buffer_.length) {
				break;
			}
			out.println();
		} while(true);
	}

	/**
	 * Empty input gives an empty string. Output is read as ISO-8859-1, one char per byte, and any
	 * failure becomes an Error.
	 */
	public final String encode(byte aByte[]) {
		ByteArrayOutputStream bAOS = new ByteArrayOutputStream();
		ByteArrayInputStream bAIS = new ByteArrayInputStream(aByte);
		String s;
		try {
			encodeStream(bAIS, bAOS);
			s = bAOS.toString("8859_1");
		} catch(Exception _ex) {
			throw new Error("CharacterEncoder.encode internal error");
		}
		return s;
	}

	protected abstract void encodeAtom(OutputStream Os, byte[] buf, int off, int len) throws IOException;
}
