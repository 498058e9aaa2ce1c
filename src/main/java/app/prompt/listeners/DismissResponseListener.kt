package app.prompt.listeners

import android.content.DialogInterface
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession.PromptDelegate.ChoicePrompt
import org.mozilla.geckoview.GeckoSession.PromptDelegate.PromptResponse

/**
 * A choice dialog closed without an answer dismisses its prompt, so the page is not left waiting.
 */
class DismissResponseListener(
    private val prompt: ChoicePrompt,
    private val res: GeckoResult<PromptResponse>
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        if (!prompt.isComplete) {
            res.complete(prompt.dismiss())
        }
    }
}
