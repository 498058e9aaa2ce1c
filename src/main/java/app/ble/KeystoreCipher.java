/*
 * Encrypts and decrypts byte arrays with an AES key held in a platform KeyStore, using
 * AES/CBC/PKCS7Padding and the same IV on every call. The store type, the key alias and the IV are
 * each built once in static initializers by looking up computed indices in
 * DeviceUtils.alphabetChars; the IV goes through a hex string and DeviceUtils.hexToBytes. encrypt
 * and decrypt are synchronized on the class, load the store on each call and return hex text, or
 * null when the alias is absent or a caught keystore or crypto exception occurs. Nothing here
 * creates the key, so it must already exist under keyAlias.
 */
package app.ble;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class KeystoreCipher {
    /**
     * The store name that both methods pass to KeyStore.getInstance; it is assigned once in the
     * static block below.
     */
    static public final String keyStoreType;
    static {
        // Both names are assembled from indices into the alphabet table
        int[] typeIndices = new int[100];
        char[] typeChars = DeviceUtils.alphabetChars();
        typeIndices[0] = androidx.appcompat.widget.b.a(117, 1, 4);
        typeIndices[1] = androidx.appcompat.widget.b.a(72, 10, 1);
        typeIndices[2] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        typeIndices[3] = androidx.appcompat.widget.b.a(109, 11, 1);
        typeIndices[4] = DeviceUtils.fixedValue(42) * 10;
        typeIndices[5] = androidx.appcompat.widget.a_2.b(94, 8, 2);
        typeIndices[6] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        typeIndices[7] = androidx.appcompat.widget.a_2.b(60, 2, 2);
        typeIndices[8] = androidx.appcompat.widget.a_2.b(140, 7, 2);
        typeIndices[9] = androidx.appcompat.widget.a_2.b(48, 12, 2);
        typeIndices[10] = androidx.appcompat.widget.a_2.b(42, 4, 2);
        typeIndices[11] = androidx.appcompat.widget.a_2.b(24, 11, 1);
        typeIndices[12] = DeviceUtils.fixedValue(42) * 10;
        typeIndices[13] = androidx.appcompat.widget.b.a(109, 11, 1);
        typeIndices[14] = androidx.appcompat.widget.a_2.b(140, 7, 2);
        StringBuilder typeBuilder = new StringBuilder(100);
        // Reads fifteen entries; each index must fall inside the table's 100 slots, and inside its
        // 77 filled ones to give a printable character.
        for(int i = 0; i < 15; i++)
            typeBuilder.append(typeChars[typeIndices[i]]);
        keyStoreType = typeBuilder.toString();

        int[] aliasIndices = new int[100];
        char[] aliasChars = DeviceUtils.alphabetChars();
        aliasIndices[0] = DeviceUtils.fixedValue(15) * 3;
        aliasIndices[1] = androidx.appcompat.widget.a_2.b(48, 12, 2);
        aliasIndices[2] = androidx.appcompat.widget.b.a(117, 1, 4);
        aliasIndices[3] = androidx.appcompat.widget.a_2.b(140, 7, 2);
        aliasIndices[4] = DeviceUtils.fixedValue(102) * 11;
        aliasIndices[5] = androidx.appcompat.widget.a_2.b(60, 2, 2);
        aliasIndices[6] = androidx.appcompat.widget.a_2.b(140, 7, 2);
        aliasIndices[7] = androidx.appcompat.widget.a_2.b(48, 12, 2);
        aliasIndices[8] = androidx.appcompat.widget.b.a(117, 1, 4);
        aliasIndices[9] = androidx.appcompat.widget.a_2.b(94, 9, 1);
        aliasIndices[10] = androidx.appcompat.widget.a_2.b(94, 8, 2);
        aliasIndices[11] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        aliasIndices[12] = DeviceUtils.fixedValue(102) * 11;
        StringBuilder aliasBuilder = new StringBuilder(100);
        // Reads thirteen entries under the same index limits as the store type.
        for(int i = 0; i < 13; i++)
            aliasBuilder.append(aliasChars[aliasIndices[i]]);
        keyAlias = aliasBuilder.toString();
    }

    /**
     * Loads the store with a null parameter and returns null if keyAlias is missing; otherwise it
     * encrypts with the shared iv and hex-encodes the ciphertext. PKCS7 padding turns a 20-byte
     * input into 32 bytes, or 64 hex characters. The listed checked exceptions are swallowed and
     * give null, while unchecked ones, such as the IllegalArgumentException from a null input,
     * propagate.
     */
    static public synchronized String encrypt(byte encryptThis[]) throws IllegalStateException {
        String encrypted = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null);
            boolean hasAlias = keyStore.containsAlias(keyAlias);
            if(hasAlias == false)
                return encrypted;
            SecretKey secretKey1 = (SecretKey)keyStore.getKey(keyAlias, null);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey1, new IvParameterSpec(iv));

            byte[] encryptedContent = cipher.doFinal(encryptThis);
            encrypted = DeviceUtils.toHex(encryptedContent);
        } catch(KeyStoreException e) {
        } catch(NoSuchAlgorithmException e) {
        } catch (InvalidAlgorithmParameterException e) {
        } catch (CertificateException  e) {
        } catch (NoSuchPaddingException  e) {
        } catch (IOException e) {
        } catch(InvalidKeyException e) {
        } catch (UnrecoverableKeyException e) {
        } catch(BadPaddingException  e) {
        } catch(IllegalBlockSizeException e) {}

        return encrypted;
    }

    /**
     * Mirrors encrypt, using DECRYPT_MODE and the same iv. The input is raw ciphertext bytes, so
     * encrypt's hex output must first go through DeviceUtils.hexToBytes. The recovered plaintext
     * comes back hex-encoded, not as text. IllegalArgumentException is also caught here, so a null
     * input gives null, and a wrong key or corrupted data raises BadPaddingException, which
     * likewise returns null.
     */
    static public synchronized String decrypt(byte decryptThis[]) {
        String decrypted = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null);
            boolean hasAlias = keyStore.containsAlias(keyAlias);
            if(hasAlias == false)
                return decrypted;
            SecretKey secretKey1 = (SecretKey)keyStore.getKey(keyAlias, null);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey1, new IvParameterSpec(iv));

            byte[] encryptedContent = cipher.doFinal(decryptThis);
            decrypted = DeviceUtils.toHex(encryptedContent);
        } catch(KeyStoreException e) {
        } catch(NoSuchAlgorithmException e) {
        } catch (InvalidAlgorithmParameterException e) {
        } catch (CertificateException  e) {
        } catch (NoSuchPaddingException  e) {
        } catch (IOException e) {
        } catch(InvalidKeyException e) {
        } catch (UnrecoverableKeyException e) {
        } catch (IllegalArgumentException e) {
        } catch(BadPaddingException  e) {
        } catch(IllegalBlockSizeException e) {}

        return decrypted;
    }

    /**
     * Sixteen bytes shared by encrypt and decrypt; changing it changes what decrypt returns for
     * data encrypted earlier.
     */
    static final public byte[] iv;
    static {
        // The IV is assembled as a hex string from indices into the alphabet table
        int[] ivIndices = new int[100];
        char[] ivChars = DeviceUtils.alphabetChars();
        ivIndices[0] = androidx.appcompat.widget.a_2.b(35, 14, 3);
        ivIndices[1] = DeviceUtils.fixedValue(52) + 1;
        ivIndices[2] = androidx.appcompat.widget.a_2.b(115, 16, 1);
        ivIndices[3] = androidx.appcompat.widget.a_2.b(135, 15, 1);
        ivIndices[4] = androidx.appcompat.widget.a_2.b(117, 1, -4);
        ivIndices[5] = androidx.appcompat.widget.a_2.b(30, 1, -1);
        ivIndices[6] = androidx.appcompat.widget.a_2.b(35, 14, 3);
        ivIndices[7] = androidx.appcompat.widget.a_2.b(35, 14, 3);
        ivIndices[8] = androidx.appcompat.widget.a_2.b(70, 15, 0);
        ivIndices[9] = androidx.appcompat.widget.a_2.b(72, 16, 2);
        ivIndices[10] = androidx.appcompat.widget.a_2.b(36, 1, -2);
        ivIndices[11] = androidx.appcompat.widget.a_2.b(36, 1, -2);
        ivIndices[12] = androidx.appcompat.widget.a_2.b(72, 16, 2);
        ivIndices[13] = androidx.appcompat.widget.a_2.b(55, 16, 0);
        ivIndices[14] = androidx.appcompat.widget.a_2.b(15, 14, 2);
        ivIndices[15] = androidx.appcompat.widget.a_2.b(135, 15, 1);
        ivIndices[16] = DeviceUtils.fixedValue(52) + 1;
        ivIndices[17] = androidx.appcompat.widget.b.a(33, 1, 3);
        ivIndices[18] = androidx.appcompat.widget.a_2.b(115, 16, 1);
        ivIndices[19] = androidx.appcompat.widget.a_2.b(115, 16, 1);
        ivIndices[20] = androidx.appcompat.widget.a_2.b(17, 15, 2);
        ivIndices[21] = androidx.appcompat.widget.a_2.b(72, 16, 3);
        ivIndices[22] = androidx.appcompat.widget.b.a(113, 1, 0);
        ivIndices[23] = androidx.appcompat.widget.a_2.b(117, 1, -4);
        ivIndices[24] = androidx.appcompat.widget.a_2.b(135, 15, 1);
        ivIndices[25] = androidx.appcompat.widget.a_2.b(17, 15, 2);
        ivIndices[26] = androidx.appcompat.widget.b.a(30, 1, 1);
        ivIndices[27] = androidx.appcompat.widget.b.a(30, 1, 1);
        ivIndices[28] = androidx.appcompat.widget.a_2.b(55, 16, 0);
        ivIndices[29] = androidx.appcompat.widget.a_2.b(72, 16, 3);
        ivIndices[30] = androidx.appcompat.widget.a_2.b(115, 16, 1);
        ivIndices[31] = androidx.appcompat.widget.a_2.b(115, 16, 1);
        StringBuilder ivBuilder = new StringBuilder(100);
        // All 32 characters must be hex digits so that hexToBytes yields the 16 bytes a CBC IV for
        // AES needs; any other length makes cipher.init throw InvalidAlgorithmParameterException,
        // which both methods swallow by returning null.
        for(int i = 0; i < 32; i++)
            ivBuilder.append(ivChars[ivIndices[i]]);
        iv = DeviceUtils.hexToBytes(ivBuilder.toString());
    }
    /**
     * Assigned in the first static block above; Java allows a static final to be assigned there
     * before its declaration.
     */
    static public final String keyAlias;
}
