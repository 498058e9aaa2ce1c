/*
 * Fetches office priorities, approval statuses, company agreements and office requests through the
 * presenter's repository, then passes the combined results to the presenter's view inside the
 * given scope. Each of the four fetches is started with the presenter's asyncCoroutine before any
 * result is awaited. All four are awaited before the view is touched. The loading indicator is
 * hidden on both the success path and the failure path.
 */
package app.garvarel

import com.brilatix.core.data.repository.Status
import com.brilatix.entities.garvarel.GetOfficeRequestEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.entities.garvarel.OfficeMetadataEntity
import com.brilatix.modules.officecapacitynative.presenter.GarvaRelPresenter
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * The metadata and date are not read here; they are passed unchanged to the view.
 */
class GarvaRelLoader(
    private val presenter: GarvaRelPresenter,
    private val request: GetOfficeRequestEntity,
    private val metadata: OfficeMetadataEntity,
    private val date: Date,
) {
    suspend fun load(scope: CoroutineScope) {
        try {
            val prioritiesDeferred = presenter.asyncCoroutine {
                presenter.garvaRelRepository.getOfficePriorities()
            }
            val approvalsDeferred = presenter.asyncCoroutine {
                presenter.garvaRelRepository.getOfficeApprovalStatuses()
            }
            val agreementsDeferred = presenter.asyncCoroutine {
                presenter.garvaRelRepository.getOfficeAgreements(request.companyUuid.orEmpty())
            }
            val requestsDeferred = presenter.asyncCoroutine {
                // First emission that carries data and is no longer loading, or null if the flow ends first
                presenter.garvaRelRepository.getOfficeRequests(request).firstOrNull {
                    it.data != null && it.status != Status.LOADING
                }
            }

            // Awaiting in this order waits for the slowest fetch; a failure in any one goes to the
            // catch below.
            val priorities = prioritiesDeferred.await()
            val approvals = approvalsDeferred.await()
            val agreements = agreementsDeferred.await()
            val requests = requestsDeferred.await()

            presenter.inMain(scope) {
                presenter.view?.hideLoading()
                // If the requests flow ended with no qualifying emission, only the loading
                // indicator is hidden and no data is set.
                requests?.let { resource ->
                    presenter.view?.setRequestsData(
                        metadata,
                        resource.data,
                        priorities,
                        approvals,
                        date,
                        agreements.firstOrNull { it.type == "policy" }?.let {
                            // Only the first agreement whose type is "policy" is converted; with
                            // none, the view receives null.
                            OfficeAgreementPolicyEntity(
                                it.uuid,
                                it.description,
                                it.isRequired,
                                it.type
                            )
                        }
                    )
                }
            }
        } catch (throwable: Throwable) {
            // No data reaches the view on this path.
            Timber.e(throwable, "Unable to load requests data")
            presenter.inMain(scope) {
                presenter.view?.hideLoading()
            }
        }
    }
}
