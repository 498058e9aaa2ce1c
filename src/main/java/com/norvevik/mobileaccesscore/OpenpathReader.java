package com.norvevik.mobileaccesscore;

/**
 * A reader in BLE range and its signal strength in dBm.
 */
public class OpenpathReader {
    public int id;
    public int rssi;
    public String name;

    public OpenpathReader(int id, int rssi) {
        this.id = id;
        this.rssi = rssi;
    }

    public void setName(String name) {
        this.name = name;
    }
}
