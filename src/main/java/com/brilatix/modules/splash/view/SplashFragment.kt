/*
 * Implements the view side of the splash contract and keeps the state shared by the calls that
 * build the splash screen. On view creation it picks a background bitmap from the launch bundle,
 * internal storage or the bundled default, and restores the launch flags. If the activity intent
 * carries a Branch link, it waits up to five seconds for Branch to resolve it before asking the
 * presenter to start loading analytics info. Its other overrides are contract callbacks: they set
 * up LaunchDarkly, Embrace and Braze user data, apply a theme, play an optional custom GIF logo,
 * and animate the bottom logo before shared elements go to the next screen. Background and logo
 * bitmaps are saved to internal storage so a later launch can show them before any network data
 * arrives.
 */
package com.brilatix.modules.splash.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import coil.ImageLoader
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.onAnimationEnd
import coil.request.repeatCount
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.getBitmapFromInternalStorage
import com.brilatix.core.utils.extensions.applyToDialog
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.core.utils.extensions.deleteFileFromInternalStorage
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.core.utils.extensions.runNotEmpty
import com.brilatix.core.utils.extensions.saveBitmapToInternalStorage
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentSplashBinding
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.splash.contract.SplashContract
import com.brilatix.modules.splash.di.DaggerSplashComponent
import com.brilatix.modules.splash.di.SplashComponent
import com.brilatix.modules.splash.presenter.HomeContentLoadedListener
import com.brilatix.modules.splash.presenter.SplashPresenter
import com.brilatix.modules.splash.presenter.startLoadingFlow
import com.brilatix.utils.extensions.isIntentWithBranchDeepLink
import com.brilatix.utils.themeprovider.ThemeProviderFactory
import io.branch.referral.Branch
import io.embrace.android.embracesdk.Embrace
import java.lang.reflect.Field
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

/**
 * View updates in the callbacks below go through unsafeBinding with safe calls, so a callback that
 * arrives after the view is destroyed skips them.
 */
