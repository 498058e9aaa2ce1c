package com.brilatix.modules.password.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.entities.building.BuildingEntity
import timber.log.Timber

/**
 * Handles one buildings result of the sign-in preload on the main thread: a success stores the
 * buildings and continues with the callback, an error shows the sign-in error.
 */
class LoadBuildingsResultCoroutine(
    private val resource: Resource<*>,
    private val presenter: PasswordPresenter,
    private val callback: () -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        when (resource.status) {
            Status.SUCCESS -> {
                presenter.buildings = resource.data as? List<BuildingEntity>
                callback()
            }

            Status.ERROR -> {
                Timber.e(resource.error, "Error while loading buildings")
                presenter.view?.showError()
            }

            else -> {}
        }
    }
}
