package app.home.handlers

import android.view.View
import com.brilatix.modules.home.view.HomeFragment

class HomeClickListener(
    private val fragment: HomeFragment,
    private val type: Int
) : View.OnClickListener {

    // Type 0 hides the cache banner, any other type opens all modules
    override fun onClick(view: View) {
        // Any type other than 0 opens all modules, so an unexpected value never hides the banner.
        when (type) {
            0 -> {
                fragment.hideCacheBanner()
            }
            else -> {
                // The false flag is passed unchanged on every click.
                fragment.presenter.handleOpenAllModulesClick(fragment.arguments, false)
            }
        }
    }
}
