/*
 * Card-emulation session that answers command APDUs for a set of applications, each with an AES
 * key and numbered files. processApdu dispatches on the first byte: select an application, a
 * two-step mutual authentication that derives a session key and CMAC subkeys, then reads of file
 * settings and file data. All block work goes through aesCbcCrypt, which chains through the shared
 * iv field. cmacAccumulate feeds commands and responses through that same chain, so the order of
 * calls within a session decides every later ciphertext.
 */
package app.openpath.support;

import com.norvevik.mobileaccesscore.OpenpathLogging;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class NfcSecureSession {
    /**
     * Maps application id to application; addApplication replaces any earlier entry with the same
     * id.
     */
    public final HashMap<Integer, SessionApplication> applications;
    /**
     * -1 means no application is selected; the select command sets it from three little-endian
     * bytes.
     */
    public int selectedAppId;
    /**
     * Set to 0xAA by the first authentication step; the second step is accepted only in that
     * state.
     */
    public byte state;
    /**
     * Non-null only after a successful second authentication step, and reset to null on every
     * select, so while it is set the selected application exists in applications.
     */
    public SecretKeySpec sessionKey;
    public byte[] sessionPartA;
    /**
     * A fresh 16 random bytes for each first authentication step; the reader must return them
     * rotated left by one byte.
     */
    public byte[] randomChallenge;
    /**
     * Chaining value shared by every aesCbcCrypt call, each of which reads and overwrites it. It
     * is zeroed at the start of authentication and again after the session key is made.
     */
    public byte[] iv;
    /**
     * Subkey XORed into a final block that is already a whole 16 bytes.
     */
    public byte[] subKey1;
    /**
     * Subkey XORed into a final block that needed padding.
     */
    public byte[] subKey2;

    public final class SessionApplication {
        public final SecretKeySpec key;
        public final HashMap<Integer, byte[]> files;

        public SessionApplication(byte[] key) {
            this.key = new SecretKeySpec(key, "AES");
            this.files = new HashMap<>();
        }
    }

    public NfcSecureSession() {
        this.state = 0;
        this.selectedAppId = -1;
        this.sessionKey = null;
        this.applications = new HashMap<>();
    }

    /**
     * Shifts a whole block one bit left, carrying each byte's top bit into the byte before it and
     * dropping the top bit of byte 0; for example {0x01, 0x80} becomes {0x03, 0x00}.
     */
    public static byte[] leftShiftBlock(byte[] block) {
        byte[] result = new byte[block.length];
        for(int i = 0; i < block.length - 1; ++i) {
            result[i] = (byte) (
                    (((block[i] & 0xff) << 1) & 0xff) | (((block[i + 1] & 0xff) >> 7) & 0xff)
            );
        }
        result[block.length - 1] = (byte) (((block[block.length - 1] << 1) & 0xff));
        return result;
    }

    /**
     * Registers an application with a single file; a second call with the same appId discards the
     * earlier application and its files instead of adding a file.
     */
    public final void addApplication(int appId, int fileId, byte[] key, byte[] data) {
        SessionApplication app;

        OpenpathLogging.v("adding application " + appId);
        app = new SessionApplication(key);
        app.files.put(fileId, data);
        this.applications.put(appId, app);
    }

    // Feeds the data through the CMAC chain; only the updated iv is kept
    public final void cmacAccumulate(SecretKeySpec key, byte[] data) {
        // Needs non-empty data, plus subkeys and iv, which the second authentication step sets. A
        // partial last block is padded and XORed with subKey2, and a whole one with subKey1.
        if (data.length % 16 != 0) {
            byte[] unpadded = data;
            // For example, a 2-byte command gets a pad of 14, giving one block of the two bytes,
            // 0x80 and thirteen zeros; an 8-byte input gets a pad of 8.
            int pad = 16 - (unpadded.length % 16);
            data = new byte[unpadded.length + pad];
            System.arraycopy(unpadded, 0, data, 0, unpadded.length);
            data[unpadded.length] = -128;
            for (int i = unpadded.length + 1; i % 16 != 0; ++i) {
                data[i] = 0;
            }
            byte[] lastBlock = new byte[16];
            System.arraycopy(data, data.length - 16, lastBlock, 0, 16);
            for (int i = 0; i < 16; ++i)
                lastBlock[i] ^= subKey2[i];
            System.arraycopy(lastBlock, 0, data, data.length - 16, 16);
            aesCbcCrypt(key, 1, 1, data, data.length);
            return;
        }
        // With a whole final block the XOR happens in the caller's own array, so that array is
        // changed; the padded branch works on a copy.
        byte[] lastBlock = new byte[16];
        System.arraycopy(data, data.length - 16, lastBlock, 0, 16);
        for (int i = 0; i < 16; ++i)
            lastBlock[i] ^= subKey1[i];
        System.arraycopy(lastBlock, 0, data, data.length - 16, 16);
        aesCbcCrypt(key, 1, 1, data, data.length);
    }

    /**
     * Runs length bytes of data through AES block by block with the shared iv. Mode 1 XORs each
     * block with iv before the cipher step and keeps the output as the next iv, as in CBC
     * encryption. Mode 2 applies the cipher step first, XORs with iv afterwards and keeps the
     * input block as the next iv, as in CBC decryption. length must be a multiple of 16 and no
     * longer than data.
     */
    public final byte[] aesCbcCrypt(SecretKeySpec keySpec, int mode, int algorithm, byte[] data, int length) {
        byte[] result = new byte[length];
        if (mode == 1) {
            for (int i = 0; i < length; i += 16) {
                byte[] block = new byte[16];
                System.arraycopy(data, i, block, 0, 16);
                for (int j = 0; j < 16; ++j)
                    block[j] = (byte) (block[j] ^ iv[j]);
                try {
                    // Algorithm 1 uses Cipher encrypt mode and 2 uses decrypt mode; any other
                    // value leaves the block as it is apart from the iv XOR.
                    if (algorithm == 1) {
                        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                        cipher.init(1, keySpec);
                        block = cipher.doFinal(block);
                    } else if (algorithm == 2) {
                        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                        cipher.init(2, keySpec);
                        block = cipher.doFinal(block);
                    }
                } catch (NoSuchPaddingException | NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
                    // A cipher failure is only logged; the block as it stood is still written out
                    // and chained into iv.
                    OpenpathLogging.v("cbc failed", e);
                }
                System.arraycopy(block, 0, result, i, 16);
                System.arraycopy(block, 0, iv, 0, 16);
            }
        } else if (mode == 2) {
            for (int i = 0; i < length; i += 16) {
                byte[] block = new byte[16], ivblock = new byte[16];
                System.arraycopy(data, i, block, 0, 16);
                System.arraycopy(block, 0, ivblock, 0, 16);
                try {
                    if (algorithm == 1) {
                        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                        cipher.init(1, keySpec);
                        block = cipher.doFinal(block);
                    } else if (algorithm == 2) {
                        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                        cipher.init(2, keySpec);
                        block = cipher.doFinal(block);
                    }
                } catch (NoSuchPaddingException | NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
                    OpenpathLogging.v("cbc failed", e);
                }
                for (int j = 0; j < 16; ++j)
                    block[j] = (byte) (block[j] ^ iv[j]);
                System.arraycopy(block, 0, result, i, 16);
                System.arraycopy(ivblock, 0, iv, 0, 16);
            }
        }
        return result;
    }

    public final byte[] processApdu(byte[] commandApdu) {
        byte[] result;
        // Null or empty input, unknown commands, commands too short for their layout and failed
        // checks all end in a null reply.
        if (commandApdu == null || commandApdu.length == 0) {
            return null;
        }
        // Select application
        if (commandApdu[0] == (byte) 0x5A && commandApdu.length >= 4) {
            this.sessionKey = null;
            // The id is little-endian: 5A 01 02 03 selects 0x030201, that is 197121. Clearing the
            // session key first means an earlier authentication no longer allows reads.
            this.selectedAppId = ((commandApdu[3] & 0xff) << 16) | ((commandApdu[2] & 0xff) << 8) | (commandApdu[1] & 0xff);
            OpenpathLogging.v("nfc received select application command " + this.selectedAppId);
            return new byte[]{0};
        }
        // First authentication step: send the encrypted random challenge
        else if (commandApdu[0] == (byte) 0xAA && commandApdu.length >= 2) {
            OpenpathLogging.v("nfc eceived authenticate a command " + commandApdu[1]);
            // Byte 1 is only logged; the key used is always the selected application's single key.
            if (this.selectedAppId != -1 && this.applications.containsKey(this.selectedAppId)) {
                SessionApplication app = this.applications.get(this.selectedAppId);
                this.state = (byte) 0xAA;
                this.randomChallenge = new byte[16];
                new SecureRandom().nextBytes(this.randomChallenge);
                // With a zero iv the first block is plain AES of the challenge, and the iv left
                // afterwards chains into the second step.
                this.iv = new byte[16];
                byte[] encryptedChallenge = aesCbcCrypt(app.key, 1, 1, this.randomChallenge, 16);
                result = new byte[1 + encryptedChallenge.length];
                // The reply starts with 0xAF, the same byte the second step's command must start
                // with, followed by the 16-byte encrypted challenge.
                result[0] = (byte) 0xAF;
                System.arraycopy(encryptedChallenge, 0, result, 1, encryptedChallenge.length);
                return result;
            }
        }
        // Second authentication step: verify the reader's answer and derive the session keys
        else if (commandApdu[0] == (byte) 0xAF && commandApdu.length >= 33) {
            // Accepted only once the first step has set state to 0xAA; bytes 1 to 32 carry two
            // encrypted 16-byte blocks.
            if (this.state == (byte) 0xAA) {
                OpenpathLogging.v("nfc received authenticate b command");
                if (this.selectedAppId != -1 && this.applications.containsKey(this.selectedAppId)) {
                    SessionApplication app = this.applications.get(this.selectedAppId);
                    byte[] encryptedResponse = new byte[32];
                    System.arraycopy(commandApdu, 1, encryptedResponse, 0, 32);
                    // Decrypted CBC-style from the iv left by the first step. The first block is
                    // kept as the reader's own value and the second as the returned challenge.
                    byte[] response = aesCbcCrypt(app.key, 2, 2, encryptedResponse, 32);
                    this.sessionPartA = new byte[16];
                    System.arraycopy(response, 0, this.sessionPartA, 0, 16);
                    byte[] challengeHalf = new byte[16];
                    System.arraycopy(response, 16, challengeHalf, 0, 16);
                    byte[] expectedChallenge = new byte[this.randomChallenge.length];
                    // The expected answer is the challenge rotated left by one byte: for c0 c1 ...
                    // c15 it is c1 ... c15 c0.
                    System.arraycopy(this.randomChallenge, 1, expectedChallenge, 0, this.randomChallenge.length - 1);
                    expectedChallenge[this.randomChallenge.length - 1] = this.randomChallenge[0];
                    if (Arrays.equals(expectedChallenge, challengeHalf)) {
                        // The reply is the reader's value rotated the same way, encrypted with the
                        // iv still chained from the decryption.
                        byte[] halfAResponse = new byte[this.sessionPartA.length];
                        System.arraycopy(this.sessionPartA, 1, halfAResponse, 0, this.sessionPartA.length - 1);
                        halfAResponse[this.sessionPartA.length - 1] = this.sessionPartA[0];
                        byte[] encryptedChallenge = aesCbcCrypt(app.key, 1, 1, halfAResponse, 16);
                        // The session key bytes are A0-A3, B0-B3, A12-A15, B12-B15, where A is
                        // sessionPartA and B is the challenge.
                        byte[] sessionKeyBytes = new byte[16];
                        System.arraycopy(this.sessionPartA, 0, sessionKeyBytes, 0, 4);
                        System.arraycopy(this.randomChallenge, 0, sessionKeyBytes, 4, 4);
                        System.arraycopy(this.sessionPartA, 12, sessionKeyBytes, 8, 4);
                        System.arraycopy(this.randomChallenge, 12, sessionKeyBytes, 12, 4);
                        this.sessionKey = new SecretKeySpec(sessionKeyBytes, "AES");
                        this.iv = new byte[16];
                        byte[] zeroBlock = new byte[16];
                        this.subKey1 = new byte[16];
                        this.subKey2 = new byte[16];
                        // Mode 2 with algorithm 1 encrypts the zero block and XORs it with the
                        // zero iv, giving plain AES of zeros under the session key; iv stays zero
                        // for the first MAC.
                        byte[] encryptedSubKeys = aesCbcCrypt(this.sessionKey, 2, 1, zeroBlock, 16);
                        System.arraycopy(encryptedSubKeys, 0, this.subKey1, 0, 16);
                        // Subkey 1 is that value shifted left one bit, with 0x87 XORed into the
                        // last byte when the bit shifted out was set; subkey 2 repeats the step on
                        // subkey 1.
                        this.subKey1 = leftShiftBlock(this.subKey1);
                        if ((encryptedSubKeys[0] & 0x80) != 0)
                            this.subKey1[15] = (byte) (this.subKey1[15] ^ (byte) 0x87);
                        System.arraycopy(this.subKey1, 0, this.subKey2, 0, 16);
                        this.subKey2 = leftShiftBlock(this.subKey2);
                        if ((this.subKey1[0] & 0x80) != 0)
                            this.subKey2[15] = (byte) (this.subKey2[15] ^ (byte) 0x87);
                        // Status 0, then the encrypted rotated value. A mismatch leaves the
                        // session key unchanged and ends in a null reply.
                        result = new byte[1 + encryptedChallenge.length];
                        result[0] = 0;
                        System.arraycopy(encryptedChallenge, 0, result, 1, encryptedChallenge.length);
                        return result;
                    }
                }
            }
        }
        // Read file settings
        else if (commandApdu[0] == (byte) 0xF5 && commandApdu.length >= 2) {
            OpenpathLogging.v("nfc received read file settings command " + commandApdu[1]);
            // The application lookup can rely on the entry existing, because sessionKey is cleared
            // on every select and set only after the entry was found.
            if (this.selectedAppId != -1 && this.sessionKey != null) {
                SessionApplication app = this.applications.get(this.selectedAppId);
                // The file-number byte is sign-extended, so numbers 0x80 and above look up
                // negative keys.
                byte[] fileData = app.files.get((int)commandApdu[1]);
                if (fileData == null) {
                    return null;
                }
                byte[] cmdCopy = new byte[2];
                System.arraycopy(commandApdu, 0, cmdCopy, 0, 2);
                // The command bytes go into the MAC before the response bytes; both advance iv,
                // which the next read continues from.
                cmacAccumulate(this.sessionKey, cmdCopy);
                // Seven settings bytes: four fixed bytes, then the file size low byte first with
                // the top byte always 0; for example, a 300-byte file gives 2C 01 00.
                byte[] responseData = new byte[] {
                        0,
                        3,
                        0,
                        (byte) 0x10,
                        (byte) (fileData.length & 0xff),
                        (byte) ((fileData.length >> 8) & 0xff),
                        0
                };
                byte[] padded = new byte[8];
                System.arraycopy(responseData, 0, padded, 0, responseData.length);
                // The MAC input is the settings followed by the 0 status byte, eight bytes in all,
                // which cmacAccumulate pads to one block.
                padded[responseData.length] = 0;
                cmacAccumulate(this.sessionKey, padded);
                // The reply is status 0 followed by the seven settings bytes; the MAC only
                // advances iv and is not sent.
                result = new byte[1 + responseData.length];
                result[0] = 0;
                System.arraycopy(responseData, 0, result, 1, responseData.length);
                return result;
            }
        }
        // Read file data, returned with CRC and padding, encrypted with the session key
        else if (commandApdu[0] == (byte) 0xBD && commandApdu.length >= 8) {
            byte fileNo = commandApdu[1];
            // Offset and length are three little-endian bytes each, taken from bytes 2-4 and bytes
            // 5-7.
            int offset = ((commandApdu[4] & 0xff) << 16) | ((commandApdu[3] & 0xff) << 8) | (commandApdu[2] & 0xff);
            int length = ((commandApdu[7] & 0xff) << 16) | ((commandApdu[6] & 0xff) << 8) | (commandApdu[5] & 0xff);
            OpenpathLogging.v("nfc received read file data command " + fileNo + " " + offset + " " + length);
            if (this.selectedAppId != -1 && this.sessionKey != null) {
                SessionApplication app = this.applications.get(this.selectedAppId);
                byte[] fileData = app.files.get((int)fileNo);
                // The check is written as offset > size - length, so it cannot overflow. For a
                // 20-byte file, offset 15 with length 5 passes and offset 16 does not.
                if (fileData == null || offset < 0 || length < 0 || offset > fileData.length - length) {
                    return null;
                }
                byte[] cmdCopy = new byte[8];
                System.arraycopy(commandApdu, 0, cmdCopy, 0, 8);
                cmacAccumulate(this.sessionKey, cmdCopy);
                byte[] data = new byte[length];
                System.arraycopy(fileData, offset, data, 0, length);
                byte[] padded = new byte[1 + data.length];
                System.arraycopy(data, 0, padded, 0, data.length);
                padded[data.length] = 0;
                // The CRC runs over the data plus one trailing zero byte, starts from -1, uses
                // BleCallbacks.crcTable and has no final inversion.
                int crc = -1;
                for (int i = 0; i < padded.length; ++i)
                    crc = BleCallbacks.crcTable[(padded[i] ^ crc) & 0xff] ^ (crc >>> 8);
                // The buffer size is data plus four CRC bytes, rounded up to 16: length 5 gives 9,
                // rounded to 16, while length 12 gives exactly 16.
                padded = new byte[(data.length + 4) % 16 != 0 ? (data.length + 4 + (16 - ((data.length + 4) % 16))) : (data.length + 4)];
                System.arraycopy(data, 0, padded, 0, data.length);
                padded[data.length] = (byte)(crc & 0xff);
                padded[data.length + 1] = (byte)((crc >> 8) & 0xff);
                padded[data.length + 2] = (byte)((crc >> 16) & 0xff);
                padded[data.length + 3] = (byte)((crc >> 24) & 0xff);
                // The 0x80 marker and zeros are added only when data plus CRC is not already a
                // multiple of 16; for length 12 none is added.
                int i = data.length + 4;
                if (i % 16 != 0) {
                    padded[i++] = -128;
                    while (i % 16 != 0) {
                        padded[i++] = 0;
                    }
                }
                // Encryption continues from the iv left by this command's MAC, so the ciphertext
                // depends on every earlier MAC and encryption step in the session.
                byte[] encryptedData = aesCbcCrypt(this.sessionKey, 1, 1, padded, i);
                result = new byte[1 + encryptedData.length];
                result[0] = 0;
                System.arraycopy(encryptedData, 0, result, 1, encryptedData.length);
                return result;
            }
        }
        // Also reached when a known command fails its state, selection or authentication checks.
        return null;
    }
}
