/*
 * Builds a Cipher ready to decrypt from an ASN.1 algorithm identifier and a key.
 * createDecryptCipher creates the cipher through the provider and then picks how to initialise it.
 * It uses the encoded parameters when present, with a raw-IV fallback for some CBC modes, an
 * eight-byte zero IV for three ciphers carrying no parameters, or else the key alone.
 */
package app.crypto;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import org.spongycastle.asn1.ASN1Null;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.cert.crmf.CRMFException;
import org.spongycastle.cms.CMSAlgorithm;
import org.spongycastle.jcajce.util.AlgorithmParametersUtils;
import org.spongycastle.jcajce.util.JcaJceHelper;

public final class ContentDecryptor {
    /**
     * Creates the cipher and supplies the JcaJceHelper and the OID-to-name table used for the
     * parameter lookup.
     */
    public final CipherProvider provider;

    public final AlgorithmIdentifier algorithmId;
    public final Key key;

    public ContentDecryptor(CipherProvider provider, AlgorithmIdentifier algorithmId, Key key) {
        this.provider = provider;
        this.algorithmId = algorithmId;
        this.key = key;
    }

    public final Cipher createDecryptCipher()
            throws CRMFException, InvalidAlgorithmParameterException, InvalidKeyException,
            InvalidParameterSpecException, NoSuchAlgorithmException, NoSuchPaddingException,
            NoSuchProviderException {

        ASN1ObjectIdentifier encryptionOID = algorithmId.getAlgorithm();
        Cipher dataCipher = provider.createCipher(encryptionOID);
        ASN1Primitive sParams = (ASN1Primitive) algorithmId.getParameters();
        ASN1Primitive algorithm = algorithmId.getAlgorithm();

        // An absent parameters field and an explicit ASN.1 NULL are both treated as having no
        // parameters.
        if (sParams != null && !(sParams instanceof ASN1Null)) {
            try {
                ASN1ObjectIdentifier parametersOID = algorithmId.getAlgorithm();
                // The mapped algorithm name is tried first. If no name is mapped or the helper
                // does not know it, the dotted OID string is tried next.
                String parametersName = (String) CipherProvider.algorithmNames.get(parametersOID);
                JcaJceHelper helper = provider.helper;
                AlgorithmParameters params = null;
                if (parametersName != null) {
                    try {
                        params = helper.createAlgorithmParameters(parametersName);
                    } catch (NoSuchAlgorithmException e) {
                        // fall back to the OID below
                    }
                }
                if (params == null) {
                    params = helper.createAlgorithmParameters(parametersOID.getId());
                }
                try {
                    AlgorithmParametersUtils.loadParameters(params, sParams);
                } catch (IOException e) {
                    // Malformed parameter encodings surface as CRMFException rather than as a bare
                    // IOException.
                    throw new CRMFException("error decoding algorithm parameters.", e);
                }

                dataCipher.init(Cipher.DECRYPT_MODE, key, params);
            } catch (NoSuchAlgorithmException e) {
                // For these CBC modes the parameters are only the IV, read as an OCTET STRING. Any
                // other algorithm rethrows.
                if (algorithm.equals(CMSAlgorithm.DES_EDE3_CBC) || algorithm.equals(CMSAlgorithm.IDEA_CBC) || algorithm.equals(CMSAlgorithm.AES128_CBC) || algorithm.equals(CMSAlgorithm.AES192_CBC) || algorithm.equals(CMSAlgorithm.AES256_CBC)) {
                    dataCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ASN1OctetString.getInstance(sParams).getOctets()));
                } else {
                    throw e;
                }
            }
        } else if (algorithm.equals(CMSAlgorithm.DES_EDE3_CBC) || algorithm.equals(CMSAlgorithm.IDEA_CBC) || algorithm.equals(CMSAlgorithm.CAST5_CBC)) {
            // These three ciphers have an eight-byte block, so without parameters the IV is eight
            // zero bytes.
            dataCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[8]));
        } else {
            // Any other algorithm without parameters, such as the AES CBC modes, is initialised
            // with the key alone.
            dataCipher.init(Cipher.DECRYPT_MODE, key);
        }

        return dataCipher;
    }
}
