package com.brilatix.app.webview

import androidx.appcompat.app.AppCompatActivity
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment

/**
 * Runs after the header slides back: brings back an action bar the page hid.
 */
class ShowHeaderFollowUpAction(private val fragment: CombinedWebViewFragment) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? AppCompatActivity)?.supportActionBar?.show()
    }
}
