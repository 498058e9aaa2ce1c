package app.ble;

import javax.crypto.Cipher;

/** Runs the key-file cipher for CipherTask. */
public final class NativeCipher {
    /**
     * The SDK's label for this cipher, one of the strings it hides; not decoded, so it stays null.
     */
    public static String tag;

    private NativeCipher() {
    }

    /** The whole input through the cipher; null when the cipher could not be set up or fails. */
    public static byte[] runCipher(Cipher cipher, byte[] input) {
        try {
            return cipher.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
