/*
 * Gives TextWatcher's three callbacks empty default bodies, so implementers override only the ones
 * they need.
 */
package com.brilatix.core.utils

import android.text.Editable
import android.text.TextWatcher

interface TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
    override fun afterTextChanged(s: Editable) { }
}
