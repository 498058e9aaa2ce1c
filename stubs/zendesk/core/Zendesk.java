// Stand-in for the Zendesk Support SDK (com.zendesk:support, core, messaging, belvedere), which no
// registry serves. Zendesk is a remote help-desk service; this is a plain stand-in that lets the
// app's calls run and keeps what they hand it.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public synchronized void init(Context context, String zendeskUrl, String applicationId,
                                  String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public synchronized void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
