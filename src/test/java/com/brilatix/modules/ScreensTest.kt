package com.brilatix.modules

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brilatix.app.HqoApplication
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import com.brilatix.modules.companies.view.CompaniesActivity
import com.brilatix.modules.companies.view.CompaniesFragment
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment
import com.brilatix.start.AppHost
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration

/**
 * Screens a..l opened the way the app opens them (the intent their navigate builds), on
 * HqoApplication's graph, signed in as the seeded user against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    private lateinit var server: StandInServer
    private lateinit var host: AppHost

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        host = AppHost(server.baseUrl())
        // Branch 5.2.0, on the first activity resumed in a run, reaches for Huawei's install-referrer
        // API (not on Maven Central, so not on the class path); it throws once and then goes on.
        runCatching { Robolectric.buildActivity(Activity::class.java).setup() }
        val graph = (host.app as HqoApplication).component
        runBlocking {
            graph.authRepository().loginV2("ada@harbor.test", "Harbor#2026")
            graph.userInfoRepository().loadUserInfo().last()
            graph.buildingsPublicRepository().loadBuildings().last()
        }
    }

    @After
    fun tearDown() {
        runCatching { server.stop() }
    }

    /** Starts the activity with the intent its navigate hands to startActivity. */
    private fun open(navigate: (Activity) -> Unit): Activity {
        val caller = Robolectric.buildActivity(Activity::class.java).create().get()
        navigate(caller)
        val intent: Intent = shadowOf(caller).nextStartedActivity
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun Activity.waitFor(text: String): View {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            find(window.decorView, text)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("'$text' never shown; texts: " + texts(window.decorView))
    }

    private fun find(view: View, text: String): View? {
        if (!view.isShown) return null
        if ((view as? TextView)?.text?.toString() == text) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }
    }

    private fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.let { it.text.toString() }) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /** The list row holding [view]: the nearest ancestor that reacts to a tap. */
    private fun row(view: View): View = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    private fun Activity.fragments() =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments

    @Test
    fun amenitiesListOpensTheTappedAmenitysDetails() {
        // the home's link names an amenity the building does not have: nothing opens, the list stays
        val screen = open { AmenitiesActivity.navigate(it, Bundle().apply { putString("amenity_uuid", "a-nope") }) }
        val gym = screen.waitFor("Fitness Room")
        assertNull(screen.fragments().firstOrNull { it is AmenityDetailsFragment })
        assertNull(find(screen.window.decorView, "Lounge")) // another building's amenity

        row(gym).performClick()
        screen.waitFor("Open 6-22")
        assertNotNull(screen.fragments().firstOrNull { it is AmenityDetailsFragment })
    }

    @Test
    fun companiesListFiltersByTypeAndOpensTheTappedCompany() {
        val screen = open {
            CompaniesActivity.navigate(it, Bundle().apply { putString(CompaniesFragment.ARGUMENT_FILTERED_TYPES, "tenant") })
        }
        val lumen = screen.waitFor("Lumen Analytics")
        screen.waitFor("Ferro Legal")
        assertNull(find(screen.window.decorView, "Kettle & Crumb"))

        row(lumen).performClick()
        screen.waitFor("Data studio on level 5")
        assertNotNull(screen.fragments().firstOrNull { it is CompanyDetailsFragment })
    }
}
