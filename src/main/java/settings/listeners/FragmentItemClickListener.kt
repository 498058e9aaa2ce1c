/*
 * Dispatches settings-item clicks to the presenter by action code: 0 terms, 1 open-source
 * attributions, 2 cache clearing, and any other code a data request with a fixed address.
 */
package settings.listeners

import android.view.View
import com.brilatix.modules.settings.view.SettingsFragment

class FragmentItemClickListener(private val fragment: SettingsFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.presenter.handleTermsClick()
            1 -> fragment.presenter.handleOpenSourceAttributionsClick()
            // Cache clearing receives the texts keyed sure_clear_cache, Clear_cache and Cancel,
            // each empty when the text map is null or lacks the key, plus a listener bound to this
            // fragment.
            2 -> fragment.presenter.handleClearCacheClick(
                fragment.localizedTexts?.getOrDefault(
                    "sure_clear_cache",
                    ""
                ).orEmpty(),
                fragment.localizedTexts?.getOrDefault(
                    "Clear_cache", ""
                ).orEmpty(),
                fragment.localizedTexts?.getOrDefault("Cancel", "")
                    .orEmpty(),
                SettingsFragment.ClearCacheConfirmationListener(fragment)
            )
            else -> fragment.presenter.handleRequestYourDataClick(
                "https://www.workplace-portal.example/building-privacy-policy/",
                fragment.localizedTexts?.getOrDefault(
                    "settings_Request_Data", ""
                ).orEmpty()
            )
        }
    }
}
