/*
 * Wraps a GeckoView choice with a mutable selected flag and label seeded from it.
 */
package com.brilatix.sso.gecko.view.prompt

import org.mozilla.geckoview.GeckoSession.PromptDelegate.ChoicePrompt

data class ModifiableChoice(
    val choice: ChoicePrompt.Choice
) {
    var modifiableSelected: Boolean = choice.selected
    var modifiableLabel: String = choice.label
}
