/*
 * Turns the password screen's navigation requests into fragment transactions and activity calls,
 * each acting on the one injected PasswordFragment. Only finish checks whether that fragment still
 * has an activity.
 */
package com.brilatix.modules.password.router

import android.graphics.Bitmap
import android.os.Bundle
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.forgotpassword.verify.view.ForgotPasswordVerifyAccountFragment
import com.brilatix.modules.password.contract.PasswordContract
import com.brilatix.modules.password.view.PasswordFragment
import com.brilatix.modules.splash.view.SplashFragment
import javax.inject.Inject

class PasswordRouter @Inject constructor(
        private val fragment: PasswordFragment
) : PasswordContract.Router {
    /**
     * Passes both bitmaps, either of which may be null, and the preloaded data to SplashFragment
     * as parcelable arguments under these three keys.
     */
    override fun openMain(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?, preloadedHomeData: PreloadedHomeData) {
        fragment.navigateToFragment(SplashFragment.newInstance().apply {
            arguments = Bundle().apply {
                putParcelable("backroundBitmap", backgroundBitmap)
                putParcelable("logoBitmap", logoBitmap)
                putParcelable("preloaded_home_data", preloadedHomeData)
            }
        })
    }

    /**
     * Does nothing when the fragment has no activity; the elvis to Unit keeps this expression body
     * typed as Unit.
     */
    override fun finish() = fragment.activity?.finish() ?: Unit

    override fun navigateBack() {
        fragment.handleBackButtonClick()
    }

    override fun openVerifyAccount(email: String) {
        fragment.navigateToFragment(ForgotPasswordVerifyAccountFragment.newInstance(email), addToBackStack = true)
    }
}
