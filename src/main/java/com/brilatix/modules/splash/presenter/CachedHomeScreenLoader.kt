/*
 * Fetches five cached home screen parts for cacheKey through the presenter, waits for all of them
 * and passes one combined HomeScreenData flagged as loaded from cache to onSuccess. Any failure is
 * logged and sent to onError instead, with each callback run through presenter.inMain on the given
 * scope.
 */
package com.brilatix.modules.splash.presenter

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Loads the home screen data from local cache in parallel.
 */
class CachedHomeScreenLoader(
    private val presenter: SplashPresenter,
    private val cacheKey: String,
    private val onSuccess: (SplashPresenter.HomeScreenData) -> Unit,
    private val onError: (Throwable) -> Unit
) {

    suspend fun load(scope: CoroutineScope) {
        try {
            // All five loads are started before any is awaited, so they can run side by side
            // rather than one after another.
            val themeDeferred = presenter.asyncCoroutine { presenter.themeRepository.loadCachedTheme(cacheKey) }
            val quickButtonsDeferred = presenter.asyncCoroutine { presenter.utilityButtonsRepository.loadCachedUtilityButtons(cacheKey) }
            val homeContentDeferred = presenter.asyncCoroutine { presenter.getCachedHomeContent(cacheKey) }
            val promotedArticleDeferred = presenter.asyncCoroutine { presenter.getCachedPromotedContent(cacheKey) }
            val spotlightsDeferred = presenter.asyncCoroutine { presenter.getCachedHomeSpotlightContent(cacheKey) }

            // Every load is awaited in a fixed order, and a throw from any of them skips the rest
            // and goes to the catch block.
            val theme = themeDeferred.await()
            val traits = quickButtonsDeferred.await()
            val homeContents = homeContentDeferred.await()
            val promotedArticle = promotedArticleDeferred.await()
            val spotlightsItems = spotlightsDeferred.await()

            presenter.inMain(scope) {
                // Only the first cached promoted article is kept, or null when that list is empty.
                onSuccess(
                    SplashPresenter.HomeScreenData(
                        themeEntity = theme,
                        traits = traits,
                        homeContents = homeContents,
                        promotedArticle = promotedArticle.firstOrNull(),
                        spotlightsItems = spotlightsItems,
                        isLoadedFromCache = true
                    )
                )
            }
        } catch (th: Throwable) {
            Timber.e(th, "Unable to load cached home screen content")
            presenter.inMain(scope) { onError(th) }
        }
    }
}
