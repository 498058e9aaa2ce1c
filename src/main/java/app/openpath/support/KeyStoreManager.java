/*
 * Stores a device's credentials locally under two layers of protection: an RSA key pair in the
 * Android keystore encrypts a random password, and that password both opens a BKS key store of
 * certificates and signing keys and derives the AES key for several comma-separated config files.
 * Each store or file read or write goes through getOrCreatePassword, so the password file and the
 * Android keystore alias must stay in step. The BKS store is loaded once and cached; changes stay
 * in memory until saveBksKeyStore writes them. Config files are rewritten whole on every update.
 */
package app.openpath.support;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.amazonaws.util.StringInputStream;
import com.norvevik.mobileaccesscore.OpenpathLogging;
import com.norvevik.mobileaccesscore.helium.MobileNfcCredential;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.jcajce.provider.asymmetric.x509.CertificateFactory;
import org.spongycastle.util.io.pem.PemObject;
import org.spongycastle.util.io.pem.PemObjectGenerator;
import org.spongycastle.util.io.pem.PemWriter;

/**
 * One instance owns the cached BKS store and the file paths; mergeConfigs is synchronized on it,
 * so async saves from different calls are serialized.
 */
public final class KeyStoreManager {
    /**
     * Supplies the files directory that every file path here is built from.
     */
    public final Context context;
    /**
     * Cache for the BKS store; null means "not loaded yet", and loadBksKeyStore fills it on first
     * use and deleteAllStoredData resets it.
     */
    public KeyStore keyStore = null;
    public KeyStoreManager(Context context) {
        this.context = context;

        // The store is loaded eagerly, but a failure is only logged: keyStore stays null, so the
        // next loadBksKeyStore call tries again.
        try {
            this.loadBksKeyStore();
        } catch (CertificateException | NoSuchAlgorithmException | NoSuchProviderException | IOException | InvalidAlgorithmParameterException | KeyStoreException | NoSuchPaddingException | UnrecoverableKeyException | InvalidKeyException e) {
            OpenpathLogging.e("failed to load key store", e);
        }
    }

    /**
     * Merges into the access-token file on a background thread; each key is stored as prefix + "-"
     * + key, so getAccessTokensWithPrefix(prefix) finds these entries again. Errors are logged,
     * not returned to the caller.
     */
    public void saveConfigAsync(String prefix, @NonNull HashMap<String, String> keyValue) {
        // A new single-thread executor is made per call; the task still runs in order against
        // other saves because mergeConfigs is synchronized on this instance.
        ExecutorService executor = Executors.newSingleThreadExecutor(new SecurityThreadFactory());
        executor.submit(() -> {
            try {
                mergeConfigs(prefix, "op-access-tokens", keyValue);
            } catch (Exception e) {
                OpenpathLogging.e("failed to save configs", e);
            }
        });
        // shutdown lets the one submitted task finish and only stops new submissions, so the write
        // still completes.
        executor.shutdown();
    }

