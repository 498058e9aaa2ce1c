/*
 * Hosts a WebView that loads a URL taken from the fragment arguments, either as a plain page or as
 * a micro-frontend, and connects page scripts to native toolbar, footer, navigation and SDK calls.
 * onViewCreated reads the arguments and passes a valid URL to the presenter through handleUrl.
 * loadWebPage configures the WebView settings, installs the presenter's clients, registers two
 * JavaScript interfaces and then loads the page. Bridge callbacks run on a WebView background
 * thread, so UI work goes through runOnMainCoroutine, whose coroutines are children of a local Job
 * that is cancelled in onDestroyView. The header state (title, actionUrl, workMode, icon) is
 * shared by setHeader, the bridge, updateHomeIcon and the back handlers, and the ActivityResult
 * launchers must be registered in onCreate before any chooser or permission flow uses them.
 */
package com.brilatix.modules.webview.combined.view

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.webkit.ClientCertRequest
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebSettings

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.app.data.webidentity.entities.DefaultFooter
import com.brilatix.app.data.webidentity.entities.DefaultHeader
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.modules.webview.webinterface.HeaderPayloadWorkMode
import com.brilatix.core.modules.webview.webinterface.MicroFrontendWebViewInterface
import com.brilatix.core.modules.webview.webinterface.MicroFrontendWebViewInterfaceCallback
import com.brilatix.core.modules.webview.webinterface.MiniappSdkWebViewAppInterface
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.core.utils.extensions.getDefaultToolbarHeight
import com.brilatix.core.utils.extensions.getFontsAwesomeIcon
import com.brilatix.core.utils.extensions.getOrFallback
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.isPdf
import com.brilatix.core.utils.extensions.linkForPdf
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentMicroFrontendBinding
import com.brilatix.modules.webview.combined.contract.CombinedWebViewContract
import com.brilatix.modules.webview.combined.di.DaggerCombinedWebViewComponent
import com.brilatix.modules.webview.combined.presenter.CombinedWebViewPresenter
import com.brilatix.utils.FilesUtils
import com.brilatix.app.home.handlers.ToolbarOffsetListener
import app.ui.clicks2.FragmentClickListener
import app.clicks.ViewClickListener
import app.webview.CameraResultCallback
import app.webview.FileChooserCancelListener
import app.webview.FileChooserClickListener
import app.webview.FileChooserResultCallback
import com.brilatix.app.webview.ShowHeaderFollowUpAction

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus

import timber.log.Timber

class CombinedWebViewFragment : BaseToolbarFragment<CombinedWebViewPresenter, CombinedWebViewContract.View, FragmentMicroFrontendBinding>(), CombinedWebViewContract.View {

    /**
     * Parent of every coroutine launched by runOnMainCoroutine, so cancelling it in onDestroyView
     * drops queued UI work once the binding is gone.
     */
    private val job = Job()// Create a parent Job that can be canceled at any time

    /**
     * Supplies the main dispatcher for runOnMainCoroutine. Like the scope below, it must be
     * injected before that helper is first called, or the lateinit access throws.
     */
    @Inject
    @DefaultDispatchersProvider
    lateinit var defaultDispatchersProvider: DispatchersProvider

    /**
     * Combined with job in runOnMainCoroutine, so cancelling either this scope or job stops the
     * launched blocks.
     */
    @Inject
    @DefaultCoroutineScope
    lateinit var defaultCoroutinesScope: CoroutineScope

    // region JS Interface

    private var footer: DefaultFooter? = DefaultFooter()
    /**
     * Never reassigned here, so the showOnLoad checks in onViewCreated always see DefaultHeader's
     * default value.
     */
    private val header: DefaultHeader? = DefaultHeader()

    /**
     * The mini-app bridge toggles this flag. While it is false, handleBackButtonClick swallows
     * back presses without navigating or closing.
     */
    private var backEnabled = true

    /**
     * Called from the micro-frontend bridge on a background thread, so the work is posted to main,
     * where WebView history may be queried. It then refreshes the home icon, which depends on
     * canGoBack.
     */
    override fun updateNavigationState() = runOnMainCoroutine {
        binding.webViewHost?.let { webView ->
            binding.backButton?.isEnabled = webView.canGoBack()
            binding.forwardButton?.isEnabled = webView.canGoForward()
        }
        updateHomeIcon()
    }

