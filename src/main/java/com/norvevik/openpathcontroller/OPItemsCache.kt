/*
 * Contract for a persisted card cache that stores a state string and an item list together and
 * reads them back.
 */
package com.norvevik.openpathcontroller

import com.norvevik.openpathcontroller.entities.OPCacheItemList

interface OPItemsCache {
    fun getState(): String?
    fun isCardsSaved(): Boolean
    fun loadItems(): OPCacheItemList
    fun getEntries(): OPCacheItemList
    fun saveItems(state: String, items: OPCacheItemList?)
}
