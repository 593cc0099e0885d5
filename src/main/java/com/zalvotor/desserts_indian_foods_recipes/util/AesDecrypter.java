/*
 * Decrypts Base64 text encrypted with AES. The text is Base64-decoded and run through a Cipher in
 * decrypt mode, keyed with the raw key bytes. The plaintext bytes are then turned back into a
 * String, and failures surface as the checked crypto exceptions the method declares.
 */
package com.zalvotor.desserts_indian_foods_recipes.util;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesDecrypter {

    private static final byte[] emptyKey = {};
    private static final String ALGO = "AES";

    /**
     * The key must be 16, 24 or 32 bytes; other lengths fail at init with InvalidKeyException.
     * Ciphertext that isn't a multiple of 16 bytes, or that has bad padding, fails in doFinal.
     */
    public static String decrypt(String data, byte[] key) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Key newKey = makeKey(key);
        // Only the algorithm is named, so mode and padding are the provider's defaults and must
        // match how the data was encrypted.
        Cipher c = Cipher.getInstance(ALGO);
        c.init(Cipher.DECRYPT_MODE, newKey);
        byte[] decodedValue = Base64.decode(data, Base64.DEFAULT);
        byte[] decryptedVal = c.doFinal(decodedValue);
        // Uses the platform default charset, so the plaintext must be in that encoding to read
        // back correctly.
        return new String(decryptedVal);
    }

    /**
     * Wraps the bytes as they are, with no hashing or padding, so the key length is only checked
     * in Cipher.init.
     */
    private static Key makeKey(byte[] key) {
        return new SecretKeySpec(key, ALGO);
    }
}
