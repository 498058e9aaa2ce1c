/*
 * Keeps one device session's keys, counters and buffers for an encrypted channel. verifyMac
 * decrypts an incoming frame and compares its second half with expectedMac. buildCommand encrypts
 * a payload slice and appends a CMAC. Both counters feed every command, so one instance must serve
 * the whole session.
 */
package app.ble;

import android.content.Context;

public final class SecureChannel {
    public byte[] cipherKey = new byte[16];
    public final byte[] mac = new byte[16];
    public byte[] expectedMac = new byte[16];
    public Context context;
    public byte[] nonce = new byte[16];
    public final byte[] iv = new byte[16];
    /**
     * sendSequence is advanced by buildCommand; receiveSequence is only read here, and goes into
     * both the IV seed and the MAC header.
     */
    public int sendSequence = 0;
    public int receiveSequence = 0;
    public byte[] encKey = new byte[16];
    public byte[] macKey = new byte[16];
    public String deviceName;
    public int index;

    public SecureChannel(Context ctx) {
        this.context = ctx;
    }

    /**
     * frame must hold at least 33 bytes: byte 0 is skipped, bytes 1..32 are decrypted with
     * cipherKey, and the first decrypted half is kept in mac.
     */
    public final boolean verifyMac(byte[] frame) {
        byte[] encrypted = new byte[32];
        byte[] decryptedFrame = new byte[33];
        System.arraycopy(frame, 1, encrypted, 0, 32);
        byte[] block = KeyVault.decryptCbc(this.cipherKey, "/NoPadding", encrypted, this.iv);
        System.arraycopy(block, 0, this.mac, 0, 16);
        System.arraycopy(block, 0, decryptedFrame, 0 + 1, 32);
        block = this.expectedMac;
        boolean matches;
        if (decryptedFrame != block) {
            // A missing or short expectedMac counts as no match.
            if (block != null && block.length >= 16) {
                int difference = 0;

                // the second half of the decrypted block must equal the expected MAC
                for (int index = 0; index < 16; ++index) {
                    // Differences are ORed rather than returned early, so all 16 bytes are always
                    // compared; decryptedFrame is shifted by one, so index 17 holds decrypted byte
                    // 16.
                    difference |= decryptedFrame[index + 17] ^ block[index + 0];
                }
                matches = difference == 0;
            } else {
                matches = false;
            }
        } else {
            matches = true;
        }

        return matches;
    }

    /**
     * opCode[0] must be 109, else null. Bytes 1-2 give the start offset and bytes 3-4 the length
     * of the slice taken from the decoded hex, which must fit the 48-byte buffer.
     */
    public final byte[] buildCommand(String hex, byte[] opCode) {
        if (opCode[0] != 109) {
            return null;
        } else {
            byte[] buffer = new byte[48];
            byte[] data = DeviceUtils.hexToBytes(hex);
            System.arraycopy(data, 0, buffer, 0, data.length);
            // The counter rises before the length check, so the {126} error reply still uses up a
            // sequence number.
            ++this.sendSequence;
            int offset = (byte)(opCode[1] << 8) + opCode[2];
            int length = (opCode[3] << 8) + opCode[4];
            if (data.length < length) {
                return new byte[]{126};
            } else {
                // Length is rounded up to whole 16-byte blocks: 20 gives 32 and a 49-byte result,
                // while 32 stays 32 and gets no marker byte.
                int remainder = length % 16;
                int paddedLength;
                if (remainder != 0) {
                    paddedLength = length / 16 + 1;
                } else {
                    paddedLength = length / 16;
                }

                paddedLength *= 16;
                byte[] result = new byte[paddedLength + 17];
                byte[] plain = new byte[paddedLength];
                System.arraycopy(buffer, offset, plain, 0, length);
                if (remainder != 0) {
                    plain[length] = -128;
                }

                buffer = new byte[16];

                int index;
                for(index = 0; index < buffer.length; ++index) {
                    buffer[index] = 0;
                }

                // The IV block is 0x55 0xAA, then the receive and send counters big-endian, then
                // zeros, encrypted with encKey in ECB.
                buffer[0] = 85;
                buffer[1] = -86;
                byte[] counter = buffer;
                int seq = this.receiveSequence;
                counter[2] = (byte)(seq >> 8);
                counter[3] = (byte)((byte)seq & 255);
                seq = this.sendSequence;
                buffer[4] = (byte)(seq >> 8);
                buffer[5] = (byte)((byte)seq & 255);
                buffer = KeyVault.encryptEcb(this.encKey, buffer);
                buffer = KeyVault.encryptCbc(this.encKey, "/NoPadding", plain, buffer);
                result[0] = 0;
                // The MAC input is a zero byte, the send and receive counters, then the
                // ciphertext.
                data = new byte[buffer.length + 5];
                data[0] = 0;
                seq = this.sendSequence;
                data[1] = (byte)(seq >> 8);
                data[2] = (byte)((byte)seq & 255);
                seq = this.receiveSequence;
                data[3] = (byte)(seq >> 8);
                data[4] = (byte)((byte)seq & 255);
                System.arraycopy(buffer, 0, data, 5, buffer.length);
                data = CmacUtil.cmac(this.macKey, data);
                // The output is a zero byte, then the ciphertext, then 16 CMAC bytes.
                System.arraycopy(buffer, 0, result, 0 + 1, buffer.length);
                System.arraycopy(data, 0, result, buffer.length + 1, 16);
                return result;
            }
        }
    }
}