    override fun goForward() {
        binding.webViewHost.goForward()
    }

    override fun goBack() {
        binding.webViewHost.goBack()
    }

    /**
     * A null config is ignored, so the previous footer stays. Otherwise the footer is stored and
     * its showOnLoad flag decides visibility: true shows it, while false or null hides it.
     */
    override fun setFooter(defaultFooterConfig: DefaultFooter?) {
        defaultFooterConfig?.let { fullFooter ->
            footer = fullFooter

            runOnMainCoroutine {
                if (footer?.showOnLoad == true) {
                    showFooter()
                } else {
                    hideFooter()
                }
            }
        }
    }

    /**
     * Each header field falls back to its current value when the header or that field is null, so
     * a partial update keeps earlier values. The visible toolbar text falls back to the title
     * argument instead, so a null title shows the argument even if the title field keeps an older
     * value.
     */
    override fun setHeader(defaultHeader: DefaultHeader?) {

        runOnMainCoroutine {
            title = defaultHeader?.title ?: title
            actionUrl = defaultHeader?.actionUrl ?: actionUrl
            workMode = defaultHeader?.workMode ?: workMode
            icon = defaultHeader?.icon ?: icon
            updateHomeIcon()
            binding.toolbar.webViewToolbarTitle?.text = defaultHeader?.title ?: toolbarTitleArgument
        }

        // Only an explicit false hides the action bar; a null header or a null showOnLoad shows
        // it. The cast requires CombinedWebViewActivity as the host, and any exception inside
        // runOnMainCoroutine is logged rather than thrown.
        if (defaultHeader?.showOnLoad == false) {
            runOnMainCoroutine {
                (requireActivity() as CombinedWebViewActivity).supportActionBar?.hide()
            }
        } else {
            runOnMainCoroutine {
                (requireActivity() as CombinedWebViewActivity).supportActionBar?.show()
            }
        }
    }

    private fun handleCloseButtonClick() {
        requireActivity().finish()
    }

    private fun handleHideBottomNavigationBar() {
        binding.footerGroup.setVisible(false)
    }

    /**
     * Called by the mini-app bridge through runOnMainCoroutine and by setFooter.
     */
    internal fun showFooter() {
        binding.footerGroup.setVisible(true)
    }

    internal fun hideFooter() {
        binding.footerGroup.setVisible(false)
    }

