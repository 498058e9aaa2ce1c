/*
 * Hosts a GeckoView session in a toolbar fragment and acts as the contract's View: the presenter
 * gets the start URL, redirect URL and microfrontend flag from the arguments, then pushes the
 * session, title, visibility and loading state back here. Gecko's file and permission requests are
 * bridged to Activity Result launchers registered in onCreate. The pending GeckoResult, prompt or
 * permission callback is parked in fields until the launcher's result arrives, and is then
 * cleared. A finished redirect goes back to the calling activity as a result extra, which also
 * closes it. The companion copies picked content into the cache directory so it can be addressed
 * by a file URI.
 */
package com.brilatix.sso.gecko.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getOrFallback
import com.brilatix.core.utils.extensions.isPermissionGranted
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.sso.gecko.R
import com.brilatix.sso.gecko.contract.SsoGeckoWebViewContract
import com.brilatix.sso.gecko.databinding.FragmentSsoGeckoWebViewBinding
import com.brilatix.sso.gecko.di.SooGeckoWebViewComponentProvider
import com.brilatix.sso.gecko.di.SsoGeckoWebViewComponent
import com.brilatix.sso.gecko.presenter.SsoGeckoWebViewPresenter
import com.brilatix.sso.gecko.view.prompt.GeckoPromptHandler
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession
import sso.callbacks.SsoGeckoResultCallback
import timber.log.Timber

