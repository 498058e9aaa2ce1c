/*
 * Switches the default building from a deep link's UUIDs, then asks the splash view to start
 * loading analytics info. Any failure is caught: missing UUIDs, a branch error or no matching
 * remote building. Loading then starts anyway without the link, passing tokenFlag where the
 * success path passes false.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.utils.extensions.coResolveIfOrElse
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink
import io.branch.referral.BranchError
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class BuildingSwitcher(
    val uuids: List<String>?,
    val branchError: BranchError?,
    val presenter: SplashPresenter,
    val buildingFlag: Boolean,
    val link: BranchDeepLink?,
    val data: PreloadedHomeData,
    val tokenFlag: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            coResolveIfOrElse(
                uuids.isNullOrEmpty() || branchError != null,
                { ->
                    throw NoSuchElementException("Building UUID is empty, branch error = ${branchError?.message}")
                },
                { ->
                    val buildings: List<BuildingEntity> =
                        presenter.buildingsPublicRepository.loadRemoteBuildings()
                    // intersect keeps the order of uuids, so the first requested UUID that also
                    // exists remotely wins; for example, uuids [a, b] with remote buildings [b, c]
                    // selects b.
                    val selected: String? =
                        uuids?.intersect(buildings.map { it.uuid })?.firstOrNull()
                    if (selected == null || selected.isBlank()) {
                        throw NoSuchElementException("No building with uuid $uuids")
                    }
                    // Only reached with a non-blank match; the exception above skips this and the
                    // success call below.
                    presenter.buildingsPublicRepository.updateDefaultBuildingUuid(selected, false)
                }
            )

            presenter.inMain(scope) {
                presenter.view?.startLoadInfoForSegmentAnalytics(
                    false,
                    buildingFlag,
                    link, data
                )
            }
        } catch (e: Throwable) {
            // Fall back to loading without a deep link
            Timber.e(e, "Unable to switch to building $uuids")
            // The safe call on view means a null view makes this fallback do nothing.
            presenter.inMain(scope) {
                presenter.view?.startLoadInfoForSegmentAnalytics(
                    tokenFlag,
                    buildingFlag,
                    null, data
                )
            }
        }
    }
}
