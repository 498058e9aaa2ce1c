/*
 * Stand-in for the mobile-access core's vendor back end (not the real service), part of
 * StandInServer: what using a setup token hands the phone. It checks and signs the phone's
 * certificate request with this server's key (stubs/server/standin.p12) and issues the
 * credential, its NFC application data and an API token. Kept apart from StandInServer so that
 * spongycastle is needed on the class path only when a setup token is used.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Date;

import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.cert.X509v3CertificateBuilder;
import org.spongycastle.openssl.PEMParser;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.spongycastle.pkcs.PKCS10CertificationRequest;
import org.spongycastle.pkcs.PKCSException;

final class VendorCa {

    private VendorCa() {
    }

    /** The "data" of a used setup token: user, environment, credential (with NFC data), API token and signed certificate. */
    static JsonObject provision(ServerState state, ServerState.User user, String csrPem) throws IOException, GeneralSecurityException {
        KeyStore keys = StandInServer.keyStore();
        X509Certificate ca = (X509Certificate) keys.getCertificate("standin");
        Instant now = Instant.now();
        byte[] signed = sign(csrPem, (PrivateKey) keys.getKey("standin", StandInServer.KEY_PASSWORD), ca, state.nextId(), now);
        JsonArray chain = new JsonArray();
        chain.add(StandInServer.wrap("pem", new com.google.gson.JsonPrimitive(pem(ca.getEncoded()))));
        JsonObject certificate = new JsonObject();
        certificate.addProperty("certificate", pem(signed));
        certificate.add("certChain", chain);
        certificate.add("caChain", chain);

        String secret = state.secret();
        JsonObject mobile = new JsonObject();
        mobile.addProperty("id", state.nextId());
        mobile.addProperty("provisionedAt", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(now));
        mobile.addProperty("appId", secret.substring(0, 6));
        mobile.addProperty("appReadKeyNumber", 1);
        mobile.addProperty("appReadKey", secret.substring(6, 38));
        mobile.addProperty("fileNumber", 1);
        mobile.addProperty("fileOffset", 0);
        mobile.addProperty("fileData", state.secret().substring(0, 32));
        JsonObject credential = new JsonObject();
        credential.addProperty("id", state.nextId());
        credential.add("mobile", mobile);
        JsonObject environment = new JsonObject();
        environment.addProperty("opalEnv", "env:standin");
        environment.addProperty("url", state.baseUrl.replaceAll("/$", ""));
        JsonObject person = new JsonObject();
        person.addProperty("opal", "user:" + user.uuid);
        person.addProperty("email", user.email);

        JsonObject data = new JsonObject();
        data.add("user", person);
        data.add("environment", environment);
        data.add("credential", credential);
        data.add("accessToken", StandInServer.wrap("token", new com.google.gson.JsonPrimitive(state.secret())));
        data.addProperty("userCert", StandInServer.GSON.toJson(certificate));
        data.addProperty("entryCount", 0);
        return data;
    }

    /** The phone's certificate for the key of its CSR, once the CSR's own signature checks out. */
    private static byte[] sign(String csrPem, PrivateKey caKey, X509Certificate ca, long serial, Instant now)
            throws IOException, GeneralSecurityException {
        try (PEMParser parser = new PEMParser(new StringReader(csrPem == null ? "" : csrPem))) {
            Object read = parser.readObject();
            if (!(read instanceof PKCS10CertificationRequest)) throw new GeneralSecurityException("csr is required");
            PKCS10CertificationRequest csr = (PKCS10CertificationRequest) read;
            if (!csr.isSignatureValid(new JcaContentVerifierProviderBuilder().build(csr.getSubjectPublicKeyInfo()))) {
                throw new GeneralSecurityException("csr signature is invalid");
            }
            return new X509v3CertificateBuilder(X500Name.getInstance(ca.getSubjectX500Principal().getEncoded()),
                    BigInteger.valueOf(serial), Date.from(now), Date.from(now.plus(365, ChronoUnit.DAYS)),
                    csr.getSubject(), csr.getSubjectPublicKeyInfo())
                    .build(new JcaContentSignerBuilder("SHA256withECDSA").build(caKey))
                    .getEncoded();
        } catch (OperatorCreationException | PKCSException e) {
            throw new GeneralSecurityException(e);
        }
    }

    private static String pem(byte[] der) {
        return "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(der)
                + "\n-----END CERTIFICATE-----\n";
    }
}
