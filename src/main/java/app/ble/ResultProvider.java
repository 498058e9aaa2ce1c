/*
 * Supplies an EncodedPayload result to whoever holds the provider.
 */
package app.ble;

public interface ResultProvider {

    EncodedPayload getResult();

}
