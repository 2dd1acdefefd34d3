/*
 * Encrypts and decrypts short strings with RSA under PKCS#1 v1.5 padding, using keys given as
 * text. Key text becomes a key object through KeyTextDecoder and KeyFactory, as PKCS#8 for private
 * keys and X.509 for public keys. Ciphertext travels as lower-case hex through bytesToHexString
 * and hexStringToBytes. Text encrypted with the public key is recovered with decryptPri, and text
 * encrypted with the private key is recovered with decryptPub. Each call builds a new Cipher and
 * key, so calls share no state.
 */
package com.google.framework.rsa;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAHelper {

    /**
     * Writes each byte as two lower-case hex digits, so the string is twice as long as the array;
     * null or empty input returns null, not an empty string.
     */
    public static String bytesToHexString(byte[] b) {
        StringBuilder sb = new StringBuilder("");
        if (b == null || b.length <= 0) {
            return null;
        }
        for (int i = 0; i < b.length; i++) {
            // Masking turns the signed byte into 0..255, so byte -1 gives ff rather than ffffffff.
            int v = b[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads single digits: byte 10 gives a, written as 0a, which keeps two characters per
            // byte for hexStringToBytes.
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * Decrypts hex ciphertext such as encryptPub returns; the recovered bytes are read with the
     * platform default charset, so both ends must share it.
     */
    public static String decryptPri(String cipherText, String key) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        // PKCS#1 v1.5 padding covers one block, and a wrong key or damaged ciphertext makes
        // doFinal throw BadPaddingException.
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, getPrivateKey(key));
        byte[] cipherByte = cipher.doFinal(hexStringToBytes(cipherText));
        return new String(cipherByte);
    }

    /**
     * Same as the hex overload but takes raw ciphertext bytes, skipping hexStringToBytes.
     */
    public static String decryptPri(byte[] cipherText, String key) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, getPrivateKey(key));
        byte[] cipherByte = cipher.doFinal(cipherText);
        return new String(cipherByte);
    }

    public static String decryptPub(String cipherText, String key) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, getPublicKey(key));
        byte[] cipherByte = cipher.doFinal(hexStringToBytes(cipherText));
        return new String(cipherByte);
    }

    /**
     * With a 1024-bit key one call takes at most 117 bytes (128 minus 11 for padding) and yields
     * 256 hex characters.
     */
    public static String encryptPri(String clearText, String key) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        // getBytes uses the default charset, so multi-byte characters count more than once toward
        // the size limit.
        byte[] clearTextByte = clearText.getBytes();
        cipher.init(Cipher.ENCRYPT_MODE, getPrivateKey(key));
        byte[] cipherByte = cipher.doFinal(clearTextByte);
        return bytesToHexString(cipherByte);
    }

    public static String encryptPub(String clearText, String key) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        byte[] clearTextByte = clearText.getBytes();
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(key));
        byte[] cipherByte = cipher.doFinal(clearTextByte);
        return bytesToHexString(cipherByte);
    }

    /**
     * Text form of the key's encoded bytes, produced by KeyTextEncoder.
     */
    public static String getKeyString(Key key) {
        byte[] keyBytes = key.getEncoded();
        return (new KeyTextEncoder()).encode(keyBytes);
    }

    /**
     * The decoded bytes must be a PKCS#8 private key; other content makes generatePrivate throw
     * InvalidKeySpecException.
     */
    public static PrivateKey getPrivateKey(String keyPrivate) throws IOException, NoSuchAlgorithmException,
            InvalidKeySpecException {
        byte[] keyBytes = (new KeyTextDecoder()).decode(keyPrivate);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * Expects X.509 SubjectPublicKeyInfo bytes, the format Key.getEncoded gives for RSA public
     * keys.
     */
    public static PublicKey getPublicKey(String keyPublic) throws IOException, NoSuchAlgorithmException,
            InvalidKeySpecException {
        byte[] keyBytes = (new KeyTextDecoder()).decode(keyPublic);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * Reverse of bytesToHexString: upper-casing lets lower-case digits match the table, so 0a
     * gives 0<<4|10 = 10 and ff gives 255, stored as byte -1.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // An odd-length string loses its last character, and a non-hex character makes indexOf
        // return -1, which is folded into that byte with no error raised.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) ("0123456789ABCDEF".indexOf(hexChars[pos]) << 4 | "0123456789ABCDEF"
                    .indexOf(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * Round-trips one sample string twice with key text read from fixed local files: public-key
     * encryption with private-key decryption, then the reverse, printing each result.
     */
    public static void main(String args[]) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        File ff = new File("D:\\公钥.txt");
        FileInputStream input = new FileInputStream(ff);
        byte[] data0 = new byte[input.available()];
        input.read(data0);
        byte[] requestData = encryptPub("df,,jhilauhfsdflk我诵读活动是否会会计师地方ask打开手机的",
                new String(data0, "ISO-8859-1")).getBytes();
        input.close();
        File ff2 = new File("D:\\私钥.txt");
        input = new FileInputStream(ff2);
        byte[] data = new byte[input.available()];
        input.read(data);
        String ss = decryptPri(new String(requestData, "ISO-8859-1"), new String(data));
        input.close();
        System.out.println("公钥加密私钥解明文!" + ss);

        File ff3 = new File("D:\\私钥.txt");
        input = new FileInputStream(ff3);
        byte[] data2 = new byte[input.available()];
        input.read(data2);
        byte[] requestData2 = encryptPri("df,,jhilauhfsdflk我诵读活动是否会会计师地方ask打开手机的",
                new String(data2)).getBytes();
        input.close();
        File ff4 = new File("D:\\公钥.txt");
        input = new FileInputStream(ff4);
        byte[] data3 = new byte[input.available()];
        input.read(data3);
        String ss2 = decryptPub(new String(requestData2), new String(data3));
        input.close();
        System.out.println("私钥加密公钥解明文!" + ss2);
    }
}
