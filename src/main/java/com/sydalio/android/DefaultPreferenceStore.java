/*
 * Concrete PreferenceStore that adds nothing; all storage comes from the superclass.
 */
package com.sydalio.android;

import android.content.Context;

public class DefaultPreferenceStore extends PreferenceStore {

    public DefaultPreferenceStore(Context context) {
        super(context);
    }
}
