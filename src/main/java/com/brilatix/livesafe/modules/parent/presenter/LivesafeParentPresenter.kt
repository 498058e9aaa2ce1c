/*
 * Collects a flow of loading, success and error resources for the default building's organization,
 * and keeps the organization from the latest success for the report-incident route. Collection
 * runs on the io dispatcher. Each emission is handled on main before the view is touched. bindView
 * must come before onViewCreated for loading updates to reach the screen, but organization is
 * stored whether or not a view is bound.
 */
package com.brilatix.livesafe.modules.parent.presenter

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.livesafe.data.organizations.entities.Organization
import com.brilatix.livesafe.modules.parent.contract.LivesafeParentContract
import com.brilatix.livesafe.services.OrganizationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Loads the organization of the default building when the view is created; the report-incident
 * screen opens with it once it has arrived.
 */
class LivesafeParentPresenter @Inject constructor(
    private val router: LivesafeParentContract.Router,
    private val organizationRepository: OrganizationRepository,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    @DefaultCoroutineScope private val coroutineScope: CoroutineScope,
    @DefaultDispatchersProvider private val dispatchersProvider: DispatchersProvider
) : LivesafeParentContract.Presenter {

    /**
     * Nullable so that view calls made before bindView or after unbindView do nothing.
     */
    private var view: LivesafeParentContract.View? = null

    /**
     * Written only inside the main-dispatcher block and read by handleReportIncidentClick; it
     * stays null until the first SUCCESS.
     */
    private var organization: Organization? = null

    override fun loadLocalization(keys: List<String>?) {

    }

    override fun onViewCreated() {
        // Nothing here cancels this coroutine: unbindView only clears the view, so later emissions
        // still update organization.
        coLaunchCoroutine(coroutineScope, dispatcher = dispatchersProvider.io) {
            try {
                organizationRepository.getOrganizationByBuildingUuid(defaultBuildingUuidProvider.getDefaultBuildingUuid())
                    .collect { resource ->
                        withContext(dispatchersProvider.main) {
                            when (resource.status) {
                                Status.LOADING -> view?.showLoading()
                                Status.SUCCESS -> {
                                    // Each SUCCESS replaces the previous value. If data is null,
                                    // it resets organization to null and report clicks stop doing
                                    // anything.
                                    organization = resource.data
                                    view?.hideLoading()
                                }
                                Status.ERROR -> {
                                    // An ERROR keeps any organization from an earlier success;
                                    // only the loading state is cleared.
                                    Timber.e(resource.error)
                                    view?.hideLoading()
                                }
                            }
                        }
                    }
            } catch (e: Exception) {
                // Exceptions from the repository call or from collecting are only logged, and
                // organization keeps whatever it last held.
                Timber.e(e)
            }
        }
    }

    /**
     * Without the organization there is nothing to report to, so the click does nothing.
     */
    override fun handleReportIncidentClick() {
        organization?.let { router.openReportIncident(it) }
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        view = null
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that is not a LivesafeParentContract.View is stored as null rather than throwing,
        // so later view calls become no-ops.
        this.view = view as? LivesafeParentContract.View
    }
}
