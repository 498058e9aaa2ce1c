/*
 * Stores the chosen priority on the fragment and updates the submit button's alpha.
 */
package com.brilatix.modules.officecapacitynative.create.view

import androidx.core.view.isVisible
import com.brilatix.entities.garvarel.OfficePriorityEntity

class PrioritySelectedHandler(private val fragment: GarvaRelCreateFragment) : (OfficePriorityEntity) -> Unit {

    override fun invoke(priority: OfficePriorityEntity) {
        fragment.selectedPriority = priority
        fragment.updateSubmitButtonAlpha()

        // Error visibility is refreshed only while the priority error is showing; a null
        // priorityError view counts as hidden.
        if (fragment.binding.priorityError?.isVisible == true) {
            fragment.updateErrorVisibility()
        }
    }
}
