/*
 * Turns a byte array into text by cutting it into 57-byte lines and each line into 3-byte atoms. A
 * subclass's encodeAtom writes each atom to the output, and encode reads the written bytes back as
 * ISO-8859-1.
 */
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

	/**
	 * Example: 60 bytes give one 57-byte line of 19 atoms and a line break, then a 3-byte short
	 * block of one atom that ends the loop.
	 */
	private void encodeStream(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[57];

		out = new PrintStream(output);
		int blockLength;

		do {
			blockLength = readBlock(input, buffer);
			if(blockLength == 0) {
				break;
			}

			int offset=0;
			while(offset < blockLength) {

				if(offset+3<=blockLength) {
					encodeAtom(output, buffer, offset, 3);
				}
				else {
					encodeAtom(output, buffer, offset, blockLength-offset);
				}
				offset += 3;
			}
			if(blockLength < buffer.length) {
				break;
			}
			out.println();
		} while(true);
	}

	public final String encode(byte bytes[]) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		ByteArrayInputStream input = new ByteArrayInputStream(bytes);
		String s;
		try {
			encodeStream(input, output);
			s = output.toString("8859_1");
		} catch(Exception e) {
			throw new Error("CharacterEncoder.encode internal error");
		}
		return s;
	}

	protected abstract void encodeAtom(OutputStream out, byte[] buf, int off, int len) throws IOException;
}
