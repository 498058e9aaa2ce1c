/*
 * Shows the onboarding PIN entry screen with a five-digit code field, a next button and an expiry
 * countdown. Dependencies come from the subcomponent obtained through the application context, and
 * the presenter supplies the localized texts and the digit count through setLocalization and
 * setPinCount. A filled code or a tap on next sends the code to the presenter. Its reply either
 * shows an error or asks the parent fragment, through DallanexCardCommunicator, to show the card
 * screen. A fifteen-minute CountDownTimer started in onViewCreated rewrites the expiry label on
 * each tick, navigates to DallanexRegisterFragment when it runs out, and is cancelled in
 * onDestroyView.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin.view

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getSelectableItemBackgroundDrawable
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentDallanexPinBinding
import com.brilatix.mobileaccess.modules.dallanex.pin.DallanexCardCommunicator
import com.brilatix.mobileaccess.modules.dallanex.pin.contract.DallanexPinContract
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinComponentProvider
import com.brilatix.mobileaccess.modules.dallanex.pin.presenter.DallanexPinPresenter
import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment
import com.brilatix.mobileaccess.utils.COUNT_DOWN_INTERVAL
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable

import java.util.concurrent.TimeUnit

class DallanexPinFragment : BaseFragment<DallanexPinPresenter, DallanexPinContract.View, FragmentDallanexPinBinding>(), DallanexPinContract.View {
    companion object {
        fun newInstance(): DallanexPinFragment {
            return DallanexPinFragment()
        }
    }

    /**
     * Holds the last map passed to setLocalization; it stays null until the presenter delivers the
     * texts, so onViewCreated may find nothing to show yet.
     */
    private var localization: Map<String, String>? = null
    private val timerFormat = "%02d:%02d"
    /**
     * Fifteen minutes is 900000 ms, the full span the countdown runs.
     */
    private val timerDurationMillis = TimeUnit.MINUTES.toMillis(15L)
    private var timer: CountDownTimer? = null
    /**
     * Set only when the parent fragment implements DallanexCardCommunicator; when it is null,
     * showDallanexCardFragment does nothing.
     */
    private var cardCommunicator: DallanexCardCommunicator? = null

    /**
     * Built on first access, which requireActivity allows only while the fragment is attached; the
     * cast throws ClassCastException if the application does not implement
     * DallanexPinComponentProvider.
     */
    private val component by lazy {
        (requireActivity().applicationContext as DallanexPinComponentProvider).provideDallanexPinComponent(this)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun getLocalizationKeys(): List<String> = listOf(
            "dallanex_screen_dallanex_pin_screen_title",
            "dallanex_screen_dallanex_pin_screen_description",
            "dallanex_screen_dallanex_pin_screen_pin_exrire_in"
        )

    override val viewForBind: DallanexPinContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDallanexPinBinding
        get() = FragmentDallanexPinBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardCommunicator = (parentFragment as? DallanexCardCommunicator)

        binding.pinTitle.text = localization?.get("dallanex_screen_dallanex_pin_screen_title")
        binding.description.text = localization?.get("dallanex_screen_dallanex_pin_screen_description")
        // Filling every digit submits the code at once, and a tap on next submits the same code
        // again; each submission is a separate registerUserWithPin call.
        binding.codeView.apply {
            setCodeFilledListener {
                presenter.handleNextClick(binding.codeView.code)
            }
        }
        binding.next.apply {
            // The -state_enabled entry matches while the button is disabled and gives the inactive
            // colour; the enabled entry gives the brand colour, both with the default corner
            // radius.
            background = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(R.dimen.default_corners_radius, ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive))
                )
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    requireContext().getCornerDrawable(R.dimen.default_corners_radius, ContextCompat.getColor(requireContext(), R.color.mobile_access))
                )
            }
            foreground = context.getSelectableItemBackgroundDrawable()
            // Sends whatever the code view holds when tapped, even if fewer than five digits are
            // filled.
            setOnClickListener {
                presenter.handleNextClick(binding.codeView.code)
            }
        }
        // Starts the countdown each time the view is created; the contract's startTimer reaches
        // this same method.
        startTimer()
    }

    override fun applyColors() {
        val textColor = colorsProvider.defaultTextColor
        textColor.setColorToViews(binding.pinTitle, binding.description, binding.pinExpiresIn)
    }

    override fun applyFonts() {
        fontsProvider.headerFont.applyToViews(binding.pinTitle)
        fontsProvider.bodyFont.applyToViews(binding.description, binding.errorPinText, binding.pinExpiresIn, binding.next)

    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun startTimer() {
        // Counts down from timerDurationMillis in COUNT_DOWN_INTERVAL steps, calling onTick each
        // step and onFinish once at the end.
        timer = object : CountDownTimer(timerDurationMillis, COUNT_DOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into minutes and leftover seconds: for 754000 ms,
                // toMinutes gives 12 and toSeconds gives 754, and 754 minus 720 leaves 34, so the
                // label ends in 12:34.
                binding.pinExpiresIn.text = "${localization?.get("dallanex_screen_dallanex_pin_screen_pin_exrire_in")} " +
                        String.format(
                            timerFormat, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES
                                .toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                        )
            }

            // When the fifteen minutes run out, the PIN screen is replaced by the register screen.
            override fun onFinish() {
                navigateToFragment(
                    DallanexRegisterFragment.newInstance()
                )
            }

        }
        timer?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further onTick and onFinish calls, which use binding and navigation,
        // once the view is gone.
        timer?.cancel()
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        // The expiry label gets only its prefix here; the next tick appends the remaining time.
        binding.pinTitle?.text = texts["dallanex_screen_dallanex_pin_screen_title"]
        binding.description?.text = texts["dallanex_screen_dallanex_pin_screen_description"]
        binding.pinExpiresIn?.text = texts["dallanex_screen_dallanex_pin_screen_pin_exrire_in"]
    }

    override fun setPinCount(count: Int) {
        binding.codeView.setCount(5)
    }

    override fun showError(error: String) {
        binding.errorPinText.text = error
        binding.errorPin.setVisible(true)
    }

    /**
     * Leaves navigation to the parent fragment; without a communicator, a successful registration
     * shows nothing new.
     */
    override fun showDallanexCardFragment() {
        cardCommunicator?.showCardFragment()
    }

    override fun hideError() {
        // Hides the error block, which showError made visible together with its message.
        binding.errorPin.setVisible(false)
    }
}
