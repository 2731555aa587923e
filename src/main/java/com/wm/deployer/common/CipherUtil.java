/*
 * Turns a config-file password into a string marked by a "{AES}" prefix and back, so the CLI can
 * store it encrypted and recognise values it has already encrypted. encrypt and decrypt both call
 * cipher, which derives a fresh AES key from a fixed passphrase and the salt stored in the value.
 * No state is shared between calls.
 */
package com.wm.deployer.common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the password kept in a -configfile, so that it is not stored in plain text. An
 * encrypted value is "{AES}" followed by the Base64 of salt, IV and AES-GCM cipher text.
 */
public class CipherUtil {

    private static final String PREFIX = "{AES}";
    private static final char[] PASSPHRASE = "com.wm.deployer.CLI.configfile".toCharArray();
    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 12;

    public static boolean isEncrypted(String value) {
        // A null value gives false rather than an exception, so callers can pass an unset property
        // straight in.
        return value != null && value.startsWith(PREFIX);
    }

    public static String encrypt(String plainText) throws Exception {
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[SALT_LENGTH];
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(salt);
        random.nextBytes(iv);
        // GCM appends a 16-byte tag to the output, so "admin123" (8 bytes) becomes 24 bytes of
        // cipher text. With salt and IV that makes 52 bytes, which Base64 turns into 72 characters
        // after the prefix.
        byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, salt, iv).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        ByteBuffer out = ByteBuffer.allocate(SALT_LENGTH + IV_LENGTH + cipherText.length);
        out.put(salt).put(iv).put(cipherText);
        return PREFIX + Base64.getEncoder().encodeToString(out.array());
    }

    public static String decrypt(String encrypted) throws Exception {
        // The first five characters are dropped without checking them, so the input must already
        // pass isEncrypted. A value shorter than 28 decoded bytes fails in get, and an altered
        // value fails the GCM tag check in doFinal.
        ByteBuffer in = ByteBuffer.wrap(Base64.getDecoder().decode(encrypted.substring(PREFIX.length())));
        byte[] salt = new byte[SALT_LENGTH];
        byte[] iv = new byte[IV_LENGTH];
        in.get(salt).get(iv);
        byte[] cipherText = new byte[in.remaining()];
        in.get(cipherText);
        return new String(cipher(Cipher.DECRYPT_MODE, salt, iv).doFinal(cipherText), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, byte[] salt, byte[] iv) throws Exception {
        // The key is 128 bits from 65536 PBKDF2 rounds. Decryption only succeeds with the same
        // passphrase and the salt stored in the value.
        PBEKeySpec spec = new PBEKeySpec(PASSPHRASE, salt, 65536, 128);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }
}
