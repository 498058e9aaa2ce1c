/*
 * Shows the password step of sign-in: a password field, a button that stays disabled until the
 * field holds non-blank text, and show, forgot-password and cancel actions. Clicks, field
 * submission and the show toggle go to listener objects that receive this fragment. The presenter
 * drives the screen back through showLoading, hideLoading, showError and showNoInternetDialog.
 * Localized texts arrive through setLocalization and are kept for the later no-internet dialog.
 * The email travels in the arguments that getInstance sets.
 */
package com.brilatix.modules.password.view

import android.R.attr.state_enabled
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import app.password.clicks.PasswordButtonClickListener
import app.password.clicks.PasswordNextLambda
import app.password.clicks.PasswordVisibilityClickListener
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.TextWatcherAdapter
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.getLong
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.onSubmit
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setHintSpannableString
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentPasswordBinding
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.password.contract.PasswordContract
import com.brilatix.modules.password.di.DaggerPasswordComponent
import com.brilatix.modules.password.di.PasswordComponent
import com.brilatix.modules.password.presenter.PasswordPresenter
import com.brilatix.modules.updatepassword.view.UpdatePasswordResultDialogFragment
import com.brilatix.utils.extensions.disableCopyPasteInRelease
import com.brilatix.utils.extensions.loadThemeImagesForSplash
import textutil.isBlank