class SplashFragment : BaseFragment<SplashPresenter, SplashContract.View, FragmentSplashBinding>(),
    SplashContract.View {

    /**
     * Last background applied by setSplashBackground. onStartLoaded puts it back on the background
     * image and passes it to presenter.loadContent, so it stays null only if no source produced a
     * bitmap.
     */
    private var splashBackground: Bitmap? = null
    /**
     * Set to true by checkSavedImage even when no stored bitmap is found. checkDeeplinkAndLoadInfo
     * passes it as the needLoadTheme argument, so onSegmentInfoLoaded asks for a background image
     * when the saved-image path ran.
     */
    private var backgroundLoaded = false

    /**
     * Used for the Branch deep-link wait and the logo flow; both coroutines run on
     * defaultDispatchersProvider.main because they touch views.
     */
    @Inject
    @DefaultCoroutineScope
    lateinit var defaultCoroutinesScope: CoroutineScope

    @Inject
    @DefaultDispatchersProvider
    lateinit var defaultDispatchersProvider: DispatchersProvider

    companion object {
        /**
         * Applied with matchEntire to a bare host, so the optional scheme part never matters; for
         * "eu.acmeapp.example" group 1 is "eu". The bare "acmeapp.example" has no leading dot
         * before the domain, so it does not match and the caller falls back to "www".
         */
        private val APP_DOMAIN_PATTERN = "^(?:https?:\\/\\/)?([a-zA-Z\\d-]+(\\.)?){0,}((?:\\.)acmeapp\\.example(?:\\/.*)?)".toRegex()

        /**
         * Bundle key read both by onViewCreated and by checkCanHideDefaultSplashImage.
         */
        const val FIRST_LOAD = "isFirstLoad"

        fun newInstance(): SplashFragment =
            SplashFragment()
    }

    /**
     * Built on first use from the application-wide component. The fragment must be attached,
     * because the cast of a null activity's application to HqoApplication throws.
     */
    private val componentLazy: SplashComponent by lazy {
        DaggerSplashComponent
            .factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    /**
     * Restored from the launch bundle in onViewCreated and passed on to each later loading step.
     */
    private var isFirstLoad: Boolean = false
    /**
     * Filled from the bundle or from the caller of startLoadInfoForSegmentAnalytics; when it is
     * null, checkDeeplinkAndLoadInfo may ask Branch for one.
     */
    private var deeplinkParams: BranchDeepLink? = null
    private var preloadedHomeData: PreloadedHomeData? = null
    private var localizationTexts: Map<String, String>? = null
    /**
     * Read once from the launch bundle and forwarded unchanged to presenter.loadContent.
     */
    private var manualBuildingSwitch: Boolean = false
    /**
     * Parent of the Branch wait coroutine only. It is replaced before each launch and cancelled in
     * onDestroyView, so cancelling it stops that wait without cancelling the shared scope.
     */
    private var deeplinkJob = Job()

    override val viewForBind: SplashContract.View get() = this
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding
        get() = { layoutInflater, viewGroup, boolean ->
            FragmentSplashBinding.inflate(layoutInflater, viewGroup, boolean)
        }

    /**
     * These keys are exactly the ones showConnectionErrorPopup looks up in localizationTexts.
     */
    override fun getLocalizationKeys(): List<String> =
        listOf("Oops", "constants_went_wrong", "Close")

    override fun applyColors() {
        // Do Nothing
    }

    override fun applyFonts() {
        // Do Nothing
    }

    override fun injectDependencies() {
        componentLazy.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending Branch wait so its callback cannot call requireActivity or the presenter
        // after the view is gone.
        deeplinkJob.cancel()
    }

    override fun setLocalization(texts: Map<String, String>) {
        // Stored for showConnectionErrorPopup; until this runs, the popup's title, message and
        // button text are null.
        localizationTexts = texts
    }

    override fun showConnectionErrorPopup() {
        // The dialog is not cancelable, so the Close button, which finishes the activity, is the
        // only way out.
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle(localizationTexts?.get("Oops"))
            .setMessage(localizationTexts?.get("constants_went_wrong"))
            .setPositiveButton(localizationTexts?.get("Close")) { _, _ -> requireActivity().finish() }
            .setCancelable(false)
            .create()
        fontsProvider.bodyFont.applyToDialog(dialog)
        dialog.show()
    }

    override fun startLoadInfoForSegmentAnalytics(
        isFirstLoad: Boolean,
        needLoadTheme: Boolean,
        deeplinkParams: BranchDeepLink?,
        preloadedHomeData: PreloadedHomeData?,
    ) {
        // Kept so later calls such as loadMainApplication can reuse the link.
        this.deeplinkParams = deeplinkParams
        presenter.startLoadInfoForSegmentAnalytics(
            isFirstLoad,
            needLoadTheme,
            deeplinkParams,
            preloadedHomeData
        )
        // Clearing the arguments makes checkCanHideDefaultSplashImage fall back to the isFirstLoad
        // field. If onViewCreated runs again, it goes down the saved-image path instead of reusing
        // the launch bitmaps.
        arguments?.clear()
    }

    /**
     * Needed because android_id is read from Settings.Secure for the app_uuid property below.
     */
    @SuppressLint("HardwareIds")
    override fun initLaunchDarklyAndSegmentAnalytics(
        loggedUser: UserInfoEntity?,
        defaultBuilding: BuildingEntity?,
        paymentCards: List<PaymentCardEntity>?,
        buildings: List<BuildingEntity>?,
        companyName: String?,
        completeCallback: () -> Unit,
    ) {
        val uuid = loggedUser?.uuid
        // Full identification needs both a user and its uuid; otherwise the else branch starts
        // LaunchDarkly with an empty user key.
        if (loggedUser != null && uuid != null) {
            initAppboy()
            // Looks for the VERSION_CODES constant whose value equals SDK_INT and takes the first
            // match. The fields are static, so the receiver passed to getInt is ignored (only the
            // int constants are read; a test runtime may add a field of another type). If nothing
            // matches, the name becomes "UNKNOWN".
            val apiLevelDescription: Field? =
                Build.VERSION_CODES::class.java.getFields().find { it.type == Int::class.javaPrimitiveType && it.getInt(Build.VERSION_CODES::class) == android.os.Build.VERSION.SDK_INT }
            val apiVersionName = apiLevelDescription?.name ?: "UNKNOWN"
            // Only the url of the stored environment or farm is used below; each is decoded from
            // JSON only when its preference key exists.
            val environment: EnvironmentEntity? =
                sharedPreferences.getString("selected_environment", null)
                    ?.let {
                        android.support.v4.media.session.StringBuilderFactory.fromJson(
                            it,
                            EnvironmentEntity::class.java
                        ) as EnvironmentEntity
                    }
            val manualFarm: FarmEntity? =
                sharedPreferences.getString("selected_farm", null)
                    ?.let { android.support.v4.media.session.StringBuilderFactory.fromJson(it, FarmEntity::class.java) as FarmEntity }
            val farmUrl = sharedPreferences.getString("whitelabelBaseUrl", null)
            val selectedLanguage = sharedPreferences.getSelectedLanguage()
            // Falls back to the device locale tag when no language has been chosen, for example
            // "en-US".
            val languageCode = selectedLanguage?.languageCode ?: Locale.getDefault().toLanguageTag()
            // Missing ids and email become empty strings because startLaunchDarkly receives them
            // as non-null strings.
            val buildingUuid = defaultBuilding?.uuid ?: ""
            val defaultBuildingUuid = loggedUser.defaultBuildingUuid ?: ""
            val defaultBuildingEmail = loggedUser.email ?: ""

            // Called before the Embrace and Braze setup, with the same user and building
            // identifiers as the properties map below.
            startLaunchDarkly(
                uuid,
                buildingUuid,
                defaultBuildingUuid,
                defaultBuildingEmail,
                "LAUNCHDARKLY_MOBILE_KEY_PLACEHOLDER"
            )

            // Gives the Embrace session the same uuid, email and display name that are sent to
            // Braze. A missing first or last name leaves an extra space in the name.
            Embrace.getInstance().setUserIdentifier(uuid)
            Embrace.getInstance().setUserEmail(loggedUser.email)
            Embrace.getInstance()
                .setUsername("${loggedUser.firstName ?: ""} ${loggedUser.lastName ?: ""}")
            Embrace.getInstance().addSessionProperty("whitelabel", "NORTHWIND", false)
            Embrace.getInstance().addSessionProperty("appIteration", "V2", false)
            // Device support is recorded as "true" or "false" from whether the default Bluetooth
            // and NFC adapters exist.
            Embrace.getInstance().addSessionProperty(
                "bluetooth supported",
                (BluetoothAdapter.getDefaultAdapter() != null).toString(),
                false
            )
            Embrace.getInstance().addSessionProperty(
                "nfc supported",
                (NfcAdapter.getDefaultAdapter(context) != null).toString(),
                false
            )

            // Priority order: the selected environment, then the selected farm, then the stored
            // whitelabel base URL, then the public default.
            val urlString = environment?.url ?: manualFarm?.url ?: farmUrl ?: "https://www.acmeapp.example"

            // A URL that OkHttp cannot parse yields null, and then no region property is added.
            urlString.toHttpUrlOrNull()?.let { url ->
                var region = "www"
                url.host.let { host ->
                    when {
                        // A host under the app domain gives its subdomain, for example
                        // "eu.acmeapp.example" gives "eu". The ".dev" case gives "farm" for
                        // "test.dev", and any other host, such as "api.other.example", is used
                        // whole.
                        host.endsWith("acmeapp.example") -> region =
                            APP_DOMAIN_PATTERN.matchEntire(host)
                                ?.groupValues
                                ?.getOrElse(1) { "www" }
                                ?: "www"
                        host.endsWith(".dev") -> region = "farm"
                        else -> region = host
                    }
                }
                Embrace.getInstance()
                    .addSessionProperty(
                        "region",
                        region,
                        false
                    )
            }

            // The map holds non-null values only, so every nullable user field is replaced by an
            // empty string, 0, false or an empty array before it is sent.
            val applicationProperties: MutableMap<String, Any> = mutableMapOf(
                "user_company_id" to loggedUser.companyUuid.orEmpty(),
                "user_company_name" to (companyName ?: "Acme"),
                "primaryBuildingId" to buildingUuid,
                "primaryBuildingName" to (defaultBuilding?.name ?: ""),
                "app_uuid" to Settings.Secure.getString(
                    requireContext().contentResolver,
                    "android_id"
                ),
                "app_version" to "23.06.27",
                "device_family" to android.os.Build.MANUFACTURER,
                "device_model" to android.os.Build.MODEL,
                "device_name" to android.os.Build.DEVICE,
                "os_name" to "Android",
                "os_version" to "${apiVersionName} - ${android.os.Build.VERSION.RELEASE}",
                "device_name" to android.os.Build.DEVICE,
                "internalUserId" to loggedUser.id,
                "uuid" to uuid,
                "name" to "${loggedUser.firstName ?: ""} ${loggedUser.lastName ?: ""}",
                "countryCode" to (loggedUser.state ?: ""),
                "region" to (loggedUser.state ?: ""),
                "city" to (loggedUser.city ?: ""),
                "signUpDate" to loggedUser.createdAt.orEmpty(),
                "companyUuid" to (loggedUser.companyUuid ?: ""),
                "jobTitle" to (loggedUser.jobTitle ?: ""),
                "phone" to (loggedUser.phone ?: ""),
                "zipCode" to loggedUser.zipCode.orEmpty(),
                "hidUserId" to (loggedUser.hidUserId ?: ""),
                "verified" to (loggedUser.confirmed ?: 0),
                "test" to (loggedUser.test ?: 0),
                "stripeCustomerId" to loggedUser.stripeCustomerId.orEmpty(),
                "deletedAt" to loggedUser.deletedAt.orEmpty(),
                "signUpAppBrand" to loggedUser.signUpAppBrand.orEmpty(),
                "roles" to (loggedUser.roles?.map { it.name }?.toTypedArray() ?: emptyArray()),
                "whitelabel" to (loggedUser.hqo ?: false),
                "buildingLocale" to languageCode,
                "totalBuildings" to (buildings?.size ?: 0),
                "buildingUuids" to (buildings?.map { it.uuid }?.toTypedArray() ?: emptyArray()),
                "buildingName" to (buildings?.map { it.name }?.toTypedArray() ?: emptyArray()),
                "activeAppBrand" to "northwind",
                "activePaymentTypes" to (paymentCards?.map { it.cardBrand }?.toTypedArray() ?: emptyArray())
            )
            // The identify call gets the user's name and email both as arguments and inside the
            // properties map.
            sendBrazeIdentify(uuid, loggedUser.firstName, loggedUser.lastName, loggedUser.email, applicationProperties)
        } else {
            // Anonymous or incomplete users still get Braze and LaunchDarkly set up, with whatever
            // building and email data is present.
            initAppboy()
            startLaunchDarkly(
                "",
                defaultBuilding?.uuid ?: "",
                loggedUser?.defaultBuildingUuid ?: "",
                loggedUser?.email ?: "",
                "LAUNCHDARKLY_MOBILE_KEY_PLACEHOLDER"
            )
        }

        // Runs on both branches, after the flag and analytics setup calls.
        completeCallback()
    }

    /**
     * Fades in the bottom logo and grows its width from the splash size to the home size. When the
     * animation ends, the presenter gets the shared elements for the screen transition.
     */
    override fun animateBottomLogo(
        animDuration: Long,
        sharedElements: Map<View, String>,
        bundle: Bundle,
    ) {
        // The progress bar is hidden first so it does not overlap the logo.
        unsafeBinding?.progressBar?.visibility = View.GONE
        AnimatorSet().apply {
            // Setting the duration on the outer set also sets it on each child, including the
            // nested set.
            duration = animDuration
            interpolator = LinearInterpolator()
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener {
                        unsafeBinding?.splashBottomLogo?.alpha = it.animatedValue as Float
                    }
                },
                AnimatorSet().apply {
                    // The size change starts after a third of the duration. With animDuration 900,
                    // the width grows from 297 ms to 1197 ms, while the fade ends at 900 ms.
                    startDelay = (animDuration * 0.33f).toLong()
                    playTogether(
                        ValueAnimator.ofInt(
                            resources.getDimensionPixelSize(R.dimen.splash_building_logo_width),
                            resources.getDimensionPixelSize(R.dimen.splash_building_logo_home_width)
                        ).apply {
                            addUpdateListener { animator ->
                                unsafeBinding?.splashBottomLogo?.updateLayoutParams {
                                    width = animator.animatedValue as Int
                                }
                            }
                        },
                        ValueAnimator.ofInt(
                            resources.getDimensionPixelSize(R.dimen.splash_building_logo_height),
                            resources.getDimensionPixelSize(R.dimen.splash_building_logo_height)
                        ).apply {
                            addUpdateListener { animator ->
                                unsafeBinding?.splashBottomLogo?.updateLayoutParams {
                                    height = animator.animatedValue as Int
                                }
                            }
                        }
                    )
                }
            )
            // Before the first frame, the bottom margin is set from the "homescreen-ui-refresh"
            // flag and the logo is made visible, so the fade starts from a laid-out view.
            doOnStart {
                unsafeBinding?.splashBottomLogo?.let { layout ->
                    with(layout) {
                        layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                            bottomMargin = sharedPreferences.getBoolean("homescreen-ui-refresh", false)
                                .getIfOrElse(
                                    layout.resources.getDimensionPixelSize(R.dimen.default_double_margin),
                                    layout.resources.getDimensionPixelSize(R.dimen.default_margin)
                                )
                        }
                        setVisible(true)
                    }
                }
            }
            // The drawer flag is resolved at the end and written into the same bundle that goes to
            // handleAnimationEnd.
            doOnEnd {
                val drawerV2 = shouldUseDrawerV2()
                bundle.putBoolean("extra_use_drawer_v2", drawerV2)
                presenter.handleAnimationEnd(sharedElements, bundle)
            }
            start()
        }
    }

    override fun showLoading() {
        // Do Nothing
    }

    override fun hideLoading() {
        // Do Nothing
    }

    /**
     * Suspends until a custom splash GIF has played once, and returns at once when there is no
     * custom splash. Load errors resume the caller with the error, and a cancelled request resumes
     * it with a CancellationException.
     */
    override suspend fun getLogoAnimationCompletable(
        logoUrl: String,
        hasCustomSplash: Boolean,
        hideCustomSplashWhenFinished: Boolean,
    ) = suspendCoroutine<Unit> { continuation ->
        if (hasCustomSplash) {
            unsafeBinding?.run {
                gifLayout?.visibility = View.VISIBLE
                // The ImageDecoder-based decoder lets Coil play animated images, which
                // onAnimationEnd depends on.
                val imageLoader = ImageLoader.Builder(requireContext())
                    .components {
                        add(ImageDecoderDecoder.Factory())
                    }
                    .build()
                val request = ImageRequest.Builder(logo.context)
                    .data(logoUrl)
                    .target(logo)
                    .listener(
                        onCancel = {
                            continuation.resumeWithException(CancellationException("Unable to load GIF"))
                        },
                        onError = { _, result ->
                            continuation.resumeWithException(result.throwable)
                        }
                    )
                    .repeatCount(0)
                    .onAnimationEnd {
                        // The GIF layout is hidden before resuming, so the next step sees the
                        // static splash underneath.
                        if (hideCustomSplashWhenFinished) {
                            gifLayout?.visibility = View.GONE
                        }
                        continuation.resume(Unit)
                    }
                    .build()
                imageLoader.enqueue(request)
            }
        } else {
            // Without a custom splash, the logo step completes immediately.
            continuation.resume(Unit)
        }
    }

    /**
     * Puts the stored background back and asks the presenter to load the home content. The logo
     * and background views are passed as shared elements, keyed by their transition names.
     */
    override fun onStartLoaded(
        isFirstLoad: Boolean,
    ) {
        unsafeBinding?.splashBgImage?.setImageBitmap(splashBackground)
        presenter.loadContent(
            splashBackground,
            unsafeBinding?.let {
                // If the binding is already gone, an empty map is sent instead of one that refers
                // to dead views.
                mapOf<View, String>(
                    it.splashBottomLogo to getString(R.string.transition_app_logo),
                    it.splashBgImage to getString(R.string.transition_screen_background)
                )
            }.orEmpty(),
            deeplinkParams,
            isFirstLoad,
            manualBuildingSwitch,
            preloadedHomeData
        )
    }

    /**
     * All background and argument handling waits for the presenter's can-hide answer. That answer
     * is passed to the callback as the Boolean it, and it decides whether the default image is
     * shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to false when the fragment was created without arguments.
        manualBuildingSwitch = arguments?.getBoolean("extra_manual_building_switch") ?: false
        checkCanHideDefaultSplashImage {
            try {
                // When the image may be hidden, no drawable is set; otherwise the bundled default
                // background is shown until a better bitmap arrives. Failures are only logged, so
                // loading continues.
                view.findViewById<ImageView>(R.id.splash_bg_image)
                    ?.setImageDrawable(
                        it.resolveIfOrElse(
                            { null },
                            { ContextCompat.getDrawable(requireContext(), R.drawable.ic_default_app_bg) }
                        )
                    )
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to set image drawable")
            }

            // A bitmap handed over in the bundle wins. Without one, the stored background is
            // tried, or the bundled default when the caller marked the background as empty.
            arguments?.let { bundle ->
                val background: Bitmap? = bundle.getParcelable("backroundBitmap")
                val splashBackgroundLogo: ImageView? = if (background != null) {
                    view.findViewById(R.id.splash_bg_image)
                } else null

                if (background != null && splashBackgroundLogo != null) {
                    setSplashBackground(splashBackgroundLogo, background, false)
                } else {
                    // Try to get saved image
                    checkSavedImage(
                        view,
                        it,
                        bundle.getBoolean("extra_is_empty_background_bitmap", false)
                    )
                }
                // A logo bitmap from the bundle is shown and also saved as the stored logo.
                bundle.getParcelable<Bitmap>("logoBitmap")?.let(this::setSplashBottomLogo)

                // Set inside the callback, so these fields are ready before
                // checkDeeplinkAndLoadInfo reads them.
                isFirstLoad = bundle.getBoolean(FIRST_LOAD, false)
                deeplinkParams = bundle.getSerializableExtra(BranchDeepLink::class.java, "deeplink_params")
            } ?: run {
                // With no arguments at all, only the stored background is tried.
                checkSavedImage(view, it, false)
            }

            // Read outside the bundle block and stays null when there are no arguments.
            preloadedHomeData = arguments?.getParcelable("preloaded_home_data")
            // Must run last, since it reads isFirstLoad, deeplinkParams, backgroundLoaded and
            // preloadedHomeData set above.
            checkDeeplinkAndLoadInfo()
        }
    }

    /**
     * A theme with a header image URL loads that image as the background. A null URL, or a null
     * result from runNotEmpty, falls back to the bundled default background. Without a theme, only
     * the default background is set and the logo is left as it is.
     */
    override fun setDefaultThemeWithBuilding(theme: ThemeEntity?, primaryColor: Int) {
        theme?.let {
            // The stored value is a relative path joined to the image host with String.format.
            // Start and failure callbacks do nothing, so on failure the previous background stays.
            it.homeHeaderImageUrl?.runNotEmpty { url ->
                requireContext().loadImageAsBitmap(
                    String.format("https://acme-images.example/%s", url),
                    { },
                    { bitmap -> setSplashBackground(unsafeBinding?.splashBgImage, bitmap, false) },
                    { }
                )
            } ?: run {
                checkCanHideDefaultSplashImage {
                    setSplashBackground(
                        unsafeBinding?.splashBgImage,
                        BitmapFactory.decodeResource(resources, R.drawable.ic_default_app_bg),
                        it
                    )
                }
            }
            // The same UI-refresh flag is given to both the theme provider and the logo request.
            val isUIRefresh = sharedPreferences.getBoolean("homescreen-ui-refresh", false)
            // The logo callback goes through setSplashBottomLogo, so a null bitmap also deletes
            // the stored logo file.
            ThemeProviderFactory(
                requireContext(),
                it,
                isUIRefresh,
                sharedPreferences.getBoolean("admin-theme-control", false)
            ).getLogoBitmap(
                {bitmap ->
                    setSplashBottomLogo(bitmap)
                },
                isUIRefresh
            )
        } ?: run {
            checkCanHideDefaultSplashImage {
                setSplashBackground(
                    unsafeBinding?.splashBgImage,
                    BitmapFactory.decodeResource(resources, R.drawable.ic_default_app_bg),
                    it
                )
            }
        }
    }

    /**
     * Both entry points pass white as primaryColor.
     */
    override fun applyTheme(theme: ThemeEntity) =
        setDefaultThemeWithBuilding(theme, ContextCompat.getColor(requireContext(), R.color.white))

    override fun setDefaultTheme() =
        setDefaultThemeWithBuilding(null, ContextCompat.getColor(requireContext(), R.color.white))

    override fun onSegmentInfoLoaded(needLoadTheme: Boolean, preloadedHomeData: PreloadedHomeData?) {
        // The background image request is made before onStartLoaded, and only when the caller
        // asked for the theme.
        if (needLoadTheme) presenter.loadBackgroundImage(preloadedHomeData)
        presenter.onStartLoaded(isFirstLoad)
    }

    /**
     * Runs the loading flow on the main dispatcher. Any error, including a failed GIF load, is
     * logged and falls back to onStartLoaded, so content still loads.
     */
    override fun showLogoAndStart(isCacheAvailable: Boolean, hasTransitionAnimation: Boolean, isAuthTokenExists: Boolean) {
        defaultCoroutinesScope.coLaunchCoroutine(dispatcher = defaultDispatchersProvider.main) {
            try {
                startLoadingFlow(isCacheAvailable, presenter, hasTransitionAnimation, isAuthTokenExists)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to show the custom logo")
                onStartLoaded(hasTransitionAnimation)
            }
        }
    }

    /**
     * A null result is replaced with an all-null HomeScreenData, so the listener always receives
     * an instance.
     */
    override fun showHomeScreenContent(
        homeScreenData: SplashPresenter.HomeScreenData?,
        backgroundBitmap: Bitmap?,
        preloadedHomeData: PreloadedHomeData?,
        deeplinkParams: BranchDeepLink?,
        sharedElements: Map<View, String>,
        manualBuildingSwitch: Boolean
    ) = HomeContentLoadedListener(
        backgroundBitmap, preloadedHomeData, deeplinkParams, presenter, sharedElements, manualBuildingSwitch
    ).invoke(homeScreenData ?: SplashPresenter.HomeScreenData(null, null, null, null, null))

    override fun getSsoSignInFlag(): Boolean? = checkSsoSignInFlag()

    /**
     * Reuses the deep link kept from earlier.
     */
    override fun loadMainApplication(preloadedHomeData: PreloadedHomeData, needLoadTheme: Boolean, isFirstLoad: Boolean) =
        startLoadInfoForSegmentAnalytics(isFirstLoad, needLoadTheme, deeplinkParams, preloadedHomeData)

    /**
     * Drops any deep link, so the default building opens without a redirect.
     */
    override fun loadApplicationWithDefaultBuilding(preloadedHomeData: PreloadedHomeData, needLoadTheme: Boolean, isFirstLoad: Boolean) =
        startLoadInfoForSegmentAnalytics(isFirstLoad, needLoadTheme, null, preloadedHomeData)

    /**
     * The splash screen does not react to connectivity changes; failures go through
     * showConnectionErrorPopup instead.
     */
    override val subscribeToConnectivityChanges: Boolean
        get() = false

    /**
     * The bitmap is stored in splashBackground and saved to disk even when canHide keeps it off
     * screen, so onStartLoaded and the next launch can still use it.
     */
    internal fun setSplashBackground(view: ImageView?, background: Bitmap, canHide: Boolean) {
        view?.setImageBitmap(canHide.getIfOrElse(null, background))
        splashBackground = background
        context?.saveBitmapToInternalStorage(background, "default_app_background.png")
    }

    /**
     * Keeps the stored logo file in step with what is shown: a bitmap overwrites it and null
     * deletes it.
     */
    private fun setSplashBottomLogo(background: Bitmap?) {
        unsafeBinding?.splashBottomLogo?.setImageBitmap(background)

        if (background != null) {
            context?.saveBitmapToInternalStorage(background, "default_app_logo.png")
        } else {
            context?.deleteFileFromInternalStorage("default_app_logo.png")
        }
    }

    /**
     * Marks the background as handled before looking up the view, so backgroundLoaded becomes true
     * even when the view or the stored file is missing.
     */
    private fun checkSavedImage(
        view: View?,
        canHide: Boolean,
        isEmpty: Boolean,
    ) {
        backgroundLoaded = true
        view?.findViewById<ImageView>(R.id.splash_bg_image)?.let { imageView ->
            val bitmap = isEmpty.resolveIfOrElse(
                { BitmapFactory.decodeResource(resources, R.drawable.ic_default_app_bg) },
                { context?.getBitmapFromInternalStorage("default_app_background.png") }
            )
            bitmap?.run {
                setSplashBackground(imageView, this, canHide)
            }
        }
    }

    /**
     * The bundle flag counts when present. Once startLoadInfoForSegmentAnalytics has cleared the
     * arguments, the isFirstLoad field is used instead; because && binds tighter than ||, that
     * fallback needs the bundle to be empty.
     */
    internal fun checkCanHideDefaultSplashImage(function: (Boolean) -> Unit) {
        presenter.checkCanHideDefaultSplashImage(
            isFirstLoad = arguments?.getBoolean(FIRST_LOAD, false) == true || arguments?.isEmpty == true && isFirstLoad,
            callback = function
        )
    }

    /**
     * The LaunchDarkly value is used when a client is available, otherwise the last value cached
     * in shared preferences; both default to false.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shouldUseDrawerV2(): Boolean =
        darklyListener.getLaunchDarkly(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)?.boolVariation(
            "user-profile-and-building-list-ui-update",
            false
        ) ?: sharedPreferences.getBoolean("user-profile-and-building-list-ui-update", false)

    /**
     * Asks Branch only when no link came in the arguments and the activity intent carries a Branch
     * link; every other case starts loading straight away.
     */
    private fun checkDeeplinkAndLoadInfo() {
        if (deeplinkParams == null && requireActivity().intent.isIntentWithBranchDeepLink()) {
            // A previous wait is cancelled and a fresh parent job created, so at most one Branch
            // session request runs per view.
            deeplinkJob.cancel()
            deeplinkJob = Job()
            (defaultCoroutinesScope + deeplinkJob).coLaunchCoroutine(
                dispatcher = defaultDispatchersProvider.main
            ) {
                try {
                    // After 5000 ms the wait ends without an exception, so a Branch session that
                    // never answers cannot hang the coroutine.
                    withTimeoutOrNull(5000) {
                        suspendCancellableCoroutine<Unit> { continuation ->
                            with(Branch.sessionBuilder(requireActivity())) {
                                withCallback { referringParams, error ->
                                    presenter.handleBranchDeeplink(
                                        isFirstLoad,
                                        backgroundLoaded,
                                        preloadedHomeData,
                                        referringParams,
                                        error
                                    )

                                    // Resumes only after the presenter has received Branch's
                                    // parameters or error.
                                    continuation.resume(Unit)
                                }
                                // The intent data is passed so Branch resolves the link that
                                // opened the activity.
                                withData(requireActivity().intent?.data)
                                init()
                            }
                        }
                    }
                    Timber.d("Branch deeplink resolved")
                } catch (throwable: Throwable) {
                    // On an exception, loading starts without a deep link, so the splash still
                    // moves on.
                    Timber.e(throwable, "Unable to handle branch deeplink")
                    coInMain(defaultDispatchersProvider.main) {
                        startLoadInfoForSegmentAnalytics(
                            isFirstLoad,
                            backgroundLoaded,
                            deeplinkParams,
                            preloadedHomeData
                        )
                    }
                }
            }
        } else {
            // Same call as the fallback above, using the current deep link, which may be null.
            startLoadInfoForSegmentAnalytics(
                isFirstLoad,
                backgroundLoaded,
                deeplinkParams,
                preloadedHomeData
            )
        }
    }
}
