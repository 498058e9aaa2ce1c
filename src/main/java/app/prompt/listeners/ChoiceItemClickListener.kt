package app.prompt.listeners

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import com.brilatix.sso.gecko.view.prompt.GeckoPromptAdapter
import com.brilatix.sso.gecko.view.prompt.GeckoPromptHandler
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoSession.PromptDelegate.ChoicePrompt
import org.mozilla.geckoview.GeckoSession.PromptDelegate.PromptResponse

/**
 * Menu and single choice: a click on an item confirms it and closes the dialog; a click on a menu
 * group opens the group's items in a new dialog that answers the same prompt.
 */
class ChoiceItemClickListener(
    private val adapter: GeckoPromptAdapter,
    private val dialog: AlertDialog,
    private val type: Int,
    private val res: GeckoResult<PromptResponse>,
    private val prompt: ChoicePrompt,
    private val handler: GeckoPromptHandler,
    private val activity: Activity,
    private val session: GeckoSession
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = adapter.getItem(position) ?: return
        val children = item.choice.items
        if (type == ChoicePrompt.Type.MENU && children != null) {
            // The group's dialog answers the prompt, so closing this one must not dismiss it.
            dialog.setOnDismissListener(null)
            dialog.dismiss()
            handler.getGeckoChoicePromptDialog(
                activity, session, item.modifiableLabel, null, type, children, prompt, res
            )?.show()
            return
        }
        res.complete(prompt.confirm(item.choice.id))
        dialog.dismiss()
    }
}
