// Stand-in for the Zendesk Support SDK (com.zendesk:support, core, messaging, belvedere), which no
// registry serves. Zendesk is a remote help-desk service; this is a plain stand-in that lets the
// app's calls run and keeps what they hand it.
// One picked attachment.
package zendesk.belvedere;

import android.net.Uri;

public class MediaResult {

    private final Uri uri;

    public MediaResult(Uri uri) {
        this.uri = uri;
    }
}
