/*
 * Handles a dialog button click, with caseId set at construction choosing the branch; the owner
 * and both payloads are cast to concrete types only when the click arrives. Case 0 closes the
 * dialog and passes a nullable string and a post body to the owning fragment's presenter. Any
 * other caseId reads the owner as a prompt adapter and completes the pending Gecko result with the
 * choices the user marked.
 */
package app.dialog

import android.content.DialogInterface
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.modules.zalrivio.create.contract.WelteLinCreatePostContract
import com.brilatix.sso.gecko.view.prompt.GeckoPromptAdapter
import com.brilatix.sso.gecko.view.prompt.ModifiableChoice
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession

/**
 * Handles a dialog button click; [caseId] selects whether it confirms forum acceptances
 * or completes a Gecko choice prompt with the selected choices.
 */
class DialogClickListener(
    val owner: Any,
    val caseData1: Any?,
    val caseData2: Any,
    val caseId: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (caseId) {
            0 -> with(owner as BaseFragment<*, *, *>) {
                with(dialog as DialogInterface) {
                    // Dismissal runs before the presenter call, so the dialog is closed even if
                    // the update fails.
                    dismiss()
                    with(presenter as WelteLinCreatePostContract.Presenter) {
                        updateWelteLinAcceptances(caseData1 as String?, caseData2 as WelteLinCreatePostBodyEntity)
                    }
                }
            }
            else -> (owner as GeckoPromptAdapter).apply {
                // Visits every adapter position, skips null items and unselected ones, and keeps
                // choice ids in adapter order; if nothing is selected, the prompt is confirmed
                // with an empty array.
                val ids = (0 until count)
                    .map { getItem(it) }
                    .map { it as ModifiableChoice? }
                    .filter { it != null && it.modifiableSelected }
                    .map { it!!.choice.id }

                (caseData1 as GeckoResult<GeckoSession.PromptDelegate.PromptResponse>).complete(
                    (caseData2 as GeckoSession.PromptDelegate.ChoicePrompt).confirm(ids.toTypedArray())
                )
            }
        }
    }
}
