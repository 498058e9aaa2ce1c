package com.norvevik.mobileaccesscore.helium;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The DESFire application the phone emulates over NFC: application id, read key and the file the
 * reader reads.
 */
public class MobileNfcCredential {
    public final String appId;
    public final int appReadKeyNumber;
    public final String appReadKey;
    public final int fileNumber;
    public final int fileOffset;
    public final String fileData;

    public MobileNfcCredential(String appId, int appReadKeyNumber, String appReadKey, int fileNumber, int fileOffset,
                               String fileData) {
        this.appId = appId;
        this.appReadKeyNumber = appReadKeyNumber;
        this.appReadKey = appReadKey;
        this.fileNumber = fileNumber;
        this.fileOffset = fileOffset;
        this.fileData = fileData;
    }

    public static MobileNfcCredential fromJS(String s) throws JSONException {
        JSONObject json = new JSONObject(s);
        return new MobileNfcCredential(json.getString("appId"), json.getInt("appReadKeyNumber"),
                json.getString("appReadKey"), json.getInt("fileNumber"), json.getInt("fileOffset"),
                json.getString("fileData"));
    }
}