class PasswordFragment : BaseToolbarFragment<PasswordPresenter, PasswordContract.View, FragmentPasswordBinding>(),
        PasswordContract.View {

        /**
         * Returns the shared singleton, so no new function object is built on each access.
         */
        override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPasswordBinding
                get() = FragmentPasswordBindingInflater

        /**
         * Empty string, never null, when there are no arguments or the EMAIL_AUTH key is missing.
         */
        val email: String
                get() = arguments?.getString(EMAIL_AUTH).orEmpty()

        /**
         * Stays null until setLocalization runs; until then showNoInternetDialog passes null for
         * all three dialog texts.
         */
        internal var localizedTexts: Map<String, String>? = null

        /**
         * Built on first use, which is injectDependencies; a null activity or an application that
         * is not HqoApplication makes the cast throw.
         */
        private val daggerComponent: PasswordComponent by lazy {
                DaggerPasswordComponent.factory().create((activity?.application as HqoApplication).component, this)
        }

        override fun injectDependencies() = daggerComponent.inject(this)

        /**
         * These keys cover the texts read by setLocalization, by showNoInternetDialog and by the
         * toolbar's back-button description.
         */
        override fun getLocalizationKeys() = listOf(
                "Cancel", "auth_Welcome_back", "login_Password",
                "auth_tap_to_type_password", "error_invalid_user", "login_Lets_go", "login_Forgot_Password",
                "auth_show", "auth_hide", "constants_Uh_Oh", "work_order_try_later_error_message", "OK",
                "Accessibility_back_button"
        )

        override val toolbarId: Int = R.id.toolbar
        /**
         * The toggle, cancel and forgot-password texts and the back icon use the default text
         * color, while nextLayout's background is tinted with primaryColor.
         */
        override fun applyColors() {
                val color = colorsProvider.defaultTextColor

                color.setColorToViews(
                        binding.passwordToggleButton,
                        binding.cancel,
                        binding.forgotPasswordBtn
                )

                ViewCompat.setBackgroundTintList(binding.nextLayout, ColorStateList.valueOf(primaryColor))

                backIconColorId = colorsProvider.defaultTextColor
        }

        override fun applyFonts() {
                fontsProvider.titleFont.applyToViews(binding.passwordHeadline)
                fontsProvider.headerFont.applyToViews(binding.cancel)
                fontsProvider.bodyFont.applyToViews(
                        binding.passwordTitle,
                        binding.inputField,
                        binding.error,
                        binding.next,
                        binding.forgotPasswordBtn,
                        binding.passwordToggleButton
                )

        }

        override val viewForBind: PasswordContract.View
                get() = this

        /**
         * With a null theme nothing is loaded, so presenter.openSplash is not called from here.
         */
        override fun loadThemeImages(themeEntity: ThemeEntity?) {
                themeEntity?.let {
                        it.loadThemeImagesForSplash(requireContext()) { backgroundBitmap, logoBitmap ->
                                presenter.openSplash(backgroundBitmap, logoBitmap)
                        }
                }
        }

        /**
         * Reapplied on each resume, including a return to this screen from the back stack.
         */
        override fun onResume() {
                super.onResume()
                setDarkSystemBar(true)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)

                with(binding) {
                        // The status bar height becomes the toolbar's top padding; start, end and
                        // bottom padding keep their current values.
                        val statusBarHeight = requireContext().getStatusBarHeight()
                        toolbar.setPaddingRelative(
                        toolbar.paddingStart,
                        statusBarHeight,
                        toolbar.paddingEnd,
                        toolbar.paddingBottom
                        )
                        with(next) {
                                // When the button is disabled, the -state_enabled entry matches
                                // and shows the inactive color; when enabled, the second entry
                                // shows primaryColor. The TextWatcher below flips between them.
                                this.background = StateListDrawable().apply {
                                        val attemptButtonShape =
                                                requireContext()
                                                        .getCornerDrawable(R.dimen.default_corners_radius,
                                                                ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive))
                                        addState(intArrayOf(-state_enabled), attemptButtonShape)

                                        val correctButtonShape =
                                                requireContext()
                                                        .getCornerDrawable(R.dimen.default_corners_radius, primaryColor)
                                        addState(intArrayOf(state_enabled), correctButtonShape)
                                }

                                // The second argument selects which action the shared listener performs
                                setOnClickListener(PasswordButtonClickListener(this@PasswordFragment, 0))
                        }

                        // Uses the same listener class as passwordToggleButton and differs from it
                        // only in the selector argument.
                        forgotPasswordBtn.setOnClickListener(PasswordVisibilityClickListener(this@PasswordFragment, 0))

                        cancel.setOnClickListener(PasswordButtonClickListener(this@PasswordFragment, 1))

                        // Any edit hides the error that showError revealed. The button is enabled
                        // only for non-blank text, so a field holding just "   " leaves it
                        // disabled.
                        inputField.addTextChangedListener(object : TextWatcherAdapter {
                                override fun afterTextChanged(editable: Editable) {
                                        binding.next.isEnabled = !editable.isBlank()

                                        error.setVisible(false)
                                }
                        })

                        passwordToggleButton?.setOnClickListener(PasswordVisibilityClickListener(this@PasswordFragment, 1))

                        // The keyboard's Done action runs PasswordNextLambda with this fragment.
                        inputField.onSubmit(EditorInfo.IME_ACTION_DONE, func = PasswordNextLambda(this@PasswordFragment))

                        disableCopyPasteInRelease(binding.inputField)
                }
        }

        /**
         * A missing key sets that view's text to null, except for the hint, which falls back to
         * the string resource.
         */
        override fun setLocalization(localizedTexts: Map<String, String>) {
                this.localizedTexts = localizedTexts

                binding.cancel?.text = localizedTexts["Cancel"]
                binding.passwordHeadline?.text = localizedTexts["auth_Welcome_back"]
                binding.passwordTitle?.text = localizedTexts["login_Password"]
                binding.inputField?.let {
                        it.setHintSpannableString(localizedTexts["auth_tap_to_type_password"]
                              ?: getString(R.string.auth_tap_to_type_password),
                                R.dimen.text_size_14)
                }
                binding.error?.text = localizedTexts["error_invalid_user"]
                binding.next?.text = localizedTexts["login_Lets_go"]
                binding.forgotPasswordBtn?.text = localizedTexts["login_Forgot_Password"]
                binding.passwordToggleButton?.text = localizedTexts["auth_show"]

                // Gives the toolbar's navigation button its localized accessibility description.
                with(binding.toolbar) {
                        setNavigationContentDescription(localizedTexts["Accessibility_back_button"])
                }
        }

        /**
         * Uses unsafeBinding so the call does nothing when it is null instead of failing.
         * clearAnimation stops the endless rotation that showLoading started.
         */
        override fun hideLoading() {
                unsafeBinding?.let {
                        it.progressPassword.clearAnimation()
                        it.progressPassword.setVisible(false)
                        it.next.setVisible(true)
                }
        }

        /**
         * The error stays visible until the next text change in the field hides it.
         */
        override fun showError() {
                binding.error.setVisible(true)

                hideLoading()
        }

        /**
         * showNow adds the dialog at once under a fixed tag in the child fragment manager; the
         * loading state is then cleared so the button comes back.
         */
        override fun showNoInternetDialog() {
                UpdatePasswordResultDialogFragment.newInstance(
                        localizedTexts?.get("constants_Uh_Oh"),
                        localizedTexts?.get("work_order_try_later_error_message"),
                        localizedTexts?.get("OK"),
                        primaryColor,
                        false)
                        .showNow(childFragmentManager, NO_INTERNET_DIALOG_TAG)

                hideLoading()
        }

        /**
         * INVISIBLE rather than GONE keeps the button's space in the layout while the progress
         * view shows.
         */
        override fun showLoading() {
                binding.progressPassword.setVisible(true)

                binding.next.visibility = View.INVISIBLE
                with(binding.progressPassword) {
                        // A full turn about the view's centre (0.5 of its width and height). With
                        // a linear interpolator and INFINITE repeats the spin has no easing at
                        // each turn and runs until hideLoading clears it.
                        val rotate = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                                RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
                                interpolator = LinearInterpolator()
                                repeatCount = Animation.INFINITE
                                duration = this@PasswordFragment.resources.getLong(R.integer.button_progress_animation_duration)
                        }
                        startAnimation(rotate)
                }
        }

        /**
         * This screen does not follow connectivity changes; a missing connection reaches it only
         * through showNoInternetDialog.
         */
        override val subscribeToConnectivityChanges: Boolean get() = false

        companion object {
                private const val NO_INTERNET_DIALOG_TAG = "noInternetDialogTag"
                /**
                 * The one key shared by getInstance when writing and email when reading.
                 */
                const val EMAIL_AUTH = "EMAIL_AUTH"

                fun getInstance(email: String) = PasswordFragment().apply {
                        this.arguments = bundleOf(EMAIL_AUTH to email)
                }
        }
}
