/*
 * Deferred callback that, when invoked, stops the view's loading indicator and gives it the entity
 * list and partner-building flag; it does nothing while the presenter's view is null.
 */
package com.brilatix.modules.viewall.presenter

import com.brilatix.entities.trait.TraitEntity

class SetListLambda internal constructor(
    private val presenter: ViewAllModulesPresenter,
    private val entities: List<TraitEntity>,
    private val isPartnerBuilding: Boolean
) {

    operator fun invoke() {
        presenter.view?.hideLoading()
        presenter.view?.setList(entities, isPartnerBuilding)
    }
}
