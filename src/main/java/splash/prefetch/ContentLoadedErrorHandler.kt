/*
 * Serves as a (Throwable) -> Unit callback that turns a loading failure into a normal hand-off: it
 * logs the error, packs the values captured at construction into a Bundle, and passes that Bundle
 * with the shared elements to the presenter's onContentLoaded.
 */
package splash.prefetch

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.splash.presenter.SplashPresenter
import timber.log.Timber

/**
 * Error handler that logs the failure and still forwards the captured content to
 * [SplashPresenter.onContentLoaded].
 */
class ContentLoadedErrorHandler(
    val backgroundBitmap: Bitmap,
    val preloadedData: PreloadedHomeData,
    val deepLink: BranchDeepLink,
    val presenter: SplashPresenter,
    val sharedElements: Map<View, String>,
    val manualBuildingSwitch: Boolean
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
        // Keys are matched by string wherever this Bundle is read, so keep them exactly as
        // written.
        val data = Bundle().apply {
            putParcelable("backroundBitmap", backgroundBitmap)
            putSerializableExtra(deepLink, "deeplink_params")
            putParcelable("preloaded_home_data", preloadedData)
            putBoolean("extra_manual_building_switch", manualBuildingSwitch)
        }
        presenter.onContentLoaded(sharedElements, data)
    }
}
