package com.brilatix.core.modules.view.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionInflater
import androidx.annotation.ColorInt
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.braze.Braze
import com.brilatix.core.modules.appboylistener.AppboyListener
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.connectivity.ConnectionMonitor
import javax.inject.Inject

/**
 * Base of the app's MVP fragments: inflates the view binding, lets the subclass inject itself, binds
 * the presenter to the view, applies fonts and colours and, when asked, reports connectivity
 * changes to the hosting activity.
 */
abstract class BaseFragment<PresenterType : BasePresenter, ViewType : BaseView, ViewBindingType : ViewBinding> :
    Fragment(), BaseView {

    @Inject
    lateinit var presenter: PresenterType

    @Inject
    lateinit var darklyListener: ForceDarklyListener

    @Inject
    lateinit var appboyListener: AppboyListener

    @Inject
    lateinit var primaryColorProvider: PrimaryColorProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var colorsProvider: ColorsProvider

    @Inject
    lateinit var connectionMonitor: ConnectionMonitor

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBindingType

    /**
     * The view the presenter is bound to, usually the fragment itself.
     */
    abstract val viewForBind: ViewType

    open val subscribeToConnectivityChanges: Boolean get() = false

    val primaryColor: Int get() = primaryColorProvider.getPrimaryColor(sharedPreferences, requireContext())

    private var _binding: ViewBindingType? = null

    /**
     * Valid between onCreateView and onDestroyView.
     */
    val binding: ViewBindingType get() = requireNotNull(_binding)

    /**
     * The binding, or null outside onCreateView..onDestroyView, for callbacks that can arrive after
     * the view is gone.
     */
    val unsafeBinding: ViewBindingType? get() = _binding

    private val connectivityObserver = Observer<Boolean> { isConnected ->
        (activity as? FragmentNavigator)?.onConnectionStatusChanged(isConnected)
    }

    open fun injectDependencies() {}

    open fun applyFonts() {}

    open fun applyColors() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injectDependencies()
        presenter.bindView(viewForBind)
        presenter.onViewCreated()
        applyFonts()
        applyColors()
        if (subscribeToConnectivityChanges) {
            connectionMonitor.monitorConnections(viewLifecycleOwner, connectivityObserver)
        }
    }

    override fun onDestroyView() {
        if (subscribeToConnectivityChanges) {
            connectionMonitor.removeConnectionMonitors(connectivityObserver)
        }
        presenter.onViewDestroyed()
        presenter.unbindView()
        super.onDestroyView()
        _binding = null
    }

    protected val navigator: FragmentNavigator? get() = activity as? FragmentNavigator

    fun showActivityProgress(show: Boolean = true, consumer: Any? = null) {
        navigator?.showActivityProgress(show, consumer)
    }

    fun setActivityProgressUnderActionBar() {
        navigator?.setActivityProgressUnderActionBar()
    }

    /**
     * The "sso_feature" LaunchDarkly flag, read from the client (it is never stored); null while
     * there is no client.
     */
    @Suppress("UNCHECKED_CAST")
    fun checkSsoSignInFlag(): Boolean? =
        darklyListener.getLaunchDarkly(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)
            ?.boolVariation("sso_feature", false)

    fun isActivityProgressShown(): Boolean = navigator?.isActivityProgressShown == true

    /** A changed LaunchDarkly flag's value, while this screen is resumed; screens that follow a flag override it. */
    open fun onFeatureFlagChanged(enabled: Boolean) = Unit

    /** As [onFeatureFlagChanged], for the listener registered on resume. */
    open fun onResumedFlagChanged(enabled: Boolean) = Unit

    fun navigateToFragment(
        fragment: Fragment,
        sharedElements: Map<View, String> = emptyMap(),
        addToBackStack: Boolean = false
    ) {
        navigator?.navigateToFragment(fragment, sharedElements, addToBackStack)
    }

    /**
     * The shared-element entry onto [view] (the move transition); with [waitForDraw] the entry is
     * held until the view is first drawn, so the image it lands on is in place.
     */
    fun executeTransitionAnimation(view: View?, waitForDraw: Boolean = false) {
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        if (waitForDraw && view != null) {
            postponeEnterTransition()
            view.doOnPreDraw { startPostponedEnterTransition() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun initAppboy() {
        appboyListener.initAppboy(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)
    }

    fun startLaunchDarkly(
        userId: String,
        selectedBuildingUuid: String,
        primaryBuildingUuid: String,
        email: String,
        mobileKey: String
    ) = darklyListener.startLaunchDarkly(this, userId, selectedBuildingUuid, primaryBuildingUuid, email, mobileKey)

    /**
     * Identifies the signed-in user to Braze with their name, e-mail and the given attributes.
     */
    fun sendBrazeIdentify(
        uuid: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        properties: Map<String, Any?> = emptyMap()
    ) {
        val braze = Braze.getInstance(requireContext())
        braze.changeUser(uuid)
        braze.currentUser?.run {
            setFirstName(firstName)
            setLastName(lastName)
            setEmail(email)
            properties.forEach { (key, value) -> setCustomUserAttribute(key, value) }
        }
    }

    fun clearFragmentsBackStack() {
        navigator?.clearFragmentsBackStack()
    }

    fun setDarkSystemBar(isDark: Boolean) {
        navigator?.setDarkSystemBar(isDark)
    }

    fun setStatusBarColor(@ColorInt statusBarColor: Int) {
        navigator?.setStatusBarColor(statusBarColor)
    }
}
