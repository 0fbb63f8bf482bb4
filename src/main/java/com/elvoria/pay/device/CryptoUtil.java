/*
 * encrypt turns UTF-8 text into AES ciphertext and returns it as unwrapped Base64. decrypt
 * reverses exactly those steps. sign and encode return lowercase hex digests. Checked crypto
 * errors are rethrown as IllegalStateException.
 */
package com.elvoria.pay.device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a 16-byte key for what is sent and stored, and hex digests for signatures and ids.
 */
public class CryptoUtil {

    public static String encrypt(String text, String key) {
        // The key's UTF-8 bytes are the raw AES key, so their length has to be 16, 24 or 32 bytes,
        // or init fails.
        byte[] bytes = crypt(Cipher.ENCRYPT_MODE, key, text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decrypt(String text, String key) {
        // A wrong key usually fails the padding check and surfaces as IllegalStateException.
        // Malformed Base64 throws IllegalArgumentException.
        byte[] bytes = crypt(Cipher.DECRYPT_MODE, key, Base64.decode(text, Base64.NO_WRAP));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String sign(String text) {
        // The result is 32 hex characters.
        return digest("MD5", text);
    }

    public static String encode(String text) {
        // The result is 64 hex characters.
        return digest("SHA-256", text);
    }

    private static byte[] crypt(int mode, String key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two hex digits, with negative bytes shown by their unsigned
                // value. For example, -1 becomes "ff" and 10 becomes "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