    // endregion JS Interface

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadWebPage(url: String, customScript: String?, needDefaultScript: Boolean) {
        var formattedUrl = url

        // PDF links are rewritten with linkForPdf unless the URL already contains the embedded
        // viewer prefix, which keeps an already wrapped link from being wrapped twice.
        if (url.isPdf() && !url.contains("docs.google.com/gview?embedded=true&url=")) {
            formattedUrl = url.linkForPdf()
        }

        with(binding.webViewHost) {
            // Enables JavaScript and DOM storage, pinch zoom without on-screen controls, the wide
            // viewport, autoplay without a user gesture, popups, geolocation and file/content
            // access. LOAD_NO_CACHE makes every load ignore the HTTP cache.
            settings?.apply {
                javaScriptEnabled = true
                setSupportZoom(true)
                domStorageEnabled = true
                displayZoomControls = false
                builtInZoomControls = true
                loadWithOverviewMode = true
                useWideViewPort = true
                allowContentAccess = true
                mediaPlaybackRequiresUserGesture = false
                javaScriptCanOpenWindowsAutomatically = true
                setGeolocationEnabled(true)
                allowFileAccess = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                apply {
                    // Only micro-frontends get multiple-window support and the fixed
                    // MFE_USER_AGENT, which replaces the default user agent string entirely.
                    if (isMicroFrontend()) {
                        setSupportMultipleWindows(true)
                        userAgentString = MFE_USER_AGENT
                    }
                }
            }
            // The presenter builds clients based on the URL, the mode and the scripts. A null
            // result leaves the WebView's current client in place.
            presenter.getWebViewClient(
                formattedUrl,
                isMicroFrontend(),
                customScript,
                needDefaultScript
            )?.let { client -> webViewClient = client }
            presenter.getWebChromeClient(isMicroFrontend())?.let { client -> webChromeClient = client }

            // Exposed to page scripts under MFE_JAVASCRIPT_INTERFACE. The callbacks that touch
            // views are routed to main, while finish goes straight to the presenter.
            this.addJavascriptInterface(
                MicroFrontendWebViewInterface(object : MicroFrontendWebViewInterfaceCallback {
                    override fun onNavigationStateChanged() {
                        this@CombinedWebViewFragment.updateNavigationState()
                    }

                    override fun hideBottomNavigationBar() {
                        runOnMainCoroutine { handleHideBottomNavigationBar() }
                    }

                    override fun finish() {
                        presenter.handleFinish()
                    }
                }),
                MFE_JAVASCRIPT_INTERFACE
            )

            // region MiniApp JS Interface

            this.addJavascriptInterface(
                MiniappSdkWebViewAppInterface(
                    { params ->
                        presenter.miniAppWebSDKWrapper.handleInit(params, urlToLoad)
                    },
                    { presenter.miniAppWebSDKWrapper.handleGetJwt() },
                    { presenter.miniAppWebSDKWrapper.handleGetUser() },
                    { presenter.miniAppWebSDKWrapper.handleGetCurrentBuilding() },
                    { presenter.miniAppWebSDKWrapper.handleGetTheme() },
                    { presenter.miniAppWebSDKWrapper.handleGetBrand() },
                    { presenter.miniAppWebSDKWrapper.handleGetBuildings() },
                    { presenter.miniAppWebSDKWrapper.handleGetStorage(key = it) },
                    { key, value -> presenter.miniAppWebSDKWrapper.handleSetStorage(key = key, value = value) },
                    { presenter.miniAppWebSDKWrapper.handleGetPaymentMethods() },
                    { cardId, gatewayId -> presenter.miniAppWebSDKWrapper.handleTokenizePaymentCard(cardId, gatewayId) },
                    { runOnMainCoroutine { handleBackButtonClick() } },
                    { handleCloseButtonClick() },
                    { presenter.miniAppWebSDKWrapper.handleGetHostInfo() },
                    { title, url, ctaIcon, workMode -> runOnMainCoroutine(UpdateWebPageTitleAction(this@CombinedWebViewFragment, title, url, workMode, ctaIcon)) },
                    { runOnMainCoroutine { showHeader() } },
                    { runOnMainCoroutine { hideHeader() } },
                    { runOnMainCoroutine { showFooter() } },
                    { runOnMainCoroutine { hideFooter() } },
                    { backEnabled = true },
                    { backEnabled = false },
                    { handleCloseButtonClick() },
                    { presenter.handleLogOut() }
                ),
                MINIAPP_SDK_JAVASCRIPT_INTERFACE
            )

            // Loaded last, because interfaces added with addJavascriptInterface only appear in the
            // page after the next load. Loading earlier would leave the first page without either
            // bridge.
            this.loadUrl(formattedUrl)
            // endregion MiniApp JS Interface
        }
    }

    /**
     * Trimmed URL argument, or an empty string when it is missing. It is passed to the mini-app
     * init handler as the page's URL.
     */
    private val urlToLoad: String?
        get() = arguments?.getOrFallback(ARGUMENT_URL_TO_LOAD, "")?.trim()

    private val toolbarTitleArgument: String
        get() = arguments?.getOrFallback(ARGUMENT_TOOLBAR_TITLE, "") ?: ""

    /**
     * Toolbar height plus the shadow size in pixels, used as the offset that moves the header
     * fully out of view. For example, a 168px toolbar with a 12px shadow gives 180, so hideHeader
     * animates topMargin to -180.
     */
    private val headerHeight: Int
        get() = requireActivity().getDefaultToolbarHeight() + requireContext().resources.getDimensionPixelSize(R.dimen.default_shadow_size)

    /**
     * Built on the first injectDependencies call. The fragment must be attached and the
     * application must be an HqoApplication, or the cast throws.
     */
    private val componentLazy = lazy {
        DaggerCombinedWebViewComponent.factory().create(
            (activity?.application as HqoApplication).component, this
        )
    }

