/*
 * Reports a contact-us request to Embrace as an error, using a fixed message read from the string
 * resources through the injected Context.
 */
package com.brilatix.app.di.info

import android.content.Context
import com.brilatix.R
import com.brilatix.core.di.ContactUsFlowListener
import io.embrace.android.embracesdk.Embrace
import javax.inject.Inject

class ContactUsFlowListenerImpl @Inject constructor(
    private val context: Context
) : ContactUsFlowListener {

    override fun sendRequest() {
        Embrace.getInstance().logError(context.getString(R.string.mobile_access_error_get_cards))
    }

}
