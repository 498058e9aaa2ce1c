package com.evrivo.developmentkit;

/**
 * The reader-approach thresholds per distance (ARCS and ARC1S readings at 10 to 100 cm), as
 * DeviceUtils.toThresholds fills them from a parsed 5x2 matrix.
 */
public class Thresholds {
    private int ARCS_10cm;
    private int ARC1S_10cm;
    private int ARCS_20cm;
    private int ARC1S_20cm;
    private int ARCS_30cm;
    private int ARC1S_30cm;
    private int ARCS_50cm;
    private int ARC1S_50cm;
    private int ARCS_100cm;
    private int ARC1S_100cm;

    public void setARCS_10cm(int value) {
        ARCS_10cm = value;
    }

    public void setARC1S_10cm(int value) {
        ARC1S_10cm = value;
    }

    public void setARCS_20cm(int value) {
        ARCS_20cm = value;
    }

    public void setARC1S_20cm(int value) {
        ARC1S_20cm = value;
    }

    public void setARCS_30cm(int value) {
        ARCS_30cm = value;
    }

    public void setARC1S_30cm(int value) {
        ARC1S_30cm = value;
    }

    public void setARCS_50cm(int value) {
        ARCS_50cm = value;
    }

    public void setARC1S_50cm(int value) {
        ARC1S_50cm = value;
    }

    public void setARCS_100cm(int value) {
        ARCS_100cm = value;
    }

    public void setARC1S_100cm(int value) {
        ARC1S_100cm = value;
    }
}