    /**
     * Reload is only allowed while the fragment is resumed, visible and marked visible to the
     * user.
     */
    override fun canReloadPage(): Boolean = isVisible && isResumed && userVisibleHint

    override fun getLocalizationKeys(): List<String> = listOf("Accessibility_back_button")
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMicroFrontendBinding = { layoutInflater, viewGroup, attachToParent ->
        FragmentMicroFrontendBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }
    override val viewForBind: CombinedWebViewContract.View = this
    override val toolbarId: Int = R.id.toolbar
    /**
     * Close icon for the base toolbar. In micro-frontend mode, updateHomeIcon replaces the action
     * bar's home indicator.
     */
    override val backIconResId: Int = R.drawable.ic_toolbar_close

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.toolbar.webViewToolbarTitle)
        // The back icon takes the same color as the toolbar title.
        backIconColorId = colorsProvider.defaultTextColor
    }

    override fun applyFonts() {
        fontsProvider.bodyBoldFont.applyToViews(binding.toolbar.webViewToolbarTitle)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun setLocalization(texts: Map<String, String>) {
        binding.toolbar.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    /**
     * The page's own title is shown only when neither the title argument nor a header-supplied
     * title exists, so either one takes priority.
     */
    override fun setTitle(webPageTitle: String) {
        if (toolbarTitleArgument.isBlank() && title.isNullOrBlank()) {
            binding.toolbar.webViewToolbarTitle?.text = webPageTitle
        }
    }

    /**
     * Checks run in order: a disabled back consumes the press, CLOSE mode finishes the activity,
     * non-micro-frontends or an empty history defer to the base handler, and otherwise the WebView
     * steps back one page.
     */
    override fun handleBackButtonClick(isMenuHomeButton: Boolean): Boolean {
        if (!backEnabled) {
            return true
        }

        return if (workMode == HeaderPayloadWorkMode.CLOSE.workMode) {
            requireActivity().finish()
            true
        } else if (!isMicroFrontend() || !binding.webViewHost.canGoBack()) {
            if (!super.handleBackButtonClick(isMenuHomeButton)) {
                false
            } else {
                true
            }
        } else {
            goBack()
            true
        }
    }

    override fun getWebView() = binding.webViewHost

    /**
     * registerForActivityResult must run before the fragment reaches STARTED, so every launcher is
     * created here. Each callback object gets this fragment and a numeric argument that it uses to
     * pick its handling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FileChooserResultCallback(this, 0))
        captureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraResultCallback(this, 0))
        cameraPermissionResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), FileChooserResultCallback(this, 1))
        contentResultLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), CameraResultCallback(this, 1))
        multipleContentResultLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents(), FileChooserResultCallback(this, 2))
        permissionsActivityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraResultCallback(this, 2))
        multiplePermissionsActivityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), FileChooserResultCallback(this, 3))
    }

    /**
     * For the home button in micro-frontend mode, a pending actionUrl wins and is cleared so it
     * fires only once. Next comes history back unless in CLOSE mode, and otherwise the activity
     * finishes. Non-micro-frontends always finish.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            if (isMicroFrontend()) {
                if (!actionUrl.isNullOrBlank()) {
                    getWebView().loadUrl(actionUrl!!)
                    actionUrl = null
                } else if (getWebView().canGoBack() && workMode != HeaderPayloadWorkMode.CLOSE.workMode) {
                    goBack()
                } else {
                    requireActivity().finish()
                }
            } else {
                requireActivity().finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A header title argument equal to "EMPTY" suppresses the argument title. Any other value,
        // including a missing one, shows it.
        if (arguments?.getString(ARGUMENT_HEADER_TITLE, null) != "EMPTY") {
            binding.toolbar.webViewToolbarTitle?.text = toolbarTitleArgument
        }

        updateHomeIcon()

        (arguments?.getOrFallback(ARGUMENT_URL_TO_LOAD, "")?.trim())?.let { urlToLoad ->
            if (urlToLoad.isNotEmpty() && URLUtil.isValidUrl(urlToLoad)) {
                // Only non-empty URLs that URLUtil accepts reach the presenter. The default script
                // is requested unless the argument is explicitly false.
                val scriptArgument = arguments?.getOrFallback(ARGUMENT_SCRIPT_TO_LOAD, "")
                presenter.handleUrl(
                    urlString = urlToLoad,
                    customScript = scriptArgument,
                    needDefaultScript = arguments?.getBoolean(ARGUMENT_NEED_DEFAULT_SCRIPT, true) ?: true,
                    isMicroFrontend = isMicroFrontend()
                )
            }
        }

        // When the footer shows on load, both buttons start disabled until updateNavigationState
        // enables them from the WebView history.
        if (footer?.showOnLoad == true) {
            binding.backButton.isEnabled = false
            binding.forwardButton.isEnabled = false
            binding.backButton.setOnClickListener(ViewClickListener(this, 10))
            binding.forwardButton.setOnClickListener(FragmentClickListener(this, FragmentClickListener.WEB_VIEW_FRAGMENT))
        } else {
            binding.footerGroup.setVisible(false)
        }

        // Flips the sign of the toolbar's current top margin, so 16 becomes -16 and 0 stays 0,
        // then hides the action bar on main.
        if (header?.showOnLoad != true) {
            val marginTop = (binding.toolbar.toolbar.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin ?: 0
            binding.toolbar.toolbar.apply {
                val params = binding.toolbar.toolbar.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = -marginTop
                layoutParams = params
            }
            runOnMainCoroutine {
                (requireActivity() as AppCompatActivity).supportActionBar?.hide()
            }
        }

        // The screen is reported only when a tracking screen argument is present.
        arguments?.getSerializableExtra(TrackScreensV2::class.java, ARGUMENT_TRACKING_SCREEN)?.let { screen ->
            presenter.onScreenLoaded(screen)
        }
    }

    // region CAMERA / MEDIA UPLOAD

    internal var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Stored only when the camera permission must be requested first, so the chooser can be
     * reopened with the same parameters after the result.
     */
    internal var fileChooserParams: FileChooserParams? = null
    internal lateinit var captureLauncher: ActivityResultLauncher<Intent>

    internal var pendingImageUri: Uri? = null
    internal var pendingVideoUri: Uri? = null

    internal lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>

    // must be called from onCreate to be accessed by onCameraPermissionsRequest:
    private lateinit var permissionsActivityResultLauncher: ActivityResultLauncher<String>
    /**
     * Held until the camera permission result arrives, when the callback can grant or deny the
     * page's request.
     */
    internal var pendingPermissionRequest: PermissionRequest? = null

    private lateinit var multiplePermissionsActivityResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Origin and callback are kept until the location permission result, so the result callback
     * can answer the pending geolocation prompt.
     */
    internal var geolocationOrigin: String? = null
    internal var geolocationCallback: GeolocationPermissions.Callback? = null

    private lateinit var cameraPermissionResultLauncher: ActivityResultLauncher<String>
    lateinit var contentResultLauncher: ActivityResultLauncher<String>
    lateinit var multipleContentResultLauncher: ActivityResultLauncher<String>

    /**
     * The WebView request is parked and the runtime camera permission is requested. The answer
     * arrives in the callback registered in onCreate.
     */
    override fun onCameraPermissionsRequest(request: PermissionRequest) { // handles camera usage
        pendingPermissionRequest = request
        permissionsActivityResultLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Coarse and fine location are requested together, and the result callback receives a map of
     * both grants.
     */
    override fun onLocationPermissionsRequest(origin: String?, callback: GeolocationPermissions.Callback) {
        geolocationOrigin = origin
        geolocationCallback = callback

        multiplePermissionsActivityResultLauncher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * Builds a chooser list of gallery, photo capture and video capture entries, each added only
     * when some activity resolves its intent. Each entry holds the resolving app's label and icon.
     */
    internal fun openFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?) {
        // Replaces the VM policy with an empty one, so StrictMode VM checks stop reporting for the
        // whole process from here on.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build()) // ignore StrictMode

        val fileMimes = mutableListOf<Pair<String, Drawable>>()

        // 1. galery
        var intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)

        // Uses the MIME type from the page's chooser intent, falling back to any type. Multiple
        // selection is allowed only in MODE_OPEN_MULTIPLE.
        intent.setType(fileChooserParams?.createIntent()?.type ?: "*/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE)

        // Check if there's an app available to handle this intent
        requireContext().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.let { info ->

            fileMimes.add(0, Pair(info.loadLabel(requireContext().packageManager).toString(), info.loadIcon(requireContext().packageManager)))
        }

        // 2. image
        val photo = FilesUtils.getNewImageUri(requireContext())
        // EXTRA_OUTPUT makes the camera app write the full image to the newly created photo URI
        // rather than returning a thumbnail.
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photo)

        requireContext().packageManager.resolveActivity(captureIntent, PackageManager.MATCH_DEFAULT_ONLY)?.let { info ->

            fileMimes.add(1, Pair(info.loadLabel(requireContext().packageManager).toString(), info.loadIcon(requireContext().packageManager)))
        }

        //3. video
        val video = FilesUtils.getNewVideoUri(requireContext())
        // The same output pattern as the photo capture, pointing the recorder at a new video URI.
        val recordVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        recordVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, video)

        requireContext().packageManager.resolveActivity(recordVideoIntent, PackageManager.MATCH_DEFAULT_ONLY)?.let { info ->
            fileMimes.add(
                2,
                Pair(
                    info
                        .loadLabel(requireContext().packageManager)
                        .toString(), // name
                    info.loadIcon(requireContext().packageManager)
                )
            ) // icon
        }

        // Stored so the cancel listener can still answer the page when the dialog is dismissed
        // without a choice.
        this.filePathCallback = filePathCallback

        val builder = AlertDialog.Builder(requireActivity())

        // The click listener receives both capture intents and their output URIs, so the selected
        // row can launch the matching intent and report the right URI.
        builder.setAdapter(
            FileChooserListAdapter(requireContext(), fileMimes, fontsProvider, colorsProvider),
            FileChooserClickListener(this, fileChooserParams, filePathCallback, photo, captureIntent, video, recordVideoIntent)
        )
            .setOnCancelListener(FileChooserCancelListener(this))
            .create()
            .show()
    }

    override fun onClientCertRequest(clientCertRequest: ClientCertRequest) {
        presenter.onClientCertRequest(requireActivity(), clientCertRequest)
    }

    /**
     * With camera permission already granted, the chooser opens at once. Otherwise the page's
     * callback and params are stashed and the permission result decides what happens next.
     */
    override fun showFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openFileChooser(filePathCallback, fileChooserParams)
        } else {
            this.filePathCallback = filePathCallback
            this.fileChooserParams = fileChooserParams
            cameraPermissionResultLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // endregion CAMERA / MEDIA UPLOAD

    // region MFE / MINIAPP JS INTERFACE
    internal var title: String? = null
    /**
     * One-shot URL loaded by the home button in micro-frontend mode. It is set by setHeader and
     * cleared after use.
     */
    internal var actionUrl: String? = null
    /**
     * Icon name used by updateHomeIcon in preference to the workMode- and history-based choice.
     */
    internal var icon: String? = null
    /**
     * Compared with HeaderPayloadWorkMode.CLOSE to make back and home close the activity instead
     * of navigating history.
     */
    internal var workMode: String? = null

    private var animator: ValueAnimator? = null

    /**
     * Cancels any running animation first so two animators don't fight over the margin. It then
     * animates linearly over one second, with ToolbarOffsetListener applying each value to the
     * toolbar.
     */
    private fun animateToolbarOffset(start: Int, end: Int) {
        val toolbar = binding.toolbar.toolbar
        animator?.cancel()
        animator = ValueAnimator.ofInt(start, end).apply {
            duration = 1000L
            interpolator = LinearInterpolator()
            addUpdateListener(ToolbarOffsetListener(toolbar, 1))
        }
        animator?.start()
    }

    /**
     * Animates from the current margin to -headerHeight, so a half-hidden header continues from
     * where it is.
     */
    internal fun hideHeader() {
        val marginTop = (binding.toolbar.toolbar.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin ?: 0
        animateToolbarOffset(marginTop, -headerHeight)
    }

    /**
     * The animation always starts from -headerHeight, even if the margin is elsewhere. The
     * follow-up action is posted after the animation starts.
     */
    internal fun showHeader() {
        val marginTop = (binding.toolbar.toolbar.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin ?: 0
        val isActionBarHidden = (requireActivity() as AppCompatActivity).supportActionBar?.isShowing == false
        // only animate back when the header is currently moved away or hidden
        if (marginTop != 0 || isActionBarHidden) {
            animateToolbarOffset(-headerHeight, 0)
            runOnMainCoroutine(ShowHeaderFollowUpAction(this))
        }
    }

    /**
     * Launches on the main dispatcher within the injected scope plus job. Any Throwable from the
     * block is caught and logged, so a failing bridge call does not crash the app.
     */
    private fun runOnMainCoroutine(function: () -> Unit) {
        coLaunchCoroutine(
            scope = defaultCoroutinesScope + job,
            dispatcher = defaultDispatchersProvider.main,
            block = {
                try {
                    function()
                } catch (exception: Throwable) {
                    Timber.e(exception, "Unable to run on UI thread")
                }
            }
        )
    }

    /**
     * Only micro-frontends change the home indicator. For example, with no icon, a non-CLOSE mode
     * and a page in history, the back arrow is chosen. The result is layered over the toolbar icon
     * background.
     */
    internal fun updateHomeIcon() {
        if (isMicroFrontend()) {
            val finalIcon = if (icon.isNullOrBlank().not()) {
                requireContext().getFontsAwesomeIcon(icon!!)
            } else {
                when {
                    workMode == HeaderPayloadWorkMode.CLOSE.workMode -> {
                        val resources = resources
                        val theme: Resources.Theme? = null
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_close, theme)
                    }

                    getWebView().canGoBack() -> {
                        val resources = resources
                        val theme: Resources.Theme? = null
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_back, theme)
                    }

                    else -> {
                        val resources = resources
                        val theme: Resources.Theme? = null
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_close, theme)
                    }
                }
            }

            (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(
                LayerDrawable(
                    arrayOf(
                        ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null),
                        finalIcon
                    )
                )
            )
        }
    }

    /**
     * A missing arguments bundle or key means plain web page mode.
     */
    private fun isMicroFrontend() = arguments?.getBoolean(ARGUMENT_IS_MICROFRONTEND, false) ?: false
    // endregion MFE / MINIAPP JS INTERFACE

    override fun onDestroyView() {
        // Job is cancelled before the base class tears down the view, so no queued block runs
        // against a released binding.
        job.cancel()
        super.onDestroyView()
    }

    /**
     * Bundle keys for newInstance arguments and the names under which the bridges are exposed to
     * page scripts.
     */
    companion object {
        const val ARGUMENT_URL_TO_LOAD = "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD"
        const val ARGUMENT_TOOLBAR_TITLE = "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE"
        const val ARGUMENT_IS_MICROFRONTEND = "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND"
        const val ARGUMENT_IS_NAVIGATION_ENABLED = "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED"
        const val ARGUMENT_TRACKING_SCREEN = "BaseWebViewFragment.ARGUMENT_TRACKING_SCREEN"
        const val ARGUMENT_HEADER_TITLE = "BaseWebViewFragment.ARGUMENT_HEADER_TITLE"
        const val ARGUMENT_SCRIPT_TO_LOAD = "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD"
        const val ARGUMENT_NEED_DEFAULT_SCRIPT = "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT"

        /**
         * Global object name that page scripts use to reach MicroFrontendWebViewInterface.
         */
        const val MFE_JAVASCRIPT_INTERFACE = "ReactNativeWebView"
        const val MFE_USER_AGENT = "Mozilla/5.0"

        /**
         * Global object name that page scripts use to reach MiniappSdkWebViewAppInterface.
         */
        const val MINIAPP_SDK_JAVASCRIPT_INTERFACE = "Android"

        /**
         * The arguments bundle is stored as given and read lazily by the getters above, so keys
         * added later are still seen.
         */
        fun newInstance(arguments: Bundle? = null) = CombinedWebViewFragment().apply {
            this.arguments = arguments
        }
    }
}
