// Stand-in for the Braze Android SDK's URI action (com.braze:android-sdk-ui), which no registry
// serves: the link a content card or in-app message opens, shown by the app that handles it.
package com.appboy.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UriAction {

    private final Uri uri;

    public UriAction(Uri uri) {
        this.uri = uri;
    }

    public void execute(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
