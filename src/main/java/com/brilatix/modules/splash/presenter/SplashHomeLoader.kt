package com.brilatix.modules.splash.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.splash.presenter.SplashPresenter.HomeScreenData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * Loads the theme (preloaded one if available), the utility buttons, and the remote home,
 * promoted and spotlight content, and combines them into a [HomeScreenData] result.
 *
 * Every combined result is passed to the success callback on the main thread; any failure
 * is logged and passed to the error callback on the main thread.
 */
class SplashHomeLoader(
    private val data: PreloadedHomeData?,
    private val presenter: SplashPresenter,
    private val buildingUuid: String,
    private val onSuccess: (HomeScreenData) -> Unit,
    private val onError: (Throwable) -> Unit
) {

    suspend fun load(scope: CoroutineScope) {
        try {
            // A preloaded theme becomes a single-value flow, so the repository is only asked for
            // the theme when none was preloaded.
            val themeSource = data?.theme?.let { flowOf(Resource.success(it)) }
                ?: presenter.themeRepository.loadTheme(buildingUuid)
            // Skipping LOADING means the first theme value reaching combine is a final success or
            // error, so a load in progress never produces a result.
            val theme = themeSource.dropWhile { it.status == Status.LOADING }

            val homeContent =
                presenter.utilityButtonsRepository.loadUtilityButtons(buildingUuid)
                    .dropWhile { it.status == Status.LOADING }

            // This flow and the spotlight flow get no LOADING filter, and their values go into the
            // result as they are.
            val promotedContent = presenter.getRemoteHomeContent(buildingUuid)

            val categoryInfo = presenter.getRemoteHomePromotedContent(buildingUuid).dropWhile {
                it.status == Status.LOADING
            }

            val spotlight = presenter.getRemoteHomeSpotlightContent(buildingUuid)

            // combine emits only after every flow has emitted once, then again on each new value
            // from any of them, so onSuccess may run several times.
            combine(
                theme,
                homeContent,
                promotedContent,
                categoryInfo,
                spotlight
            ) { themeResponse, contentResponse, promotedContentResponse, categoryInfoResponse, spotlightContentResponse ->
                HomeScreenData(
                    themeResponse.data,
                    contentResponse.data,
                    promotedContentResponse,
                    categoryInfoResponse.data,
                    spotlightContentResponse,
                    false
                )
            }.collect { homeData ->
                presenter.inMain(scope) { onSuccess(homeData) }
            }
        } catch (e: Throwable) {
            // Catching Throwable also catches cancellation, so a cancelled scope still logs and
            // reaches onError.
            Timber.e(e, "Unable to load home content")
            presenter.inMain(scope) { onError(e) }
        }
    }
}
