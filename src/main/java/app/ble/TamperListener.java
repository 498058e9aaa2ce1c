package app.ble;

/**
 * Receives a code identifying the kind of tamper or intrusion detected.
 */
public interface TamperListener {
    void onTamperAndIntrusionDetected(int code);
}
