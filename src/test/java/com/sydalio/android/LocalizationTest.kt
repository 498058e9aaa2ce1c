package com.sydalio.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.localization.LanguageManager
import com.brilatix.app.data.localization.provider.LocalizedStringsProviderImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServer
import sync.SyncRequest
import java.io.StringReader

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
