/*
 * Inflates a menu resource through the wrapped inflater when one is given, or through the standard
 * MenuInflater otherwise. It then passes the filled menu and its resource id to ALInternal for
 * localization.
 */
package com.sydalio.android;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

public class LocalizedMenuInflater extends MenuInflater {

    public MenuInflater delegate;

    public LocalizedMenuInflater(final Context context) {
        super(context);
    }

    public LocalizedMenuInflater(Context context, MenuInflater delegate) {
        super(context);
        this.delegate = delegate;
    }

    @Override
    public void inflate(int menuRes, Menu menu) {
        if(delegate != null) {
            delegate.inflate(menuRes, menu);
        }
        else {
            super.inflate(menuRes, menu);
        }

        ALInternal.getInstance().localizeMenu(menuRes, menu, true);
    }

}
