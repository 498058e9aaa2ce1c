/*
 * Forwards a tapped module's trait to the home presenter, together with the fragment's arguments
 * and whether that trait needs a connection.
 */
package app.home.handlers

import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.utils.entities.isConnectionRequired

class ModuleClickAction(
    private val fragment: HomeFragment
) : (TraitEntity) -> Unit {

    override fun invoke(traitEntity: TraitEntity) {
        fragment.presenter.handleModuleClick(
            traitEntity, fragment.arguments, traitEntity.isConnectionRequired()
        )
    }
}
