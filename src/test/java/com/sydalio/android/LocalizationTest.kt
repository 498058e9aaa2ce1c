package com.sydalio.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import app.localization.LanguageManager
import com.brilatix.app.data.localization.provider.LocalizedStringsProviderImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer
import sync.SyncRequest
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.io.StringReader
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Every screen's strings go through the Sydalio plugin: resources, stored translations, fallback, wrapped activities. */
@RunWith(RobolectricTestRunner::class)
class LocalizationTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        `$InternalALPlugin`.reset()
        Sydalio.init(app)
    }

    @After
    fun stop() = `$InternalALPlugin`.reset()

    private fun value(key: String): String {
        var result: String? = null
        LocalizedStringsProviderImpl(app).getValue(key) { result = it }
        return result!!
    }

    @Test
    fun keyResolvesFromTheAppStringResources() {
        assertEquals("Not enough space", value("ID_SYDALIO_TITLE_NOT_ENOUGH_SPACE"))
    }

    @Test
    fun missingKeyGivesEmptyTextAndKeepsItsPlaceInTheMap() {
        assertEquals("", value("no_such_key_anywhere"))
        var values: Map<String, String>? = null
        LocalizedStringsProviderImpl(app).getValues(listOf("ID_SYDALIO_TITLE_ERROR", "no_such_key_anywhere")) { values = it }
        assertEquals(mapOf("ID_SYDALIO_TITLE_ERROR" to "Error", "no_such_key_anywhere" to ""), values)
    }

    @Test
    @Config(qualifiers = "de")
    fun storedTranslationForTheCurrentLanguageWinsOverTheResource() {
        val internal = ALInternal.getInstance()
        val database = ALDatabase(app, "translations-test", false)
        val update = """{"languages": {"de": {"main": {"version": 2, "entries": {"ID_SYDALIO_TITLE_ERROR": "Fehler %@"}}}}}"""
        assertTrue(database.handleRequest(SyncRequest(StringReader(update))))
        assertEquals(2, database.getGroupVersion("main", "de"))
        // the same joins as ALInternal.initInternal outside Robolectric
        val settings = LanguageManager(internal.contextProvider)
        internal.database = database
        internal.notifier = TranslatedStringResolver(internal.contextProvider, settings, database, false, false, false)

        assertEquals("Fehler %s", value("ID_SYDALIO_TITLE_ERROR"))
        assertEquals("Fehler 7", `$InternalALPlugin`.getStringNoDefaultValue(app, R.string.ID_SYDALIO_TITLE_ERROR, "7"))
        assertEquals("Not enough space", value("ID_SYDALIO_TITLE_NOT_ENOUGH_SPACE"))
    }

    @Test
    @Config(qualifiers = "de")
    fun previewModeListsTheConvertedTextOfTheDraftModeStore() {
        // draft mode keeps the translations in the store with draft columns
        val database = ALDatabase(app, "translations-draft", true)
        val update = """{"languages": {"de": {"main": {"version": 2, "entries": {"ID_SYDALIO_TITLE_ERROR": "Fehler %@"}}}}}"""
        assertTrue(database.handleRequest(SyncRequest(StringReader(update))))
        ALInternal.getInstance().previewMode = true

        assertEquals("Fehler %s", database.getLanguageStrings("de")["ID_SYDALIO_TITLE_ERROR"])
    }

    @Test
    @Config(qualifiers = "hr")
    fun croatianElevenTakesThePluralFormOfTwelveAndFive() {
        ALInternal.getInstance().settings = LanguageManager(ALInternal.getInstance().contextProvider)
        assertEquals(Sydalio.PluralRule.Many, Sydalio.getPluralRuleForQuantity(11))
        assertEquals(Sydalio.getPluralRuleForQuantity(12), Sydalio.getPluralRuleForQuantity(111))
        assertEquals(Sydalio.PluralRule.One, Sydalio.getPluralRuleForQuantity(21))
    }

    @Test
    @Config(qualifiers = "de")
    fun syncStoresTheNewerGroupsTheServerSends() {
        val server = StandInServer.start(0)
        try {
            val internal = ALInternal.getInstance()
            val database = ALDatabase(app, "translations-sync", false)
            // the app id, signing secret and languages that the bundled translations bring
            database.handleRequest(SyncRequest(StringReader("""{"appId": "app", "secret": "local", "languages": {"de": {}}}""")))
            // the joins of ALInternal.initInternal, which stops early under Robolectric
            internal.database = database
            internal.settings = LanguageManager(internal.contextProvider)
            internal.allowedHosts = ArrayList<String>()
            internal.notifier = TranslatedStringResolver(internal.contextProvider, internal.settings, database, false, false, false)
            var synced: Boolean? = null
            internal.fetchTranslations(listOf("main"), listOf("de"), server.baseUrl().trimEnd('/')) { synced = it }
            assertEquals(true, synced)
            assertEquals(3, database.getGroupVersion("main", "de"))
            assertEquals("Fehler", value("ID_SYDALIO_TITLE_ERROR"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun metaFileKeepsEveryReferenceStringBlockOfALanguage() {
        val apk = File(app.cacheDir, "meta.apk")
        ZipOutputStream(apk.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("assets/extra_sydalio_meta.xml"))
            zip.write(("<Meta><ReferenceStrings lang=\"de\"><ReferenceString key=\"a\">A</ReferenceString></ReferenceStrings>" +
                "<ReferenceStrings lang=\"de\"><ReferenceString key=\"b\">B</ReferenceString></ReferenceStrings></Meta>").toByteArray())
        }
        val assets = AssetManager()
        assets.addAssetPath(apk.path)
        val meta = ProjectMeta()
        meta.parseMetaFile(object : ContextWrapper(app) { override fun getAssets() = assets }, "extra_sydalio_meta.xml", false)
        assertEquals(mapOf("a" to "A", "b" to "B"), meta.referencedStrings["de"])
    }

    @Test
    fun debugMessageIsPrintedAtDebugLevel() {
        val level = Logger.getLevel()
        val console = System.out
        val out = ByteArrayOutputStream()
        Logger.setLevel(Log.DEBUG)
        System.setOut(PrintStream(out, true))
        try {
            Logger.debug("LogLevel: %d", Log.DEBUG)
        } finally {
            System.setOut(console)
            Logger.setLevel(level)
        }
        assertTrue(out.toString().contains("D/Sydalio: LogLevel: 3"))
    }

    private class Results : DraftModeListener {
        val results = ArrayList<Pair<Boolean, Branch?>>()
        override fun onDialogShown() {}
        // throws, so that a close stops here instead of ending the process
        override fun onResult(success: Boolean, branch: Branch?) {
            results.add(success to branch)
            throw IllegalStateException("closed")
        }
    }

    @Test
    fun draftModeDialogShowsOnTheActivityStartedLastDuringItsCountdown() {
        val shown = ArrayList<Activity>()
        val dialog = object : DraftModeDialog(ALDatabase(app, "translations-draft", true), false, null, null, Results()) {
            override fun showDialog(activity: Activity) { shown.add(activity) }
        }
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        dialog.start(first)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.start(second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(second), shown)
    }

    @Test
    fun closingTheConfirmationWhileDisablingDraftModeReportsNoBranch() {
        val branch = Branch("b1", "Main")
        val listener = Results()
        val dialog = DraftModeDialog(ALDatabase(app, "translations-draft", true), true, "b1", listOf(branch), listener)
        val task = ConfirmationDialogTask(dialog, Robolectric.buildActivity(Activity::class.java).get(), branch)
        assertThrows(IllegalStateException::class.java) { CloseClickListener(task).onClick(null) }
        assertEquals(listOf(false to null), listener.results)
    }

    class WrappedActivity : Activity() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(`$InternalALPlugin`.wrap(base))
        }

        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            `$InternalALPlugin`.onCreateView(name, context, attrs)
            return super.onCreateView(name, context, attrs)
        }
    }

    @Test
    fun wrappedActivityContextResolvesThroughThePlugin() {
        `$InternalALPlugin`.reset()
        Robolectric.buildActivity(WrappedActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            assertTrue(activity.baseContext is ALContextWrapper)
            assertTrue(ALInternal.getInstance().initialized)
            assertEquals("Error", `$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.ID_SYDALIO_TITLE_ERROR))
        }
    }
}
