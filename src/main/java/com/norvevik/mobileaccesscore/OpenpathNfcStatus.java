package com.norvevik.mobileaccesscore;

/**
 * Whether the phone has NFC, supports card emulation (HCE) and has NFC switched on.
 */
public class OpenpathNfcStatus extends OpenpathResponse {
    public boolean hasNfc;
    public boolean hasHce;
    public boolean isEnabled;

    public OpenpathNfcStatus(OpenpathError error) {
        super(error);
    }

    public OpenpathNfcStatus(boolean hasNfc, boolean hasHce, boolean isEnabled) {
        this.hasNfc = hasNfc;
        this.hasHce = hasHce;
        this.isEnabled = isEnabled;
    }
}
