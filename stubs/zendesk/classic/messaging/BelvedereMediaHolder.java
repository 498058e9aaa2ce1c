// Stand-in for the Zendesk Support SDK (com.zendesk:support, core, messaging, belvedere), which no
// registry serves. Zendesk is a remote help-desk service; this is a plain stand-in that lets the
// app's calls run and keeps what they hand it.
// Holds the attachments the user has picked for the next message.
package zendesk.classic.messaging;

import java.util.ArrayList;
import java.util.List;

import zendesk.belvedere.MediaResult;

public class BelvedereMediaHolder {

    private final List<MediaResult> selectedMedia = new ArrayList<>();

    public synchronized List<MediaResult> getSelectedMedia() {
        return new ArrayList<>(selectedMedia);
    }
}
