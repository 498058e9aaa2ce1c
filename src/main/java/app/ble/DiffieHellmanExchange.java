package app.ble;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;

import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

/**
 * Implements the Diffie-Hellman key-agreement protocol with a fixed prime
 * modulus and generator 2.
 */
public final class DiffieHellmanExchange {

    public final BigInteger prime;
    public final BigInteger generator;
    /**
     * In DHParameterSpec this is the private value length in bits, not the modulus size.
     */
    public final int keySize;
    public KeyPair keyPair;
    public KeyAgreement keyAgreement;

    /** Prime modulus, encoded as a hex string. */
    public static final byte[] dhPrime = DeviceUtils.hexToBytes(
            "9E329176B700F096DB68C95CEB92F074B12F46D31590A7798729F687541320463CF1CE156D76FE379D5E546CF9F68E9292451F714E733FAA505D2D5824" +
            "00D9A7DD6F46F294B1EC25BD5ADD1DCA5090AA1CAC7ADE7B7F451191E06F6474C1F3FD4AC4BBF233F300848E023F71A7D91EBF96A33FB50C3F2F8B9D" +
            "06810B8FEB3CC640126FAA54A6E1D1090A5E8F5C2915BCA756BA8E82177F5EEBD7672609DEE93F64B9AFC97FB8E597A95BC0F4E3D18882CD2A3E06AEBD" +
            "12E108243AE3B61BDA32C2F1944BE4A3D1BA5DADB70DA79EE4D525568B2EF6411CCC6ECA8DA27949E2B4972D7CBD608042FD786398431244D865CD3E8EAD" +
            "325768C71A7D08337F369F2B");

    public DiffieHellmanExchange() {
        // The sign value 1 makes the hex bytes read as a positive, unsigned big-endian number.
        this.prime = new BigInteger(1, dhPrime);
        this.generator = BigInteger.valueOf(2);
        this.keySize = 256;
    }

    /**
     * Generates an ephemeral DH key pair and returns the public value.
     *
     * @return the local DH public value as a big-endian byte array, or {@code null} on failure
     */
    public final byte[] generatePublicValue() {
        try {
            DHParameterSpec params = new DHParameterSpec(this.prime, this.generator, this.keySize);
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("DiffieHellman");
            kpg.initialize(params);
            this.keyPair = kpg.generateKeyPair();
            this.keyAgreement = KeyAgreement.getInstance("DiffieHellman");
            this.keyAgreement.init(this.keyPair.getPrivate());
            // toByteArray() may add a leading zero sign byte, so the length can vary by one. The
            // receiver parses it as unsigned.
            return ((DHPublicKey) this.keyPair.getPublic()).getY().toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Computes the shared DH secret using the received public value.
     *
     * @param remotePublicValue the remote party's DH public value
     * @return the shared secret bytes, or {@code null} on failure
     */
    public final byte[] computeSharedSecret(byte[] remotePublicValue) {
        if (this.keyAgreement == null) return null;
        if (remotePublicValue != null) {
            try {
                KeyFactory keyFactory = KeyFactory.getInstance("DiffieHellman");
                // Read as unsigned, so a leading zero byte or a set high bit gives the same value.
                BigInteger y = new BigInteger(1, remotePublicValue);
                PublicKey remoteKey = keyFactory.generatePublic(new DHPublicKeySpec(y, this.prime, this.generator));
                // true marks this as the last phase, as two-party agreement requires before
                // generateSecret.
                this.keyAgreement.doPhase(remoteKey, true);
                return this.keyAgreement.generateSecret();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