class SsoGeckoWebViewFragment :
    BaseToolbarFragment<SsoGeckoWebViewPresenter, SsoGeckoWebViewContract.View, FragmentSsoGeckoWebViewBinding>(),
    SsoGeckoWebViewContract.View {

    override val viewForBind: SsoGeckoWebViewContract.View get() = this
    override val toolbarId: Int get() = R.id.toolbar
    override fun getLocalizationKeys(): List<String> = listOf()

    @Inject
    lateinit var geckoPromptHandler: GeckoPromptHandler
    /**
     * Built on first use from the application object, which must implement the component provider,
     * so it needs an attached activity; injectDependencies is where it is first read.
     */
    private val componentLazy: SsoGeckoWebViewComponent by lazy {
        val application = requireActivity().applicationContext
        (application as SooGeckoWebViewComponentProvider).provideSsoGeckoWebViewComponent(this)
    }

    /**
     * Both picker launchers exist only after onCreate; showFileChooser checks isInitialized before
     * using them.
     */
    private lateinit var contentResultLauncher: ActivityResultLauncher<String>
    private lateinit var multipleContentResultLauncher: ActivityResultLauncher<String>
    /**
     * Hold the Gecko response and prompt of the picker in flight between launchFilePicker and a
     * launcher callback; a new launch overwrites them, so only one picker can be pending at a
     * time.
     */
    internal var pendingResponse : GeckoResult<GeckoSession.PromptDelegate.PromptResponse>? = null
    internal var pendingFilePrompt: GeckoSession.PromptDelegate.FilePrompt? = null

    private lateinit var permissionsActivityResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Parked by requestAndroidPermission when a system dialog is needed, then answered and cleared
     * by the permissions launcher callback.
     */
    internal var permissionCallback: GeckoSession.PermissionDelegate.Callback? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSsoGeckoWebViewBinding
        get() = FragmentSsoGeckoWebViewBinding::inflate

    override fun injectDependencies() {
        componentLazy.inject(this)
    }

    override fun setLocalization(texts: Map<String, String>) {
        //do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here because the Activity Result API requires launchers to be
        // registered before the fragment reaches STARTED.
        contentResultLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            // The picked content is copied into the cache and handed to Gecko as a file URI.
            SsoGeckoResultCallback(this, 0).onActivityResult(uri)

            // Cleared only after the callback has run, so the next picker starts with no leftover
            // prompt.
            pendingResponse = null
            pendingFilePrompt = null
        }

        // Completes the parked response with the chosen URIs; an empty selection gives confirm an
        // empty array, and a missing prompt completes the response with null.
        multipleContentResultLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            pendingResponse?.complete(pendingFilePrompt?.confirm(requireContext(), uris.toTypedArray()))

            pendingResponse = null
            pendingFilePrompt = null
        }

        permissionsActivityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allGranted = permissions.values.all { isGranted -> isGranted }
            if (allGranted) {
                permissionCallback?.grant()
            } else {
                permissionCallback?.reject()
            }
            // Cleared so this launcher answers each stored callback at most once.
            permissionCallback = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getOrFallback("SsoWebViewFragment.ARGUMENT_URL_TO_LOAD", "").let { urlToLoad ->
            urlToLoad?.trim()?.let { trimmedUrl ->
                if (trimmedUrl.isNotEmpty() && URLUtil.isValidUrl(trimmedUrl)) {
                    presenter.loadWebPage(
                        trimmedUrl,
                        arguments?.getString("SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD", null).orEmpty(),
                        arguments?.getBoolean(ARGUMENT_IS_MICROFRONTEND, false) ?: false
                    )
                }
            }
        }

        // A missing or blank title leaves the toolbar text as the layout set it.
        arguments?.getString("SsoWebViewFragment.ARGUMENT_TOOLBAR_TITLE").orEmpty().let { toolbarTitle ->
            if (toolbarTitle.isNotBlank()) {
                setTitle(toolbarTitle)
            }
        }
    }

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.webViewToolbarTitle)
        backIconColorId = colorsProvider.defaultTextColor
    }

    override fun applyFonts() {
        fontsProvider.bodyBoldFont.applyToViews(binding.webViewToolbarTitle)
    }

    override fun setTitle(title: String) {
        binding.webViewToolbarTitle.text = title
    }

    override fun setGeckoSession(session: GeckoSession) {
        binding.geckoWebViewHost.setSession(session)
    }

    override fun setWebViewHostVisibility(visibility: Int) {
        binding.geckoWebViewHost.visibility = visibility
    }

    override fun requestAndroidPermission(
        session: GeckoSession,
        permissions: Array<out String>,
        callback: GeckoSession.PermissionDelegate.Callback
    ) {
        // An empty permissions array counts as granted; when every permission is already held,
        // Gecko is answered at once without any system dialog.
        val allGranted = permissions.all { permission -> requireContext().isPermissionGranted(permission) }

        if (allGranted) {
            callback.grant()
        } else {
            // Only one callback is kept, so a request made before the previous result returns
            // replaces it.
            permissionCallback = callback
            // arrayOf(*permissions) copies the Array<out String> into the Array<String> the
            // launcher expects.
            permissionsActivityResultLauncher.launch(arrayOf(*permissions))
        }
    }

    override fun showGeckoChoicePrompt(
        session: GeckoSession,
        prompt: GeckoSession.PromptDelegate.ChoicePrompt,
        response: GeckoResult<GeckoSession.PromptDelegate.PromptResponse>
    ) {
        // The handler receives the prompt and response together with the display data; nothing is
        // shown when it returns null.
        geckoPromptHandler.getGeckoChoicePromptDialog(
            activity,
            session,
            prompt.title,
            prompt.message,
            prompt.type,
            prompt.choices,
            prompt,
            response
        )?.show()
    }

    override fun showFileChooser(session: GeckoSession, prompt: GeckoSession.PromptDelegate.FilePrompt): GeckoResult<GeckoSession.PromptDelegate.PromptResponse> {
        // Dismiss the prompt when the matching launcher has not been registered yet
        return when (prompt.type) {
            // Only MULTIPLE prompts use the multi-select picker; every other prompt type gets the
            // single-content picker.
            GeckoSession.PromptDelegate.FilePrompt.Type.MULTIPLE ->
                if (::multipleContentResultLauncher.isInitialized) {
                    launchFilePicker(multipleContentResultLauncher, prompt)
                } else {
                    GeckoResult.fromValue(prompt.dismiss())
                }
            else ->
                if (::contentResultLauncher.isInitialized) {
                    launchFilePicker(contentResultLauncher, prompt)
                } else {
                    GeckoResult.fromValue(prompt.dismiss())
                }
        }
    }

    private fun launchFilePicker(
        launcher: ActivityResultLauncher<String>,
        filePrompt: GeckoSession.PromptDelegate.FilePrompt
    ): GeckoResult<GeckoSession.PromptDelegate.PromptResponse> {
        return try {
            // A fresh result is parked before launching so the launcher callback has something to
            // complete; the same object is returned to Gecko, which waits on it.
            pendingResponse = GeckoResult()
            pendingFilePrompt = filePrompt
            launcher.launch("*/*")
            // The dismiss fallback applies only if pendingResponse was cleared before this line
            // runs.
            pendingResponse ?: GeckoResult.fromValue(filePrompt.dismiss())
        } catch (e: ActivityNotFoundException) {
            // Without an app that can pick content, the parked state is cleared and the prompt
            // dismissed at once, so no stale response is left waiting.
            Timber.e(e, "Unable to open file chooser")
            pendingResponse = null; pendingFilePrompt = null
            GeckoResult.fromValue(filePrompt.dismiss())
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun handleRedirectUrl(url: String?) {
        // The redirect URL, which may be null, is returned to the caller as a RESULT_OK extra, and
        // the hosting activity is then closed.
        val activity = requireActivity()
        val intent = Intent().apply {
            putExtra("SsoWebViewFragment.FULL_REDIRECT_URL", url)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    companion object {
        const val ARGUMENT_IS_MICROFRONTEND = "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND"

        fun isOperationalImplementation(): Boolean = true

        fun newInstance(
            arguments: Bundle? = null
        ): SsoGeckoWebViewFragment {
            // Null arguments leave the fragment without a URL, so onViewCreated loads nothing and
            // sets no title.
            return SsoGeckoWebViewFragment().apply {
                this.arguments = arguments
            }
        }

        /**
         * Copies the content behind uri into the app cache under its display name and returns a
         * file URI for the copy; any failure in the check or the copy is logged and swallowed.
         */
        @SuppressLint("Recycle")
        fun copyUriToCacheFile(context: Context, uri: Uri): Uri {
            val cacheDir = context.cacheDir

            // get name from uri
            val name: String = context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // Reads the display name from the first row; a null cursor leaves the name empty
                // through the elvis fallback.
                cursor.moveToFirst()
                cursor.getString(nameIndex)
            } ?: ""

            // File(name).name drops any directory part, e.g. "docs/report.pdf" becomes
            // "report.pdf".
            val file = File(cacheDir, File(name).name)

            try {
                // Rejects names that still resolve outside cacheDir, e.g. ".." survives the strip
                // and canonicalises to the cache's parent, which fails the prefix check.
                check(file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                    "File name does not resolve inside the cache directory"
                }
                // The cast throws ClassCastException when the provider returns another stream
                // type, and the catch below turns that into a log entry.
                val input = context.contentResolver.openInputStream(uri) as FileInputStream
                val output = file.outputStream()
                val inputChannel = input.channel
                val outputChannel = output.channel
                // Copies from position 0 for the full input size in one channel call.
                inputChannel.transferTo(0, inputChannel.size(), outputChannel)
                input.close()
                output.close()
            } catch (t: Throwable) {
                Timber.e(t, "Could not convert uri to file uri")
            }
            // The URI is built from the target path whether or not the copy succeeded.
            return Uri.parse("file:///" + file.absolutePath)
        }
    }
}
