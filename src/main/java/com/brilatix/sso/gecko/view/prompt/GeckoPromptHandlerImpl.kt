/*
 * Builds an AlertDialog that shows a GeckoView choice prompt as a list backed by
 * GeckoPromptAdapter, and wires listeners that complete the GeckoResult. addChoices flattens
 * nested choice groups into the adapter depth-first. In single and multiple prompts it indents
 * nested leaves with tabs. Menu and single prompts are handled by item clicks, while multiple
 * prompts toggle rows and answer from the OK button. Any dismissal of the dialog goes to
 * DismissResponseListener, and a prompt delegate closes the dialog when GeckoView dismisses the
 * prompt.
 */
package com.brilatix.sso.gecko.view.prompt

import android.app.Activity
import android.app.AlertDialog
import android.content.res.TypedArray
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import app.dialog.DialogClickListener
import app.prompt.listeners.ChoiceItemClickListener
import app.prompt.listeners.CheckableItemClickListener
import app.prompt.listeners.DismissResponseListener
import com.brilatix.core.utils.extensions.getIfOrElse
import javax.inject.Inject
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoSession.PromptDelegate.ChoicePrompt
import org.mozilla.geckoview.GeckoSession.PromptDelegate.PromptResponse

// Choice types: 1 = menu, 2 = single choice, 3 = multiple choice
class GeckoPromptHandlerImpl @Inject constructor(): GeckoPromptHandler {

    override fun getGeckoChoicePromptDialog(activity: Activity?, session: GeckoSession, title: String?, message: String?, type: Int, choices: Array<ChoicePrompt.Choice>, prompt: ChoicePrompt, res: GeckoResult<PromptResponse>): AlertDialog? {
        // Without an activity there is nothing to show, so the prompt is answered at once with a
        // dismissal.
        if (activity == null) {
            res.complete(prompt.dismiss())
            return null
        }
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val scrollView: ScrollView = ScrollView(builder.context)
        val layout: LinearLayout = LinearLayout(builder.context)
        val attrsLayout: TypedArray = builder.context.obtainStyledAttributes(intArrayOf(
            android.R.attr.listPreferredItemPaddingLeft
        ))
        // Falls back to 1 pixel if the theme lacks the attribute.
        val padding: Int = attrsLayout.getDimensionPixelSize(0, 1)
        attrsLayout.recycle()
        // Blank covers both empty and whitespace-only messages.
        val isMessageEmpty = message == null || message.isBlank()
        val paddingTop = getIfOrElse(isMessageEmpty, padding, 0)
        val paddingBottom = paddingTop
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, paddingTop, padding, paddingBottom)
        scrollView.addView(layout)

        builder.setTitle(title).setMessage(message).setView(scrollView)
        val list: ListView = ListView(builder.context)
        // Only multiple prompts use multiple choice mode, which the adapter's setItemChecked calls
        // rely on.
        if (type == ChoicePrompt.Type.MULTIPLE) {
            list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        }

        val adapter = GeckoPromptAdapter(activity, list, type)
        // A null spacing leaves top-level labels unprefixed.
        addChoices(type, adapter, choices, null)
        list.adapter = adapter
        builder.setView(list)

        val dialog: AlertDialog
        // Each branch assigns dialog exactly once, so the val is set before the delegate below
        // captures it.
        when (type) {
            ChoicePrompt.Type.MENU,
            ChoicePrompt.Type.SINGLE -> {
                dialog = builder.create()
                dialog.setOnDismissListener(
                    DismissResponseListener(prompt, res)
                )
                list.onItemClickListener = ChoiceItemClickListener(
                    adapter, dialog, type, res, prompt, this, activity, session
                )
            }
            ChoicePrompt.Type.MULTIPLE -> {
                // Row taps only toggle checks here; the answer is sent from the OK button.
                list.onItemClickListener = CheckableItemClickListener(adapter)
                // Cancel has no listener, so it just closes the dialog and leaves the response to
                // the dismiss listener.
                builder.setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok,
                    DialogClickListener(
                        adapter, res, prompt, 1
                    )
                )
                dialog = builder.create()
                dialog.setOnDismissListener(
                    DismissResponseListener(prompt, res)
                )
            }
            else -> {
                // Unknown types are rejected before any dialog exists.
                throw UnsupportedOperationException()
            }
        }
        // Closes the dialog when GeckoView reports the prompt dismissed, so it does not outlive
        // the prompt.
        prompt.setDelegate(object : GeckoSession.PromptDelegate.PromptInstanceDelegate {
            override fun onPromptDismiss(prompt: GeckoSession.PromptDelegate.BasePrompt) {
                dialog.dismiss()
            }
        })
        return dialog
    }

    companion object {
        /**
         * Appends choices in display order, each group followed directly by its children. MENU
         * prompts add only the given choices, with no recursion into groups. Example in a SINGLE
         * prompt: group G holding leaf A, then top-level leaf B, gives the rows G, tab plus A, and
         * B.
         */
        fun addChoices(
            type: Int, adapter: GeckoPromptAdapter,
            choices: Array<ChoicePrompt.Choice>, spacing: String?
        ) {
            if (type == ChoicePrompt.Type.MENU) {
                choices.forEach {
                    adapter.add(ModifiableChoice(it))
                }
                return
            }
            choices.forEach {
                val choice = ModifiableChoice(it)
                val children = it.items
                // Group headers keep their label; only leaves receive the spacing prefix.
                if (spacing != null && children == null) {
                    choice.modifiableLabel = spacing + choice.modifiableLabel
                }
                adapter.add(choice)
                if (children != null) {
                    // Each nesting level appends one tab to the current spacing, starting from a
                    // single tab.
                    addChoices(type, adapter, children, if (type == ChoicePrompt.Type.SINGLE ||
                        type == ChoicePrompt.Type.MULTIPLE)
                        getIfOrElse(spacing != null, "$spacing\t", "\t") else null)
                }
            }
        }
    }
}
