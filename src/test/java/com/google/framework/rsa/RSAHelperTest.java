/*
 * Round-trips a string through RSAHelper with a fresh 1024-bit key pair. The keys become Base64
 * text, and the string is encrypted with the public key and decrypted with the private one. The
 * reverse direction is then checked, with the private key given without line breaks.
 */
package com.google.framework.rsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RSAHelperTest {

	@Test
	public void encryptsAndDecryptsWithTextKeys() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		String publicKey = RSAHelper.getKeyString(pair.getPublic());
		String privateKey = RSAHelper.getKeyString(pair.getPrivate());
		// key text is Base64 in lines of 76
		assertEquals(Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()), privateKey.replaceAll("\\s", ""));
		assertEquals(76, privateKey.indexOf('\n'));

		// the order MAC: business id + phone + order id + amount
		String mac = "10001" + "13800000000" + "201501010001" + "80.00";
		String cipher = RSAHelper.encryptPub(mac, publicKey);
		// A 1024-bit key gives a 128-byte block, so the cipher text is expected as 256 lowercase
		// hex digits.
		assertTrue(cipher.matches("[0-9a-f]{256}"));
		assertEquals(mac, RSAHelper.decryptPri(cipher, privateKey));
		assertEquals(mac, RSAHelper.decryptPub(RSAHelper.encryptPri(mac, privateKey.replaceAll("\\s", "")), publicKey));
	}
}
