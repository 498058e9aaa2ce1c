/*
 * Answers NFC reader commands as a host card emulation service. A command equal to APDU_SELECT
 * gets SW_OK. A command whose first byte is 1 is a handshake carrying a reader id and an
 * environment letter. It is matched against each stored user opal's reader list, and on a match
 * builds an NfcSecureSession from the keystore credential and replies with the mobile id and opal
 * string. Every other command goes to that session, so a handshake must come first on this service
 * instance. Unmatched commands, caught key-loading errors and null session replies all end in
 * SW_FAIL.
 */
package com.norvevik.mobileaccesscore;

import android.content.SharedPreferences;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import app.openpath.support.KeyStoreManager;
import app.openpath.support.NfcSecureSession;

import com.norvevik.mobileaccesscore.helium.MobileNfcCredential;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class OpenpathApduService extends HostApduService {
    // select apdu for aid f0abcdef000000
    public static final byte[] APDU_SELECT = {
            (byte)0x00, (byte)0xA4, (byte)0x04, (byte)0x00,
            (byte)0x07, (byte)0xF0, (byte)0xAB, (byte)0xCD, (byte)0xEF,
            (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00
    };
    public static final byte[] SW_OK = { (byte)0x90, (byte)0x00 };
    /**
     * Single-byte status returned for every rejected or unmatched command.
     */
    public static final byte[] SW_FAIL = { (byte)0xFF };

    /**
     * Set by the latest matching handshake and kept between calls; while it is null, commands
     * other than select and handshake get SW_FAIL.
     */
    public NfcSecureSession session;

    public OpenpathApduService() {
        OpenpathLogging.verbose("apdu service started");
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        // Checked before the null test; Arrays.equals returns false for a null command, so a null
        // still reaches the SW_FAIL branch below.
        if (Arrays.equals(APDU_SELECT, commandApdu)) {
            return SW_OK;
        }

        if (commandApdu == null || commandApdu.length == 0) {
            return SW_FAIL;
        }

        // Handshake layout: byte 0 is 1, bytes 1–4 hold the reader id with the lowest byte first,
        // and byte 5 is the environment letter, so six bytes is the minimum length.
        if (commandApdu[0] == 1) {
            if (commandApdu.length < 6) {
                return SW_FAIL;
            }

            // Example: bytes 1..4 = 0x39 0x30 0x00 0x00 give readerId 0x00003039 = 12345; a set
            // high bit in byte 4 makes the id negative.
            int readerId = 0;
            readerId |= (commandApdu[4] & 0xff) << 24;
            readerId |= (commandApdu[3] & 0xff) << 16;
            readerId |= (commandApdu[2] & 0xff) << 8;
            readerId |= (commandApdu[1] & 0xff);

            // The raw byte becomes the char directly, so only the bytes for 'p' and 'd' can match
            // below.
            char env = (char)commandApdu[5];
            OpenpathLogging.verbose("nfc received mobile handshake request from reader " + readerId + " in env " + env);

            try {
                // "userOpals" is a comma-separated list, and each opal has its own preference
                // file, PREFS_NAME + "-" + opal, holding mobileId, env and readerIds; empty
                // entries from an empty list or doubled commas are skipped.
                String userOpals = getSharedPreferences(OpenpathForegroundService.PREFS_NAME, 0).getString("userOpals", "");
                for (String userOpal : userOpals.split(",")) {
                    if (userOpal.isEmpty()) { continue; }

                    SharedPreferences prefs = getSharedPreferences(OpenpathForegroundService.PREFS_NAME + "-" + userOpal, 0);
                    // A missing mobileId defaults to -1, which would be sent as four 0xFF bytes.
                    int mobileId = prefs.getInt("mobileId", -1);
                    String readerEnv = prefs.getString("env", "");
                    String readerIds = prefs.getString("readerIds", "");
                    OpenpathLogging.verbose("nfc env " + readerEnv + " user opal " + userOpal + " reader ids " + readerIds);

                    // find matching reader and respond with opal
                    if ((readerEnv.equals("prod") && env == 'p') || (readerEnv.equals("dev") && env == 'd')) {
                        for (String id : readerIds.split(",")) {
                            // Reader ids are parsed as decimal; a non-numeric id raises
                            // NumberFormatException, which is not one of the caught types and
                            // leaves this method.
                            if (!id.isEmpty() && Integer.parseInt(id) == readerId) {
                                // get nfc credential and prepare the secure session to use desfire
                                String opal = userOpal + ":mobile:" + mobileId;
                                MobileNfcCredential cred = new KeyStoreManager(this).getNfcCredential(userOpal);
                                session = new NfcSecureSession();
                                // appId is read as hexadecimal, and the read key and file data are
                                // hex strings decoded by hexToBytes.
                                session.addApplication(Integer.parseInt(cred.appId, 16), cred.fileNumber,
                                        hexToBytes(cred.appReadKey),
                                        hexToBytes(cred.fileData));

                                // create mobile handshake response
                                OpenpathLogging.verbose("nfc sending mobile handshake response with opal " + opal);
                                byte[] opalBytes = opal.getBytes();
                                // Response layout: 0, 4, mobileId with the highest byte first in
                                // bytes 2–5, opal length in byte 6, then the opal bytes; a 20-byte
                                // opal gives a 27-byte response, and byte 6 keeps only the low 8
                                // bits of the length.
                                byte[] response = new byte[7 + opalBytes.length];
                                response[0] = 0;
                                response[1] = 4;
                                response[2] = (byte)(mobileId>>24);
                                response[3] = (byte)(mobileId>>16);
                                response[4] = (byte)(mobileId>>8);
                                response[5] = (byte)mobileId;
                                response[6] = (byte)opalBytes.length;
                                System.arraycopy(opalBytes, 0, response, 7, opalBytes.length);
                                return response;
                            }
                        }
                    }
                }
            } catch (InvalidKeyException | InvalidAlgorithmParameterException | KeyStoreException |
                     NoSuchAlgorithmException | NoSuchProviderException | CertificateException |
                     UnrecoverableKeyException | IllegalBlockSizeException | BadPaddingException |
                     NoSuchPaddingException | IOException e) {
                OpenpathLogging.error("failed to load nfc data for nfc service", e);
            }
        } else if (session != null) {
            byte[] response = session.processApdu(commandApdu);
            if (response != null) { return response; }
        }

        return SW_FAIL;
    }

    /**
     * Nothing is reset here, so the session outlives a lost link until the next matching handshake
     * replaces it.
     */
    @Override
    public void onDeactivated(int reason) { }

    /**
     * Reads two hex digits per byte, e.g. "0aFF" gives {0x0A, (byte)0xFF}; an odd trailing
     * character is ignored, and non-hex digits throw NumberFormatException.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length() / 2;
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            data[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }
}
