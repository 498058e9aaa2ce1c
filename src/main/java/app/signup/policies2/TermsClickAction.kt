/*
 * Click handler that gives the presenter the fixed terms address and its localized title. The
 * title is null when no localized strings are loaded.
 */
package app.signup.policies2

import com.brilatix.modules.signup.policies.view.PoliciesFragment

class TermsClickAction(
    private val fragment: PoliciesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.presenter.handleUrlClick(
            "https://www.company.example/building-end-user-license-agreement/",
            fragment.localizedStrings?.get("login_terms_and_conditions")
        )
    }
}
