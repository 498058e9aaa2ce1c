package com.brilatix.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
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
import java.time.Duration

/**
 * Plays the device for the app under Robolectric: points the app's settings at a server, starts
 * the launcher activity named in the manifest, follows the activities the app starts and finishes,
 * and lets a user's steps (tap a view by id, text or content description, type into a field, go
 * back) drive it, letting the app run after each one until its screen settles.
 *
 * Steps: `tap:<id|text|content description>` (the toolbar's menu and back buttons have only a
 * content description, e.g. `tap:Navigate up`; a list's row that is not laid out is scrolled into
 * view, as a user swipes the list; the tap lands where a touch on the view's middle does: on the
 * topmost view there that takes clicks, such as a label's row or the card drawn under it), `type:<id>=<text>`, `back`, and
 * `flag:<key>=<value>`, which sets one LaunchDarkly flag as the flag service's operator would: the
 * stand-in client (started here if the app has not started it yet; the app's own start then finds it
 * running with the flag) gets the new flag set through `setFlags`, so the app's flag listeners run,
 * and a flags listener the app registers later gets the flags as its first payload. The app's
 * all-flags listener saves them to the preferences, which the flag-gated screens read
 * (`sso_feature` is never saved: the e-mail screen asks the client). The app registers that listener
 * when its splash starts the client after a sign-in: a flag set before it is saved then. The value is
 * read as JSON (`true`, `3`, `"x"`), else as a string. The client is one per JVM: a test that sets a
 * flag puts the flags back as it found them. `nav:<toolbar id>` taps that toolbar's navigation button,
 * which has no id of its own (`nav:home_toolbar` opens the home's drawer).
 */
class AppHost(baseUrl: String) {

    val app: Application = RuntimeEnvironment.getApplication()
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    private val startedForResult = mutableListOf<Intent>()

    /** The flags the flag service's operator set (flag: steps), and how many of the client's flags listeners have had them. */
    private val flags = mutableMapOf<String, LDValue>()
    private var flagListenersServed = 0

    /** The intents the app handed to other apps (system settings, share sheets, ...), oldest first. */
    val handedOver = mutableListOf<Intent>()

    init {
        // the app's settings: the preferences file that AuthModule opens for the graph
        PreferencesUtils.getSharedPreferences(app, `$InternalALPlugin`.getStringNoDefaultValue(app, R.string.hqo_secret_pref))
            .edit().putString("whitelabelBaseUrl", baseUrl).commit()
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
    }

    /** Runs a screen's navigate helper from the shown activity, as the app's menus and links do. */
    fun open(navigate: (Activity) -> Unit): AppHost {
        navigate(activity)
        settle()
        return this
    }

    fun shown(idOrText: String): Boolean = runCatching { find(idOrText) }.isSuccess

    /** One step: `tap:<id, text or content description>`, `nav:<toolbar id>`, `type:<id>=<text>`, `flag:<key>=<value>` or `back`. */
    fun step(step: String) {
        when {
            step == "back" -> activity.onBackPressed()
            step.startsWith("tap:") -> touched(find(step.removePrefix("tap:"))).performClick()
            step.startsWith("nav:") -> (find(step.removePrefix("nav:")) as androidx.appcompat.widget.Toolbar).let { toolbar ->
                (0 until toolbar.childCount).map(toolbar::getChildAt)
                    .firstOrNull { it is android.widget.ImageButton && it.isShown && toolbar.navigationIcon != null && it.drawable === toolbar.navigationIcon }
                    ?.performClick() ?: throw NoSuchElementException("The toolbar '${step.removePrefix("nav:")}' shows no navigation button on\n${screen()}")
            }
            step.startsWith("type:") -> step.removePrefix("type:").split("=", limit = 2).let { (id, text) ->
                (find(id) as TextView).text = text
            }
            step.startsWith("flag:") -> step.removePrefix("flag:").split("=", limit = 2).let { (key, value) ->
                setFlag(key, runCatching { LDValue.parse(value) }.getOrNull() ?: LDValue.of(value))
            }
            else -> throw IllegalArgumentException(
                "Unknown step '$step' (tap:<id|text|content description>, nav:<toolbar id>, type:<id>=<text>, flag:<key>=<value>, back)"
            )
        }
        settle()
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
        val root = roots().last()
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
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
            ?: roots().reversed().firstNotNullOfOrNull { root -> lists(root).firstNotNullOfOrNull { scrollTo(it, idOrText) } }
            ?: throw NoSuchElementException("No visible view with id, text or content description '$idOrText' on\n${screen()}")

    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        view is RecyclerView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun scrollTo(list: RecyclerView, idOrText: String): View? =
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            search(list, idOrText)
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
            roots().forEach { it.draw(Canvas(Bitmap.createBitmap(maxOf(it.width, 1), maxOf(it.height, 1), Bitmap.Config.ARGB_8888))) }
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
