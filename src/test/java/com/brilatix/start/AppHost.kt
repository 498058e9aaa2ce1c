package com.brilatix.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.utils.PreferencesUtils
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDAllFlagsListener
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.sydalio.android.`$InternalALPlugin`
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StandInServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.WeakHashMap

/**
 * Plays the device for the app under Robolectric: points the app's settings at a server, starts
 * the launcher activity named in the manifest, follows the activities the app starts and finishes,
 * and lets a user's steps (tap a view by id, text or content description, type into a field, go
 * back) drive it, letting the app run after each one until its screen settles.
 *
 * Mail: [lastCodeFor] is the server's (StandInServer.lastCodeFor): `type:<id>=@code:<email>` types
 * the last verification or reset code mailed to that address, as the user copies it from the mail;
 * a code's row of one-digit fields (`code_view`) takes a digit a field.
 *
 * Steps: `tap:<id|text|content description>` (the toolbar's menu and back buttons have only a
 * content description, e.g. `tap:Navigate up`; a list's row that is not laid out is scrolled into
 * view, as a user swipes the list; the tap lands where a touch on the view's middle does: on the
 * topmost view there that takes clicks, such as a label's row or the card drawn under it), `type:<id>=<text>`,
 * `pick:<spinner id>=<row text>` (the row picked in the Spinner's drop-down), `back`, and
 * `flag:<key>=<value>`, which sets one LaunchDarkly flag as the flag service's operator would: the
 * stand-in client (started here if the app has not started it yet; the app's own start then finds it
 * running with the flag) gets the new flag set through `setFlags`, so the app's flag listeners run,
 * and a flags listener the app registers later gets the flags as its first payload. The app's
 * all-flags listener saves them to the preferences, which the flag-gated screens read
 * (`sso_feature` is never saved: the e-mail screen asks the client). The app registers that listener
 * when its splash starts the client after a sign-in: a flag set before it is saved then. The value is
 * read as JSON (`true`, `3`, `"x"`), else as a string. The client is one per JVM: a test that sets a
 * flag puts the flags back as it found them. `allow` and `deny` answer the app's latest permission
 * request as the user does on the system's dialog: every permission it asked for granted, or none.
 * `nav:<toolbar id>` taps that toolbar's navigation button,
 * which has no id of its own (`nav:home_toolbar` opens the home's drawer).
 */
class AppHost(baseUrl: String, private val lastCodeFor: (String) -> Int? = { null }) {

    val app: Application = RuntimeEnvironment.getApplication()
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    private val startedForResult = mutableListOf<Intent>()

    /** The flags the flag service's operator set (flag: steps), and how many of the client's flags listeners have had them. */
    private val flags = mutableMapOf<String, LDValue>()
    private var flagListenersServed = 0

    /** The URL each WebView last had fetched by [browse]. */
    private val browsed = WeakHashMap<WebView, String>()

    /** The intents the app handed to other apps (system settings, share sheets, ...), oldest first. */
    val handedOver = mutableListOf<Intent>()

    /** The app's settings: the preferences file that AuthModule opens for the graph. */
    val settings: android.content.SharedPreferences
        get() = PreferencesUtils.getSharedPreferences(app, `$InternalALPlugin`.getStringNoDefaultValue(app, R.string.hqo_secret_pref))

    init {
        settings.edit().putString("whitelabelBaseUrl", baseUrl).commit()
        // a device has an id; Robolectric's settings start without one
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0ffee0d00d")
        // and is online: its active network reaches the internet
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // and has granted, at install, the manifest's INTERNET (a normal permission; the Branch SDK checks it)
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        // Branch's API (sessions, the drawer's referral links), which the SDK calls over HTTPS only:
        // the stand-in's HTTPS twin, whose certificate the device trusts
        io.branch.referral.Branch.setAPIUrl(branchApi.baseUrl() + "branch/")
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(standInTrust)
    }