    /**
     * Names each worker thread and raises it to maximum priority so config writes are not starved
     * by other work.
     */
    public final class SecurityThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "titanium_security");
            thread.setPriority(Thread.MAX_PRIORITY);
            return thread;
        }
    }

    /**
     * Same as saveConfigAsync but targets the ACU config file, which filterAcuConfigs reads back
     * by the same prefix.
     */
    public void mergeConfigsAsync(String prefix, @NonNull HashMap<String, String> keyValue) {
        ExecutorService executor = Executors.newSingleThreadExecutor(new SecurityThreadFactory());
        executor.submit(() -> {
            try {
                mergeConfigs(prefix, "op-acu-configs", keyValue);
            } catch (Exception e) {
                OpenpathLogging.e("failed to save configs", e);
            }
        });
        executor.shutdown();
    }

    /**
     * Returns the PEM text of the first certificate in the chain stored under "opCertAlias-" +
     * domain, or the empty string when there is no such certificate.
     */
    public String getCertificatePem(String domain) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException, InvalidAlgorithmParameterException, NoSuchPaddingException, InvalidKeyException, NoSuchProviderException {
        Certificate[] certs = this.getCertificateChain("opCertAlias-" + domain);
        // Index 0 is the leaf certificate. An empty chain gives null, so the null check returns
        // the empty string.
        Certificate cert = certs.length > 0 ? certs[0] : null;

        if (cert != null) {
            String pem;
            try (StringWriter stringWriter = new StringWriter()) {
                // try to close writer
                try (PemWriter pemWriter = new PemWriter(stringWriter)) {
                    // pass pem generator and write
                    pemWriter.writeObject(new CertificatePemGenerator(cert));
                }
                // Read only after the inner try has closed the PemWriter: closing flushes its
                // buffered output into the StringWriter, so reading earlier could miss text.
                pem = stringWriter.toString();
            }

            return pem;
        }
        return "";
    }

    /**
     * Lazily loads the BKS store and caches it; later calls return the same in-memory object, so
     * edits made by callers accumulate there until saveBksKeyStore.
     */
    public KeyStore loadBksKeyStore() throws CertificateException, NoSuchAlgorithmException, IOException, NoSuchProviderException, KeyStoreException, InvalidAlgorithmParameterException, UnrecoverableKeyException, NoSuchPaddingException, InvalidKeyException {
        OpenpathLogging.v("loadBKSKeyStore " + keyStore);
        if (keyStore == null) {
            KeyStore store = KeyStore.getInstance("BKS");
            // The file path is the files-directory path with the name appended directly;
            // saveBksKeyStore and deleteAllStoredData build the identical string, so all three
            // must stay the same.
            File keyStoreFile = new File(context.getFilesDir() + "op-bks-ks");

            // An existing file is opened with the password from getOrCreatePassword; if that
            // password no longer matches the one the file was saved with, load throws and the
            // constructor just logs it.
            if (keyStoreFile.exists()) {
                store.load(new FileInputStream(context.getFilesDir() + "op-bks-ks"), getOrCreatePassword().toCharArray());
            } else {
                // No file yet: loading from null yields an empty store, and the file appears on
                // the first saveBksKeyStore.
                store.load(null);
            }
            this.keyStore = store;
        }

        return keyStore;
    }

    /**
     * Persists the cached store, loading it first if needed, under the current password; in-memory
     * changes such as deleteAliasesWithPrefix are lost unless this runs afterwards.
     */
    public void saveBksKeyStore() throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchProviderException, KeyStoreException {
        KeyStore keyStore = loadBksKeyStore();
        FileOutputStream fileOutputStream = new FileOutputStream(this.context.getFilesDir() + "op-bks-ks");
        keyStore.store(fileOutputStream, getOrCreatePassword().toCharArray());
        fileOutputStream.close();
    }

    /**
     * Builds a separate in-memory BKS store holding only this domain's private key and its
     * certificate chain, under the same alias, so it can be handed out without exposing the other
     * entries of the main store.
     */
    public KeyStore exportKeyPair(String domain) throws CertificateException, NoSuchAlgorithmException, IOException, NoSuchProviderException, KeyStoreException, UnrecoverableEntryException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException {
        OpenpathLogging.v("loading keypair and cert");
        KeyStore keyStore = loadBksKeyStore();
        String keyAlias = "opKeyAlias-" + domain;
        // Reads the private key with a null entry password, matching how setKeyEntry below stores
        // it.
        PrivateKey privateKey = (PrivateKey)keyStore.getKey(keyAlias, null);
        Certificate[] certs = this.getCertificateChain("opCertAlias-" + domain);
        KeyStore signingStore = KeyStore.getInstance("BKS");

        signingStore.load(null);
        signingStore.setKeyEntry(keyAlias, privateKey, null, certs);
        return signingStore;
    }

    /**
     * Signs the given text with the domain's stored private key using SHA-256 with ECDSA and
     * returns the signature as Base64.
     */
    public String signWithKey(String domain, String encodedUserAccess) throws NoSuchAlgorithmException, CertificateException, NoSuchPaddingException, UnrecoverableKeyException, IOException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, InvalidKeyException, SignatureException {
        KeyStore keyStore = loadBksKeyStore();

        String keyAlias = "opKeyAlias-" + domain;

        Signature ecdsaSign = Signature.getInstance("SHA256withECDSA");

        PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyAlias, null);

        ecdsaSign.initSign(privateKey);
        // The text is signed as US-ASCII bytes, so any verifier has to hash exactly the same byte
        // encoding.
        ecdsaSign.update(encodedUserAccess.getBytes(StandardCharsets.US_ASCII));
        byte[] signature = ecdsaSign.sign();

        // NO_WRAP keeps the Base64 output on one line, with no inserted line breaks.
        String mobileUserRequestSignature = Base64.encodeToString(signature, Base64.NO_WRAP);

        return mobileUserRequestSignature;
    }

    // PEMs of the stored chain, without the leaf certificate
    public ArrayList<String> getCertificateChainPems(String domain) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException, InvalidAlgorithmParameterException, NoSuchPaddingException, InvalidKeyException, NoSuchProviderException {
        // The loop starts at index 1, so a chain of three certificates yields two PEMs, for
        // indices 1 and 2, and a chain of zero or one yields an empty list.
        ArrayList<String> pems = new ArrayList<>();
        Certificate[] certs = this.getCertificateChain("opCertAlias-" + domain);

        for (int index = 1; index < certs.length; index++) {
            Certificate cert = certs[index];
            String pem;
            try (StringWriter stringWriter = new StringWriter()) {
                try (PemWriter pemWriter = new PemWriter(stringWriter)) {
                    pemWriter.writeObject(new CertificatePemGenerator(cert));
                }
                pem = stringWriter.toString();
            }
            pems.add(pem);
        }

        return pems;
    }

    /**
     * Removes from the cached store every alias that begins with the prefix; the change is in
     * memory only, so callers must call saveBksKeyStore to keep it.
     */
    public void deleteAliasesWithPrefix(String keyPrefix) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException, InvalidAlgorithmParameterException, NoSuchPaddingException, InvalidKeyException, NoSuchProviderException {
        KeyStore keyStore = loadBksKeyStore();
        Enumeration<String> aliases = keyStore.aliases();
        while(aliases.hasMoreElements()) {
            String alias = aliases.nextElement();
            if (alias.startsWith(keyPrefix)) {
                OpenpathLogging.v("deleting " + alias + " from keystore");
                // remove it
                keyStore.deleteEntry(alias);
            }
        }
    }

    /**
     * Replaces the domain's CA chain with the certificates in a JSON body shaped as
     * {"caChain":[{"pem":"..."},...]}, stored as aliases prefix-0, prefix-1 and so on in array
     * order, then saves the store.
     */
    public void addCaChain(String domain, String body) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchProviderException, KeyStoreException, JSONException {
        OpenpathLogging.v("add ca chain to user keypair");
        String aliasPrefix = "opCaCertAlias-" + domain;

        // Old entries go first so that a shorter new chain leaves no higher-numbered aliases
        // behind; getCertificateChain counts every alias with the prefix and would size the chain
        // wrongly otherwise.
        deleteAliasesWithPrefix(aliasPrefix);

        JSONObject jsonObj = new JSONObject(body);
        JSONArray jsonArray = jsonObj.getJSONArray("caChain");

        CertificateFactory certFactory = new CertificateFactory();
        Certificate[] certs = new Certificate[jsonArray.length()];

        for (int index = 0; index < jsonArray.length(); index++) {
            String value = jsonArray.getJSONObject(index).getString("pem");
            Certificate cert = certFactory.engineGenerateCertificate(new StringInputStream(value));
            certs[index] = cert;
        }
        KeyStore keyStore = loadBksKeyStore();

        // The index suffix is what getCertificateChain reads back, so array order here becomes
        // chain order there.
        for (int index = 0; index < certs.length; index++) {
            String alias = aliasPrefix + "-" + index;
            keyStore.setCertificateEntry(alias, certs[index]);
        }

        saveBksKeyStore();
    }

    /**
     * Adds or replaces one client's record and rewrites the whole credentials file as lines of
     * client,clientId,accessKey,secret.
     */
    public void addAwsCredentials(String client, String clientId, String accessKey, String secret) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchProviderException, KeyStoreException, BadPaddingException, IllegalBlockSizeException {
        OpenpathLogging.v("adding aws credentials for " + client + " to aws credentials file");
        // Existing records are loaded first so the rewrite keeps every other client; a record for
        // the same client is overwritten by put.
        HashMap<String, ArrayList<String>> credentials = loadAwsCredentials();

        ArrayList<String> clientData = new ArrayList<>();

        clientData.add(clientId);
        clientData.add(accessKey);
        clientData.add(secret);

        credentials.put(client, clientData);

        String credentialString = "";

        // Line order follows HashMap iteration, not insertion; loadAwsCredentials does not depend
        // on order. A field holding a comma would give that line more than three commas, and
        // loadAwsCredentials would then skip it.
        for (String entry : credentials.keySet()) {
            credentialString = credentialString + entry + "," +
                    credentials.get(entry).get(0) + "," +
                    credentials.get(entry).get(1) + "," +
                    credentials.get(entry).get(2) + "\n";
        }

        OpenpathLogging.v("encrypting aws credentials and writing to file");
        encryptAndWriteFile(credentialString, context.getFilesDir() + "op-aws-credentials");
    }

    /**
     * Stores the credential as six comma-joined fields under the domain key; getNfcCredential
     * splits them back in the same order, so no field may contain a comma.
     */
    public void saveNfcCredential(String domain, MobileNfcCredential credential) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchProviderException, KeyStoreException, BadPaddingException, IllegalBlockSizeException {
        OpenpathLogging.v("add nfc data to user keypair");

        String value = credential.appId + "," +
                credential.appReadKeyNumber + "," +
                credential.appReadKey + "," +
                credential.fileNumber + "," +
                credential.fileOffset + "," +
                credential.fileData;

        putEntry(domain, value, "op-nfc-data");
    }

    /**
     * Rebuilds the credential from the six fields written by saveNfcCredential, parsing fields 1,
     * 3 and 4 as integers; returns null when the domain has no entry.
     */
    public MobileNfcCredential getNfcCredential(String domain) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, NoSuchProviderException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, IllegalBlockSizeException {
        HashMap<String, String> allNfcData = this.loadConfigMap("op-nfc-data");

        if (allNfcData.containsKey(domain)) {
            String nfcDataString = allNfcData.get(domain);
            // loadConfigMap keeps everything after the first comma as the value, so this value
            // still holds all six fields; for "a,1,k,2,0,d" the parts are a, 1, k, 2, 0 and d.
            String[] nfcData = nfcDataString.split(",");

            return new MobileNfcCredential(nfcData[0],
                    Integer.parseInt(nfcData[1]),
                    nfcData[2],
                    Integer.parseInt(nfcData[3]),
                    Integer.parseInt(nfcData[4]),
                    nfcData[5]);
        } else {
            return null;
        }
    }

    /**
     * Returns the whole API-token file as a key-to-value map; a missing file gives an empty map.
     */
    public HashMap<String, String> getApiTokens() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, IOException, UnrecoverableKeyException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        OpenpathLogging.v("loading api tokens from file and decrypting");

        HashMap<String, String> apiTokens = this.loadConfigMap("op-api-tokens");

        return apiTokens;
    }

    /**
     * Parses the credentials file into client to [clientId, accessKey, secret]; a missing file
     * decrypts to the empty string and gives an empty map.
     */
    public HashMap<String, ArrayList<String>> loadAwsCredentials() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, IOException, UnrecoverableKeyException, InvalidKeyException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        OpenpathLogging.v("loading aws credentials from file and decrypting");

        String awsFilePath = context.getFilesDir() + "op-aws-credentials";
        String decryptedAws = this.decryptFile(awsFilePath);
        HashMap<String, ArrayList<String>> credentialMap = new HashMap<>();
        String[] clientRecords = decryptedAws.split("\n");
        for (String clientRecord :
                clientRecords) {
            // Counts commas by the length lost when they are removed: "c1,id,ak,sk" has length 11
            // and 8 without commas, so 3.
            int numDelimiters = clientRecord.length() - clientRecord.replace(",", "").length();

            // Only well-formed lines with exactly four fields are kept; blank lines, such as the
            // one after the final newline, are skipped.
            if (clientRecord.length() > 0 && numDelimiters == 3) {
                String client = clientRecord.split(",")[0];
                ArrayList<String> clientData = new ArrayList<>();

                clientData.add(clientRecord.split(",")[1]);
                clientData.add(clientRecord.split(",")[2]);
                clientData.add(clientRecord.split(",")[3]);

                credentialMap.put(client, clientData);

                OpenpathLogging.v("loaded aws credential from file for user " + client);
            }
        }

        return credentialMap;
    }

    /**
     * Returns the password that protects the BKS store and the config files, creating an RSA key
     * pair in the Android keystore and a new encrypted password file when missing. Each call
     * re-reads and decrypts the file, so the result stays the same only while both the file and
     * the alias survive.
     */
    public String getOrCreatePassword() throws KeyStoreException, NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, UnrecoverableKeyException, IOException, CertificateException, InvalidKeyException, NoSuchPaddingException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // The RSA pair is made with PKCS#1 padding, which must match the "RSA/NONE/PKCS1Padding"
        // cipher used below for both directions.
        if (!keyStore.containsAlias("opPassAlias")) {
            OpenpathLogging.v("generating new password keypair");
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            kpg.initialize(new KeyGenParameterSpec.Builder(
                    "opPassAlias",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setDigests(KeyProperties.DIGEST_SHA256,
                            KeyProperties.DIGEST_SHA512)
                    .build());
            kpg.generateKeyPair();
        }

        OpenpathLogging.v("loaded password keypair");
        String passwordFilePath = context.getFilesDir() + "op-ks-pass";
        File file = new File(passwordFilePath);

        // After the block above the alias is always present, so in practice the file's existence
        // alone chooses between reading the old password and making a new one.
        if (file.exists() && keyStore.containsAlias("opPassAlias")) {
            OpenpathLogging.v("loading password from file and decrypting");
            int size = (int) file.length();
            byte[] bytes = new byte[size];

            BufferedInputStream buf;
            buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);

            PrivateKey privateKey = (PrivateKey)keyStore.getKey("opPassAlias", null);
            Cipher output = Cipher.getInstance("RSA/NONE/PKCS1Padding");
            output.init(Cipher.DECRYPT_MODE, privateKey);

            // Decryption runs through a CipherInputStream read one byte at a time, collected into
            // a list and copied into an array below.
            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(bytes), output);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte)nextByte);
            }

            byte[] bytesArr = new byte[values.size()];
            for(int i = 0; i < bytesArr.length; i++) {
                bytesArr[i] = values.get(i);
            }
            // Bytes are decoded as UTF-8; the password is made only of base-32 digits, so its
            // bytes are the same in any common charset.
            String password = new String(bytesArr, 0, bytesArr.length, "UTF-8");
            OpenpathLogging.v("loaded password from file");
            return password;
        } else {
            // A random 130-bit integer written in base 32 gives at most 26 characters, since 32 to
            // the 26th power equals 2 to the 130th.
            String password = new BigInteger(130, new SecureRandom()).toString(32);
            OpenpathLogging.v("generated new password");

            OpenpathLogging.v("encrypting new password and saving to file");
            PublicKey publicKey = keyStore.getCertificate("opPassAlias").getPublicKey();
            Cipher input = Cipher.getInstance("RSA/NONE/PKCS1Padding");
            input.init(Cipher.ENCRYPT_MODE, publicKey);

            // Encrypted with the public key so only the Android keystore private key can recover
            // it; the ciphertext, not the password, is what goes to disk.
            byte[] bytes = password.getBytes();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, input);
            cipherOutputStream.write(bytes);
            cipherOutputStream.close();

            byte[] vals = outputStream.toByteArray();
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bufferedOutputStream.write(vals);
            bufferedOutputStream.close();
            return password;
        }
    }

    /**
     * Reads the whole file and decrypts it with AES using a key taken from the password; a missing
     * file returns the empty string, which every config loader treats as no entries.
     */
    public String decryptFile(String path) throws IOException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, CertificateException, NoSuchProviderException, KeyStoreException, InvalidAlgorithmParameterException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException {
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }

        int size = (int) file.length();
        byte[] bytes = new byte[size];

        BufferedInputStream buf;
        buf = new BufferedInputStream(new FileInputStream(file));
        buf.read(bytes, 0, bytes.length);
        buf.close();

        byte[] key = getOrCreatePassword().getBytes();

        // The AES key is 16 bytes: the first 16 bytes of the password, zero-filled at the end if
        // it is shorter. A 26-character password contributes its first 16 characters.
        // encryptAndWriteFile derives it the same way, and the two must stay identical.
        int keyLength = 128 / 8;
        byte[] keyBytes = new byte[keyLength];
        System.arraycopy(key, 0, keyBytes, 0, key.length < keyLength ? key.length : keyLength);

        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        byte[] decryptedBytes = cipher.doFinal(bytes);

        // Decoded with the platform default charset, matching getBytes() in encryptAndWriteFile;
        // changing one side alone would garble non-ASCII text.
        return new String(decryptedBytes, 0, decryptedBytes.length);
    }

    /**
     * Encrypts the text with the same password-derived AES key as decryptFile and overwrites the
     * file at the path in full.
     */
    public void encryptAndWriteFile(String decryptedString, String path) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, IOException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, UnrecoverableKeyException {
        byte[] keyText = getOrCreatePassword().getBytes();
        int keyLength = 128 / 8;
        byte[] keyBytes = new byte[keyLength];
        System.arraycopy(keyText, 0, keyBytes, 0, keyText.length < keyLength ? keyText.length : keyLength);

        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS7 padding lets any text length be encrypted; the padding is removed again by doFinal
        // in decryptFile.
        byte[] buffer = cipher.doFinal(decryptedString.getBytes());
        File file = new File(path);
        BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
        outputStream.write(buffer);
        outputStream.close();

    }

    /**
     * Gathers every alias that begins with the prefix and returns them ordered by their numeric
     * suffix, prefix-0 first. With aliases x-0, x-1 and x-2 the chain has three slots; if the
     * matching aliases are not exactly prefix-0 to prefix-(n-1), slots with no such alias stay
     * null.
     */
    public Certificate[] getCertificateChain(String certPrefix) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException, InvalidAlgorithmParameterException, NoSuchPaddingException, InvalidKeyException, NoSuchProviderException {
        KeyStore keyStore = loadBksKeyStore();

        HashMap<String, Certificate> certs = new HashMap<>();
        Enumeration<String> aliases = keyStore.aliases();
        while (aliases.hasMoreElements()) {
            String alias = aliases.nextElement();
            if (alias.startsWith(certPrefix)) {
                Certificate cert = keyStore.getCertificate(alias);
                certs.put(alias, cert);
            }
        }

        // The array length is the count of matching aliases, not the highest index found.
        Certificate[] chain = new Certificate[certs.size()];
        for (int index = 0; index < certs.size(); index++) {
            String alias = certPrefix + "-" + index;
            chain[index] = certs.get(alias);
        }

        return chain;
    }

    /**
     * Decrypts a config file into a map of line key to line value, splitting each line at its
     * first comma only.
     */
    public HashMap<String, String> loadConfigMap(String filename) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, NoSuchProviderException, IllegalBlockSizeException {
        String filePath = context.getFilesDir() + filename;
        String fileString = this.decryptFile(filePath);

        HashMap<String, String> configMap = new HashMap<>();

        for (String configComponent : fileString.split("\n")) {
            // Lines that are empty or hold no comma are skipped, so the trailing newline and any
            // malformed line add nothing.
            if (configComponent.length() > 0 && configComponent.indexOf(',') != -1) {
                String key = configComponent.split(",")[0];
                // Everything after the first comma is the value: "u1-door,abc,def" gives key
                // "u1-door" and value "abc,def". A later line with the same key replaces an
                // earlier one.
                String value = configComponent.substring(configComponent.indexOf(",") + 1);

                configMap.put(key, value);
            }
        }

        return configMap;
    }

    /**
     * Returns the access-token entries whose full key starts with the prefix; keys keep their
     * prefix, e.g. "u1-door" for prefix "u1".
     */
    public HashMap<String, String> getAccessTokensWithPrefix(String prefix) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, NoSuchProviderException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, IllegalBlockSizeException {
        HashMap<String, String> allAccessTokens = this.loadConfigMap("op-access-tokens");
        HashMap<String, String> matchingAccessTokens = new HashMap<>();

        for (String domain : allAccessTokens.keySet()) {
            if (domain.startsWith(prefix)) {
                matchingAccessTokens.put(domain, allAccessTokens.get(domain));
            }
        }

        return matchingAccessTokens;
    }

    /**
     * Same filtering as getAccessTokensWithPrefix, applied to the ACU config file.
     */
    public HashMap<String, String> filterAcuConfigs(String prefix) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, NoSuchProviderException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, IllegalBlockSizeException {
        HashMap<String, String> allAcuConfigs = this.loadConfigMap("op-acu-configs");
        HashMap<String, String> matching = new HashMap<>();

        for (String acuId : allAcuConfigs.keySet()) {
            if (acuId.startsWith(prefix)) {
                matching.put(acuId, allAcuConfigs.get(acuId));
            }
        }

        return matching;
    }

    /**
     * Reads the file, adds or replaces each given entry under key prefix + "-" + key, and rewrites
     * the whole file; synchronized so two async saves cannot read the same old contents and
     * overwrite each other's additions.
     */
    public synchronized void mergeConfigs(String prefix, String filename, HashMap keyValue) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, KeyStoreException, IllegalBlockSizeException {
        HashMap<String, String> configMap = this.loadConfigMap(filename);

        // The map is raw, so keys and values are cast to String; a non-String entry would throw
        // ClassCastException inside the task and be logged by the async callers.
        for (String key : (Set<String>) keyValue.keySet()) {
            String value = (String) keyValue.get(key);
            String fullKey = prefix + "-" + key;

            configMap.put(fullKey, value);
        }

        StringBuilder fileString = new StringBuilder();

        for (String key : configMap.keySet()) {
            String value = configMap.get(key);

            String fileComponent = key + "," + value + "\n";

            fileString.append(fileComponent);
        }
        // The rewrite replaces the file entirely, so every entry kept must already be in configMap
        // at this point.
        this.encryptAndWriteFile(fileString.toString(), context.getFilesDir() + filename);
    }

    /**
     * Removes one key from each config file in turn; files without the key, or without content,
     * are still rewritten with their remaining entries.
     */
    public void removeEntryFromAllFiles(String accessToken) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, NoSuchProviderException, IllegalBlockSizeException {
        this.removeEntry(accessToken, "op-api-tokens");
        this.removeEntry(accessToken, "op-nfc-data");
        this.removeEntry(accessToken, "op-aws-credentials");
        this.removeEntry(accessToken, "op-aws-client-ids");
        this.removeEntry(accessToken, "op-allegion-credentials");
        this.removeEntry(accessToken, "op-allegion-payloads");
        this.removeEntry(accessToken, "op-access-tokens");
        this.removeEntry(accessToken, "op-acu-configs");
    }

    /**
     * Rewrites the file with every entry except the given key. The AWS credentials file works here
     * too, because loadConfigMap reads its first field, the client, as the key.
     */
    public void removeEntry(String key, String filename) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, NoSuchProviderException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, IllegalBlockSizeException {
        HashMap<String, String> map = this.loadConfigMap(filename);

        String encodedString = "";
        for (String entryKey : map.keySet()) {
            if (!entryKey.equals(key)) {
                String value = map.get(entryKey);

                String newLine = entryKey + "," + value + "\n";
                encodedString += newLine;
            }
        }

        // The file is written even when nothing matched, so a file that did not exist now exists
        // with no entries.
        this.encryptAndWriteFile(encodedString, context.getFilesDir() + filename);
    }

    /**
     * Adds or replaces one entry and rewrites the whole file; unlike mergeConfigs it adds no
     * prefix to the key.
     */
    public void putEntry(String key, String value, String filename) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, KeyStoreException, IllegalBlockSizeException {
        HashMap<String, String> map = this.loadConfigMap(filename);
        map.put(key, value);

        String encodedString = "";
        for (String entryKey : map.keySet()) {
            String entryValue = map.get(entryKey);

            String newLine = entryKey + "," + entryValue + "\n";
            encodedString = encodedString + newLine;
        }

        this.encryptAndWriteFile(encodedString, context.getFilesDir() + filename);
    }

    /**
     * Copies the domain's stored CA chain into a new empty key store of the platform default type,
     * naming the entries by position.
     */
    public KeyStore loadCaKeyStore(String domain) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, NoSuchProviderException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException {
        OpenpathLogging.v("loading ca");
        // Index 0 is named "org" and the last possible index "root"; a chain of more than four
        // certificates would run past this array and throw ArrayIndexOutOfBoundsException.
        String[] aliases = {"org", "intermediate3", "intermediate2", "root"};
        Certificate[] certs = this.getCertificateChain("opCaCertAlias-" + domain);

        KeyStore caStore = KeyStore.getInstance(KeyStore.getDefaultType());
        caStore.load(null, null);

        for (int index = 0; index < certs.length; index++) {
            caStore.setCertificateEntry(aliases[index], certs[index]);
        }

        return caStore;
    }

    /**
     * Deletes each config file, the password file and the BKS store file, then the RSA alias, so
     * the next call regenerates a password and starts with an empty store. Results of File.delete
     * are ignored.
     */
    public void deleteAllStoredData() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        File file = new File(context.getFilesDir() + "op-api-tokens");
        if (file.exists()) {
            boolean ignored = file.delete();
        }
        file = new File(context.getFilesDir() + "op-nfc-data");
        if (file.exists()) {
            boolean ignored = file.delete();
        }
        file = new File(context.getFilesDir() + "op-aws-credentials");
        if (file.exists()) {
            boolean ignored = file.delete();
        }
        file = new File(context.getFilesDir() + "op-aws-client-ids");
        if (file.exists()) {
            boolean ignored = file.delete();
        }
        file = new File(context.getFilesDir() + "op-allegion-credentials");
        if (file.exists()) {
            boolean ignored = file.delete();
        }
        file = new File(context.getFilesDir() + "op-allegion-payloads");
        if (file.exists()) {
            boolean ignored = file.delete();
        }
        file = new File(context.getFilesDir() + "op-access-tokens");
        if (file.exists()) {
            boolean ignored = file.delete();
        }
        file = new File(context.getFilesDir() + "op-acu-configs");
        if (file.exists()) {
            boolean ignored = file.delete();
        }
        file = new File(context.getFilesDir() + "op-ks-pass");
        if (file.exists()) {
            boolean ignored = file.delete();
        }
        file = new File(context.getFilesDir() + "op-bks-ks");
        if (file.exists()) {
            boolean ignored = file.delete();
        }

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        // With the alias gone, getOrCreatePassword makes a new key pair; since the password file
        // was deleted above, it also makes a new password rather than trying to decrypt old
        // ciphertext.
        if (keyStore.containsAlias("opPassAlias")) {
            keyStore.deleteEntry("opPassAlias");
        }

        // Clears the cache so the next loadBksKeyStore builds a fresh store instead of returning
        // the old entries.
        this.keyStore = null;
    }

    /**
     * Adapts a certificate to the PemObjectGenerator interface so PemWriter can write it.
     */
    public final class CertificatePemGenerator implements PemObjectGenerator {
        public final Certificate certificate;

        public CertificatePemGenerator(Certificate certificate) {
            this.certificate = certificate;
        }

        @Override
        public PemObject generate() {
            try {
                byte[] encoded = certificate.getEncoded();
                // The PEM label is CERTIFICATE and the body is the certificate's DER encoding.
                return new PemObject("CERTIFICATE", encoded);
            } catch (CertificateEncodingException e) {
                OpenpathLogging.e("failed to generate pem", e);
                // An encoding failure is logged and yields null instead of an exception.
                return null;
            }
        }
    }
}
