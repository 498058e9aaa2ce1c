/*
 * Shows the screen that ends sign-up or a password reset, and picks its texts from a flag that
 * newInstance stores in the arguments. Clicks and back navigation are handed to the presenter,
 * which is injected through a lazily built component. loadThemeImages turns the theme into
 * background and logo bitmaps and passes them back to presenter.openMainAppScreen. In this one
 * step the view calls back into the presenter that drives it.
 */
package com.brilatix.modules.signup.congrats.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentSignUpCongratsBinding
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.congrats.contract.CongratsContract
import com.brilatix.modules.signup.congrats.di.CongratsComponent
import com.brilatix.modules.signup.congrats.di.DaggerCongratsComponent
import com.brilatix.modules.signup.congrats.presenter.CongratsPresenter
import com.brilatix.utils.extensions.loadThemeImagesForSplash

class CongratsFragment : BaseSignUpFragment<CongratsPresenter, CongratsContract.View, FragmentSignUpCongratsBinding>(),
    CongratsContract.View {

    /**
     * Built on first access. That access needs the fragment attached to an activity whose
     * application is HqoApplication, and later injections reuse the same component.
     */
    private val component: CongratsComponent by lazy {
        DaggerCongratsComponent
            .factory()
            .create(
                (activity?.application as HqoApplication).component,
                fragment = this
            )
    }

    override fun injectDependencies() {
        component.inject(fragment = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.go.apply {
            // Gives the go button a ripple background in primaryColor, and its clicks go only to
            // the presenter.
            background = requireContext().getRippleDrawable(primaryColor)
            setOnClickListener {
                presenter.handleGoClick()
            }
        }
    }

    override fun onNavigateBack() {
        presenter.handleNavigationBack()
    }

    override fun applyColors() {
        super.applyColors()
        setColorToViews(colorsProvider.defaultTextColor, binding.title, binding.description)
    }

    override fun applyFonts() {
        super.applyFonts()

        fontsProvider.titleFont.applyToViews(binding.title)
        fontsProvider.bodyFont.applyToViews(binding.description, binding.go)
    }

    override fun handleBackButtonClick(isMenuHomeButton: Boolean) = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpCongratsBinding get() =
        FragmentSignUpCongratsBinding::inflate

    override val viewForBind get() = this

    override val cancelView: TextView? get() = null

    override val toolbarId get() = R.id.toolbar
    override fun getLocalizationKeys(): List<String> = listOf(
        "signup_congratulations",
        "auth_account_was_created_successfully",
        "Cancel",
        "login_Lets_go",
        "auth_Login",
        "auth_password_saved_successfully"
    )

    /**
     * Keeps the map in localizedStrings and chooses keys by the forgot-password flag, which counts
     * as false when arguments are missing. True shows auth_password_saved_successfully and
     * auth_Login; false shows auth_account_was_created_successfully and login_Lets_go. A key
     * missing from texts sets the view text to null.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedStrings = texts

        binding.title?.text = texts["signup_congratulations"]
        binding.description?.text = texts[getIfOrElse(
                arguments?.getBoolean(COMING_FROM_FORGOT_PASSWORD, false)
                    ?: false, "auth_password_saved_successfully", "auth_account_was_created_successfully"
            )]
        binding.go?.text = texts[
            getIfOrElse(
                arguments?.getBoolean(COMING_FROM_FORGOT_PASSWORD, false)
                    ?: false, "auth_Login", "login_Lets_go"
            )
        ]

    }

    /**
     * With a null theme (no theme cached or served, as after a password reset on a fresh install)
     * the main screen opens without theme images.
     */
    override fun loadThemeImages(themeEntity: ThemeEntity?, preloadedHomeData: PreloadedHomeData?) =
        themeEntity?.let {
            // The bitmaps arrive in the callback and either may be null. They are passed to
            // openMainAppScreen together with the unchanged preloaded data.
            it.loadThemeImagesForSplash(requireContext()) { background: Bitmap?, logo: Bitmap? ->
                presenter.openMainAppScreen(background, logo, preloadedHomeData)
            }
        } ?: presenter.openMainAppScreen(null, null, preloadedHomeData)

    /**
     * Loading is shown through the hosting activity's progress indicator rather than inside this
     * layout.
     */
    override fun showLoading() = showActivityProgress(true)

    override fun hideLoading() = showActivityProgress(false)

    companion object {
        private const val COMING_FROM_FORGOT_PASSWORD = "coming_from_forgot_password"

        // Stores the flag in arguments, which Android keeps when the fragment is re-created, so
        // setLocalization can still read it later.
        fun newInstance(comingFromForgotPassword: Boolean) = CongratsFragment().apply {
            arguments = bundleOf(
                COMING_FROM_FORGOT_PASSWORD to comingFromForgotPassword
            )
        }
    }
}
