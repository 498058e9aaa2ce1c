/*
 * Wraps bytes in a DER octet string, and gets an ASN.1 encoding without a checked exception.
 */
package crypto.asn1;

import java.io.IOException;

import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.util.Arrays;

public final class Asn1Utils {

  public static DEROctetString toOctetString(final byte[] bytes) {
    // A null array becomes an empty octet string; otherwise a copy is wrapped, so later changes to
    // the caller's array do not reach it.
    return bytes == null
        ? new DEROctetString(new byte[0])
        : new DEROctetString(Arrays.clone(bytes));
  }

  public static byte[] encode(final ASN1Primitive asn1) {
    try {
      return asn1.getEncoded();
    } catch (IOException e) {
      // The IOException is exposed through getCause.
      throw new IllegalStateException("Cannot get encoding: " + e.getMessage()) {
        @Override
        public Throwable getCause() {
          return e;
        }
      };
    }
  }
}
