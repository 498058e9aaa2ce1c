/*
 * Turns list row taps into presenter calls: a non-null license entity goes to the fragment's
 * presenter, and a null one is ignored.
 */
package com.brilatix.modules.opensourcelicenses.view

import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity

class ItemClickHandler(private val fragment: OpenSourceLicensesFragment) :
    Function1<OpenSourceLicenseEntity?, Unit> {

    override fun invoke(openSourceItem: OpenSourceLicenseEntity?) {
        openSourceItem?.run {
            fragment.presenter.handleItemClick(this)
        }
    }
}
