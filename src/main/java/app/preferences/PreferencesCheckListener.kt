/*
 * Forwards each checked-state change of a compound button to the adapter, passing the bound
 * preference's id with the new checked value.
 */
package app.preferences

import android.widget.CompoundButton
import com.brilatix.entities.preferences.PreferencesEntity
import com.brilatix.modules.preferences.adapter.PreferencesAdapter

class PreferencesCheckListener(
    private val provider: PreferencesAdapter,
    private val preference: PreferencesEntity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(v: CompoundButton, isChecked: Boolean) {
        provider.onClick(preference.id, isChecked)
    }
}
