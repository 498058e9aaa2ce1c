/*
 * Has the fragment's presenter open the privacy policy address; the title is null when localized
 * strings or the key are missing.
 */
package createpassword

import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment

class CreatePasswordPrivacyLinkClick(
    private val fragment: CreatePasswordFragment
) : () -> Unit {

    override fun invoke() {
        fragment.presenter.handleUrlClick(
            "https://www.workplace-app.example/partner-building-privacy-policy/",
            fragment.localizedStrings?.get("settings_Privacy_Policy")
        )
    }
}
