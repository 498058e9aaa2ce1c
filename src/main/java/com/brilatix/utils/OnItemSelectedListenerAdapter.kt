package com.brilatix.utils

import android.widget.AdapterView

/**
 * Spinner selection listener for callers that only react to a chosen item; an empty selection
 * does nothing unless overridden.
 */
interface OnItemSelectedListenerAdapter : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
