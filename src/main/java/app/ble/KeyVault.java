package app.ble;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The card-reader SDK's crypto helpers: SHA-256, HMAC-SHA256 and AES as its callers name them.
 * The SDK's key fields and its key-mixing steps (slot, shift, scale, fold, mix, randomSmallByte,
 * deriveKey) hide its keys; they are not decoded here: the steps throw and the fields stay null,
 * so whatever needs a hidden key stops here.
 */
public final class KeyVault {
    /** Hidden key fields (not decoded): null until something sets them; StateClearHandler wipes them. */
    public static String primaryKey;
    public static String secondaryKey;
    public static String fallbackKey;
    /** Hidden constants of the SDK (not decoded), left null. */
    public static String zeroBlockHex;
    public static String maxBlockHex;
    public static String keyHex;
    public static String label;

    private static final SecureRandom random = new SecureRandom();

    private KeyVault() {
    }

    public static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** HMAC-SHA256 of data under the key given as hex. */
    public static byte[] hmacSha256(String keyHex, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(DeviceUtils.hexToBytes(keyHex), "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/CBC with the padding given as "/NoPadding", "/ISO10126Padding", .... */
    public static byte[] encryptCbc(byte[] key, String padding, byte[] data, byte[] iv) {
        return cbc(Cipher.ENCRYPT_MODE, key, padding, data, iv);
    }

    public static byte[] decryptCbc(byte[] key, String padding, byte[] data, byte[] iv) {
        return cbc(Cipher.DECRYPT_MODE, key, padding, data, iv);
    }

    public static byte[] decrypt(byte[] key, String padding, byte[] data, byte[] iv) {
        return decryptCbc(key, padding, data, iv);
    }

    private static byte[] cbc(int mode, byte[] key, String padding, byte[] data, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC" + padding);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One AES block operation (AES/ECB/NoPadding). */
    public static byte[] encryptEcb(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The AES cipher that stores a card's fields under its derived key. */
    public static Cipher createEncryptCipher(byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes data through the cipher and returns what comes out. */
    public static byte[] runCipherStream(Cipher cipher, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (CipherOutputStream stream = new CipherOutputStream(out, cipher)) {
            stream.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Reverses createEncryptCipher/runCipherStream: hex in, hex out, key as hex. */
    public static String decryptHex(String keyHex, String dataHex) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DeviceUtils.hexToBytes(keyHex), "AES"));
            return DeviceUtils.toHex(cipher.doFinal(DeviceUtils.hexToBytes(dataHex)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] runCipher(Cipher cipher, byte[] data) {
        try {
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte randomByte() {
        return (byte) random.nextInt(256);
    }

    // Key mixing of the SDK: placeholders. The SDK hides its keys behind these steps; their
    // arithmetic can't be derived from the callers and is not decoded, so each throws.

    public static byte[] deriveKey(String keyHex, boolean variant) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static byte[] deriveKey(String keyHex) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static byte randomSmallByte() {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static int slot(int n) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static int shift(int n) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static int scale(float value, int n) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static byte fold(int n) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static int mix(int a, int b) {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
