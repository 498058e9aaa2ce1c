/*
 * Has the fragment's presenter open the license agreement address; the title is null when
 * localized strings or the key are missing.
 */
package createpassword

import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment

class CreatePasswordTermsLinkClick(
    private val fragment: CreatePasswordFragment
) : () -> Unit {

    override fun invoke() {
        fragment.presenter.handleUrlClick(
            "https://www.workplace-app.example/partner-building-end-user-license-agreement/",
            fragment.localizedStrings?.get("login_terms_and_conditions")
        )
    }
}
