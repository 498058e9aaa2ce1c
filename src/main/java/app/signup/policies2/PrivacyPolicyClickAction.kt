/*
 * Click handler that gives the presenter the fixed privacy policy address and its localized title.
 * The title is null when no localized strings are loaded.
 */
package app.signup.policies2

import com.brilatix.modules.signup.policies.view.PoliciesFragment

class PrivacyPolicyClickAction(
    private val fragment: PoliciesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.presenter.handleUrlClick(
            "https://www.company.example/building-privacy-policy/",
            fragment.localizedStrings?.get("settings_Privacy_Policy")
        )
    }
}
