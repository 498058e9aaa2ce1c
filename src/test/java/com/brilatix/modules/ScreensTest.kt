package com.brilatix.modules

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brilatix.modules.amenities.view.AmenitiesActivity
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import com.brilatix.modules.companies.view.CompaniesActivity
import com.brilatix.modules.companies.view.CompaniesFragment
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment
import com.brilatix.start.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/**
 * Amenities and companies opened the way the app opens them (their navigate helpers, from the
 * main screen), signed in as the seeded user against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    private val server = StandInServer.start(0)
    private val host = AppHost(server.baseUrl()).signIn()

    @After
    fun stop() = server.stop()

    /** Taps the list row holding [text]: the nearest ancestor that reacts to a tap. */
    private fun tapRow(text: String) {
        generateSequence(host.find(text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        host.settle()
    }

    private fun fragments() = (host.activity as FragmentActivity).supportFragmentManager.fragments

    @Test
    fun amenitiesListOpensTheTappedAmenitysDetails() {
        // the home's link names an amenity the building does not have: nothing opens, the list stays
        host.settings.edit().putString("HqOAppInstanceUUID", "ai-amenities").commit() // the tile's, as the home stores it
        host.open { AmenitiesActivity.navigate(it, Bundle().apply { putString("amenity_uuid", "a-nope") }) }
        assertTrue(host.screen(), host.shown("Fitness Room"))
        assertNull(fragments().firstOrNull { it is AmenityDetailsFragment })
        assertFalse(host.shown("Lounge")) // another building's amenity

        tapRow("Fitness Room")
        assertTrue(host.screen(), host.shown("Open 6-22"))
        assertNotNull(fragments().firstOrNull { it is AmenityDetailsFragment })
        // the details replace the list within the module: the tile's app instance stays
        assertEquals("ai-amenities", host.settings.getString("HqOAppInstanceUUID", null))
    }

    @Test
    fun companiesListFiltersByTypeAndOpensTheTappedCompany() {
        host.settings.edit().putString("HqOAppInstanceUUID", "ai-companies").commit()
        host.open { CompaniesActivity.navigate(it, Bundle().apply { putString(CompaniesFragment.ARGUMENT_FILTERED_TYPES, "tenant") }) }
        assertTrue(host.screen(), host.shown("Lumen Analytics"))
        assertTrue(host.shown("Ferro Legal"))
        assertFalse(host.shown("Kettle & Crumb"))

        tapRow("Lumen Analytics")
        assertTrue(host.screen(), host.shown("Data studio on level 5"))
        assertNotNull(fragments().firstOrNull { it is CompanyDetailsFragment })
        assertEquals("ai-companies", host.settings.getString("HqOAppInstanceUUID", null))
    }
}
