/*
 * Chooses the splash screen's next step. It requests the auth token, sends unconfirmed users to
 * code entry, and otherwise asks the presenter to load home content. Any throwable from these
 * steps goes to onEmptyToken.
 */
package com.brilatix.modules.splash.presenter

import android.graphics.Bitmap
import android.view.View
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink
import timber.log.Timber

internal suspend fun checkTokenAndOpenHome(
    presenter: SplashPresenter,
    viewsAndTitles: Map<View, String>,
    backgroundBitmap: Bitmap?,
    bundleExtraParams: BranchDeepLink?,
    hasAccessTokenAndUserWasActiveWithinTheLastToMonths: Boolean,
    manualBuildingSwitch: Boolean,
    preloadedHomeData: PreloadedHomeData
) {
    try {
        // The result is discarded; only whether this call throws affects the flow.
        presenter.authRepository.getAuthToken()

        // check if the code was already verified
        val confirmed = presenter.segmentData?.userInfoEntity?.confirmed == 1
        val verifiedCode = presenter.sharedPreferences.getBoolean("verifiedCode", false)
        // Code entry is skipped when segment data marks the user confirmed (value 1) or the stored
        // verifiedCode flag is true. Missing segment data counts as unconfirmed.
        if (!confirmed && !verifiedCode) {
            presenter.router.openEnterCode()
            return
        }

        Timber.d("Token found. Open main screen")
        presenter.loadHomeScreenContent(
            viewsAndTitles,
            backgroundBitmap,
            bundleExtraParams,
            hasAccessTokenAndUserWasActiveWithinTheLastToMonths,
            manualBuildingSwitch,
            preloadedHomeData
        )
    } catch (exception: Throwable) {
        // This also catches failures from openEnterCode and loadHomeScreenContent, not only a
        // missing token.
        Timber.e(exception, "No token found. Check V1 database values.")
        presenter.onEmptyToken()
    }
}
