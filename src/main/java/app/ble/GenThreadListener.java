/*
 * Callback told the thread count once generation has completed.
 */
package app.ble;

public interface GenThreadListener {

    void onGenThreadCompleted(int numThreads);

}
