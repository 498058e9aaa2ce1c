/*
 * Stores the checked state as validationEnabled, then refreshes the submit button alpha and the
 * error visibility, in that order.
 */
package com.brilatix.modules.officecapacitynative.create.view

class FlagChangedHandler(private val fragment: GarvaRelCreateFragment) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        fragment.validationEnabled = isChecked
        fragment.updateSubmitButtonAlpha()
        fragment.updateErrorVisibility()
    }
}
