/*
 * Declares how a GeckoView choice prompt is turned into an Android dialog that answers the
 * supplied result.
 */
package com.brilatix.sso.gecko.view.prompt

import android.app.Activity
import android.app.AlertDialog
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoSession.PromptDelegate.ChoicePrompt
import org.mozilla.geckoview.GeckoSession.PromptDelegate.PromptResponse

interface GeckoPromptHandler {

    /**
     * A null return means no dialog was built, which GeckoPromptHandlerImpl does only when
     * activity is null.
     */
    fun getGeckoChoicePromptDialog(activity: Activity?, session: GeckoSession, title: String?,
                               message: String?, type: Int,
                               choices: Array<ChoicePrompt.Choice>, prompt: ChoicePrompt,
                               res: GeckoResult<PromptResponse>): AlertDialog?

}
