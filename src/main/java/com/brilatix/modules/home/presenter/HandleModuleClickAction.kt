/*
 * Wraps a module click as a no-argument callback that repeats the presenter's click with the same
 * entity, bundle and flag.
 */
package com.brilatix.modules.home.presenter

import android.os.Bundle
import com.brilatix.entities.trait.TraitEntity

class HandleModuleClickAction(
    private val presenter: HomePresenter,
    private val entity: TraitEntity,
    private val bundle: Bundle?,
    private val checkConnection: Boolean
) : () -> Unit {

    override fun invoke() {
        presenter.handleModuleClick(entity, bundle, checkConnection)
    }
}
