/*
 * Turns a list item click, given as an item id and its checked state, into a presenter call.
 */
package com.brilatix.modules.preferences.view

class PreferenceClickListener(private val fragment: PreferencesFragment) : Function2<Long, Boolean, Unit>  {

    override fun invoke(id: Long, checked: Boolean) {
        fragment.presenter.handlePreferenceClick(id, checked)
    }

}
