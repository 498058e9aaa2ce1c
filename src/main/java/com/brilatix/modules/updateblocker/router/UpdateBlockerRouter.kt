package com.brilatix.modules.updateblocker.router

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.brilatix.modules.updateblocker.contract.UpdateBlockerContract
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import javax.inject.Inject

class UpdateBlockerRouter @Inject constructor(val fragment: UpdateBlockerFragment) :
    UpdateBlockerContract.Router {

    companion object {
        private const val INTENT_ACTION_VIEW = "android.intent.action.VIEW"
    }

    /**
     * Tries the URL with any app that can view it first, and falls back to the web store only when
     * no activity can handle it.
     */
    override fun goToMarket(url: String?) {
        if (url == null) return
        try {
            with(fragment) {
                startActivity(Intent(INTENT_ACTION_VIEW, Uri.parse(url)))
            }
        } catch (exception: ActivityNotFoundException) {
            // No app handles the link, so open the same page on the web store instead
            with(fragment) {
                // The first nine characters of url are dropped and the rest is appended to the web
                // store path, so this assumes a fixed-length scheme prefix; a shorter url leaves
                // nothing to append.
                val packageUrl = "https://play.google.com/store/apps/" + url.drop(9)
                startActivity(Intent(INTENT_ACTION_VIEW, Uri.parse(packageUrl)))
            }
        }
    }

    override fun finish() {
        fragment.activity?.finish()
    }

}
