package com.norvevik.openpathcontroller

import android.content.Context
import com.brilatix.macmanager.entities.CardState
import com.norvevik.openpathcontroller.entities.OPCacheItem
import com.norvevik.openpathcontroller.entities.OPCacheItemList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Openpath card cache the Openpath manager shows offline: kept per building, entries in range only. */
@RunWith(RobolectricTestRunner::class)
class OpenpathCardsCacheTest {

    @Test
    fun savedCardsBelongToTheirBuildingAndOnlyEntriesInRangeBecomeCards() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("openpath-cache-test", Context.MODE_PRIVATE)
        val cache: OPItemsCache = OpenpathCardsCache(prefs)
        prefs.edit().putString("Building", "b-harbor").apply()
        val door = OPCacheItem("7", "Front door", ENTRY_TYPE).apply { inRange = true }
        val farDoor = OPCacheItem("8", "Garage", ENTRY_TYPE)
        val site = OPCacheItem("9", "Harbor site", "site").apply { inRange = true }
        cache.saveItems("ACTIVE", OPCacheItemList(arrayListOf(door, farDoor, site)))

        assertEquals("ACTIVE", cache.getState())
        val cards = cache.getEntries().toCardList().cardList!!
        assertEquals(listOf("7" to CardState.READY), cards.map { it.id to it.state })

        prefs.edit().putString("Building", "b-other").apply()
        assertFalse(cache.isCardsSaved())
        assertTrue(cache.loadItems().isEmpty())
    }
}