    private companion object {
        val branchApi: StandInServer by lazy { StandInServer.startHttps(0) }
        val standInTrust: javax.net.ssl.SSLSocketFactory by lazy {
            val keys = java.security.KeyStore.getInstance("PKCS12").apply { File("stubs/server/standin.p12").inputStream().use { load(it, "standin".toCharArray()) } }
            val trust = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }
            javax.net.ssl.SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory
        }
    }

    val activity: Activity get() = activities.last().get()

    /** Starts the app the way the launcher does. */
    fun launch(): AppHost {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        return this
    }

    /** Launches the app and signs in through its e-mail and password screens (the seeded user by default). */
    fun signIn(email: String = "ada@harbor.test", password: String = "Harbor#2026"): AppHost = launch().apply {
        step("type:input_field=$email")
        step("tap:next")
        step("type:input_field=$password")
        step("tap:next")
        // on a busy machine the home's first load can outlast one settle: its tiles row shows no tile yet
        repeat(3) {
            val tiles = runCatching { find("home_top_modules_list") }.getOrNull() as? RecyclerView
            if (tiles != null && (0 until tiles.childCount).none { tiles.getChildAt(it).let { tile -> tile.isShown && tile.contentDescription != null } }) settle()
        }
    }

    /** Runs a screen's navigate helper from the shown activity, as the app's menus and links do. */
    fun open(navigate: (Activity) -> Unit): AppHost {
        navigate(activity)
        settle()
        return this
    }

    fun shown(idOrText: String): Boolean = runCatching { find(idOrText) }.isSuccess

    /** One step: `tap:<id, text or content description>`, `nav:<toolbar id>`, `type:<id>=<text>`, `pick:<spinner id>=<row text>`, `flag:<key>=<value>`, `allow`, `deny` or `back`. */
    fun step(step: String) {
        when {
            step == "back" -> activity.onBackPressed()
            step == "allow" || step == "deny" -> answerPermissions(step == "allow")
            step.startsWith("tap:") -> return tap(find(step.removePrefix("tap:")))
            step.startsWith("nav:") -> (find(step.removePrefix("nav:")) as androidx.appcompat.widget.Toolbar).let { toolbar ->
                (0 until toolbar.childCount).map(toolbar::getChildAt)
                    .firstOrNull { it is android.widget.ImageButton && it.isShown && toolbar.navigationIcon != null && it.drawable === toolbar.navigationIcon }
                    ?.performClick() ?: throw NoSuchElementException("The toolbar '${step.removePrefix("nav:")}' shows no navigation button on\n${screen()}")
            }
            step.startsWith("pick:") -> step.removePrefix("pick:").split("=", limit = 2).let { (id, row) -> pick(find(id) as android.widget.Spinner, row) }
            step.startsWith("type:") -> step.removePrefix("type:").split("=", limit = 2).let { (id, text) ->
                type(find(id), if (text.startsWith("@code:")) mailedCode(text.removePrefix("@code:")) else text)
            }
            step.startsWith("flag:") -> step.removePrefix("flag:").split("=", limit = 2).let { (key, value) ->
                setFlag(key, runCatching { LDValue.parse(value) }.getOrNull() ?: LDValue.of(value))
            }
            else -> throw IllegalArgumentException(
                "Unknown step '$step' (tap:<id|text|content description>, nav:<toolbar id>, type:<id>=<text|@code:email>, pick:<spinner id>=<row text>, flag:<key>=<value>, allow, deny, back)"
            )
        }
        settle()
    }

    /** The user answers the app's latest permission request on the system's dialog: all of it granted, or none. */
    private fun answerPermissions(allow: Boolean) {
        val asked = shadowOf(activity).lastRequestedPermission ?: throw IllegalStateException("The app has asked for no permission")
        if (allow) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
    }

    /** The user opens the Spinner's drop-down and taps the row with this text: the drop-down selects it (as its row's tap does) and closes. */
    private fun pick(spinner: android.widget.Spinner, row: String) {
        val rows = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
        spinner.setSelection(rows.indices.firstOrNull { (spinner.adapter as? android.widget.ListAdapter)?.isEnabled(it) != false && rows[it].equals(row, ignoreCase = true) }
            ?: throw NoSuchElementException("The spinner '${idName(spinner)}' has no row '$row' to pick (rows: $rows)"))
    }

    /** The last code the server mailed to this address, as the user reads it in the mail. */
    private fun mailedCode(email: String): String =
        lastCodeFor(email)?.toString() ?: throw NoSuchElementException("No code was mailed to $email")

    /** Types into a field; into a code's row of one-digit fields (CodeView) a digit a field, from the left, as keys fill them. */
    private fun type(view: View, text: String) {
        if (view is TextView) view.text = text
        else text.forEachIndexed { i, digit -> ((view as ViewGroup).getChildAt(i) as TextView).text = digit.toString() }
    }

    /**
     * The flag service's operator sets one flag: the running client (started here if the app has not
     * started it yet) gets its flags with this one changed, and its listeners hear of it.
     */
    fun setFlag(key: String, value: LDValue) {
        flags[key] = value
        val client = runCatching { LDClient.get() }.getOrNull()
            ?: LDClient.init(app, LDConfig.Builder().build(), LDContext.create("anonymous"), 1)
        client.setFlags(client.allFlags() + flags)
        flagListenersServed = allFlagsListeners(client).size
    }

    /** A flags listener that the app registers later gets the service's flags as its first payload, as the service sends it. */
    private fun serveFlags() {
        if (flags.isEmpty()) return
        val client = runCatching { LDClient.get() }.getOrNull() ?: return
        val listeners = allFlagsListeners(client)
        listeners.drop(flagListenersServed).forEach { it.onChange(flags.keys.toList()) }
        flagListenersServed = listeners.size
    }

    @Suppress("UNCHECKED_CAST")
    private fun allFlagsListeners(client: LDClient): List<LDAllFlagsListener> =
        LDClient::class.java.getDeclaredField("allFlagsListeners").apply { isAccessible = true }.get(client) as List<LDAllFlagsListener>

    /** The shown screen: one line per visible view that has an id, a text or a content description ([...]), indented by depth. */
    fun screen(): String = buildString {
        roots().forEach { describe(it, 0, this) }
    }

    fun writePng(file: File) {
        val bitmap = drawn(roots().last())
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The view drawn as the display draws it. */
    private fun drawn(root: View): Bitmap =
        Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

    /** Pulls the list that holds [view] to refresh, as a user's swipe does. */
    fun pullToRefresh(view: View) {
        val swipe = generateSequence(view) { it.parent as? View }.first { it is androidx.swiperefreshlayout.widget.SwipeRefreshLayout }
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    /** A finger on [view]'s middle: the view that takes the touch there gets the click. */
    fun tap(view: View) {
        touched(view).performClick()
        settle()
    }

    /**
     * The view a touch on [view]'s middle lands on: the view itself when it takes clicks, else the
     * topmost view under that spot that does (a tile's card, a row, a card's background drawn under
     * its label), else the nearest ancestor that does.
     */
    private fun touched(view: View): View {
        if (view.isClickable) return view
        val spot = android.graphics.Rect()
        if (view.getGlobalVisibleRect(spot)) {
            fun under(v: View): List<View> {
                if (!v.isShown) return emptyList()
                val rect = android.graphics.Rect()
                val here = if (v.isClickable && v.getGlobalVisibleRect(rect) && rect.contains(spot.centerX(), spot.centerY())) listOf(v) else emptyList()
                return here + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { under(g.getChildAt(it)) } } ?: emptyList())
            }
            (generateSequence(view) { it.parent as? View }.last().let(::under)).lastOrNull()?.let { return it }
        }
        return generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
    }

    /**
     * The shown view with this id, text or content description; one in a list's row that is not
     * laid out yet is brought in as a user swipes the list: the host scrolls each shown list through
     * its rows until the row is there.
     */
    fun find(idOrText: String): View =
        roots().reversed().firstNotNullOfOrNull { search(it, idOrText) }
            ?: roots().reversed().firstNotNullOfOrNull { root -> shownOf(RecyclerView::class.java, root).firstNotNullOfOrNull { scrollTo(it, idOrText) } }
            ?: throw NoSuchElementException("No visible view with id, text or content description '$idOrText' on\n${screen()}")

    /** The shown views of type [T] at and under [view] (one inside another of that type is not looked for). */
    private fun <T : View> shownOf(type: Class<T>, view: View): List<T> = when {
        !view.isShown -> emptyList()
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { shownOf(type, view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun scrollTo(list: RecyclerView, idOrText: String): View? =
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            search(list, idOrText)
        }

    /**
     * Plays the browser engine for Robolectric's WebView, which loads nothing: a shown WebView whose
     * loaded http(s) URL has not been fetched yet is fetched here, following redirects one by one; for
     * each location its WebViewClient hears what the engine tells it: shouldOverrideUrlLoading for a
     * redirect (true stops there), onPageStarted, and onPageFinished once the page is in.
     */
    private fun browse() {
        roots().flatMap { shownOf(WebView::class.java, it) }.forEach { webView ->
            val url = shadowOf(webView).lastLoadedUrl?.takeIf { it.startsWith("http") && browsed[webView] != it } ?: return@forEach
            browsed[webView] = url
            val client = shadowOf(webView).webViewClient ?: return@forEach
            var location: String? = url
            while (location != null) {
                val here: String = location
                if (here != url && client.shouldOverrideUrlLoading(webView, redirect(here))) return@forEach
                client.onPageStarted(webView, here, null)
                val connection = URL(here).openConnection() as HttpURLConnection
                connection.instanceFollowRedirects = false
                val status = runCatching { connection.responseCode }.getOrDefault(-1)
                location = connection.getHeaderField("Location")?.takeIf { status / 100 == 3 }?.let { URL(URL(here), it).toString() }
                runCatching { (if (status < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes() } }
                client.onPageFinished(webView, here)
            }
        }
    }

    /** The engine's request for a server redirect to [url] in the main frame. */
    private fun redirect(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun roots(): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun search(view: View, idOrText: String): View? {
        if (!view.isShown) return null
        if (idName(view) == idOrText || (view as? TextView)?.text?.toString().equals(idOrText, ignoreCase = true) ||
            view.contentDescription?.toString().equals(idOrText, ignoreCase = true)) {
            return view
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { search(group.getChildAt(it), idOrText) } }
    }

    private fun describe(view: View, depth: Int, out: StringBuilder) {
        if (!view.isShown) return
        val id = idName(view)
        val text = (view as? TextView)?.let { it.text?.toString()?.takeIf(String::isNotBlank) ?: it.hint?.let { hint -> "($hint)" } }
        val description = view.contentDescription?.toString()?.takeIf { it.isNotBlank() && it != text }
        if (id != null || text != null || description != null) {
            out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
            id?.let { out.append(" #").append(it) }
            text?.let { out.append(" \"").append(it).append('"') }
            description?.let { out.append(" [").append(it).append(']') }
            out.append('\n')
        }
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { describe(group.getChildAt(it), depth + 1, out) } }
    }

    private fun start(intent: Intent) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }?.let { android.content.ComponentName(it.packageName, it.name) }
        if (component == null) {
            println("(the app handed an intent to another app: $intent)")
            handedOver += intent
            return
        }
        activities.lastOrNull()?.pause()?.stop()
        val activityClass = Class.forName(component.className).asSubclass(Activity::class.java)
        activities.addLast(Robolectric.buildActivity(activityClass, intent.setComponent(component)).setup())
    }

    /**
     * Lets time pass: the main looper's clock moves 200 ms a round, so the app's delays and timeouts
     * run, while its network calls take their real time on background threads. Done when the screen
     * has not changed for 6 s of the app's time and 2.5 s of real time (a load between two screens,
     * several requests and database writes in a row, takes over a second here; 30 s at most).
     */
    fun settle() {
        var last = ""
        var stableSince = System.currentTimeMillis()
        var stableSinceUptime = SystemClock.uptimeMillis()
        val deadline = stableSince + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // as a device's display does each frame: what moves only as it is drawn (a drawer's slide) moves on
            roots().forEach(::drawn)
            serveFlags()
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.forEach { startedForResult += it.intent }
            generateSequence { shadowOf(app).nextStartedActivity }.forEach(::start)
            while (activities.size > 1 && activity.isFinishing) {
                val finished = activities.removeLast().pause().stop().destroy().get()
                // as Android does: an activity started for a result hands it to the one below as it finishes
                startedForResult.firstOrNull { it.filterEquals(finished.intent) }?.let { request ->
                    startedForResult -= request
                    shadowOf(activity).receiveResult(request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
                }
                activities.last().restart().resume()
            }
            browse()
            val now = screen()
            if (now != last) {
                last = now
                stableSince = System.currentTimeMillis()
                stableSinceUptime = SystemClock.uptimeMillis()
            } else if (System.currentTimeMillis() - stableSince > 2_500 && SystemClock.uptimeMillis() - stableSinceUptime > 6_000) {
                return
            }
            Thread.sleep(20)
        }
    }
}
