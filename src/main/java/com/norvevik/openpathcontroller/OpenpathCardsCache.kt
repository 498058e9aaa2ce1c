/*
 * Persists OpenPath card items in SharedPreferences next to a state string keyed by the current
 * building. Every read first checks isCardsSaved, so items come back only while that building has
 * a non-empty state.
 */
package com.norvevik.openpathcontroller

import android.content.SharedPreferences
import com.brilatix.core.utils.extensions.getSerializable
import com.brilatix.core.utils.extensions.putSerializable
import com.norvevik.openpathcontroller.entities.OPCacheItemList
import javax.inject.Inject

class OpenpathCardsCache @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : OPItemsCache {
    override fun getState(): String {
        return if (isCardsSaved()) {
            val buildingId = sharedPreferences.getString("Building", "") ?: ""
            sharedPreferences.getString("${buildingId}_CARDS_CACHE", "") ?: ""
        } else {
            ""
        }
    }

    override fun isCardsSaved(): Boolean {
        // The key is built from the stored building id. For example, Building "B7" reads
        // "B7_CARDS_CACHE", and with no building saved the key becomes "_CARDS_CACHE".
        val buildingId = sharedPreferences.getString("Building", "") ?: ""
        return (sharedPreferences.getString("${buildingId}_CARDS_CACHE", "")
            ?: "").isNotEmpty()
    }

    override fun loadItems(): OPCacheItemList {
        return if (isCardsSaved()) {
            // The item list sits under one fixed key that does not depend on the building, so the
            // state check above is what gates it. A missing value yields an empty list.
            sharedPreferences.getSerializable<OPCacheItemList>("OPENPATH_CARDS")
                ?: OPCacheItemList(itemsList = ArrayList())
        } else {
            OPCacheItemList(itemsList = ArrayList())
        }
    }

    override fun getEntries(): OPCacheItemList {
        val list = loadItems()
        // Replaces itemsList on the loaded object. Items whose inRange is null are dropped, and a
        // null itemsList stays null.
        list.itemsList = list.itemsList?.filter { item ->
            item.type == ENTRY_TYPE && item.inRange == true
        }?.toCollection(ArrayList())

        return list
    }

    override fun saveItems(state: String, items: OPCacheItemList?) {
        // Both values go in one apply, so this returns before the disk write. Saving an empty
        // state makes later reads report no cards.
        val buildingId = sharedPreferences.getString("Building", "") ?: ""
        sharedPreferences.edit()
            .putString("${buildingId}_CARDS_CACHE", state)
            .putSerializable("OPENPATH_CARDS", items)
            .apply()
    }
}
