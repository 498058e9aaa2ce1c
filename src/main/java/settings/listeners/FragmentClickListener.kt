/*
 * Dispatches settings-screen clicks to the presenter by action code: 0 language selection, 1
 * privacy policy, 2 password update, 3 logout, and any other code account deletion.
 */
package settings.listeners

import android.view.View
import com.brilatix.modules.settings.view.SettingsFragment

class FragmentClickListener(private val fragment: SettingsFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The final branch passes the texts keyed Settings_delete_account_confirm, Sure and
        // Cancel, in that order, plus a DeleteAccountConfirmationListener bound to this fragment.
        when (action) {
            0 -> fragment.presenter.handleSelectLanguageClick()
            1 -> fragment.presenter.handlePrivacyPolicyClick()
            2 -> fragment.presenter.handleUpdatePasswordClick()
            3 -> fragment.presenter.handleLogoutClick()
            // Confirmation texts fall back to "" when no localized text is available
            else -> fragment.presenter.handleDeleteAccountClick(
                fragment.localizedTexts?.getOrDefault(
                    "Settings_delete_account_confirm",
                    ""
                ).orEmpty(),
                fragment.localizedTexts?.getOrDefault("Sure", "")
                    .orEmpty(),
                fragment.localizedTexts?.getOrDefault(
                    "Cancel",
                    ""
                ).orEmpty(),
                SettingsFragment.DeleteAccountConfirmationListener(fragment)
            )
        }
    }
}
