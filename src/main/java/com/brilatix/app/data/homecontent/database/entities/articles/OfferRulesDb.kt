/*
 * Room row storing one offer rule string for an article uuid under a generated key, so duplicate
 * rules give separate rows.
 */
package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offer_rules")
class OfferRulesDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "value")
    val value: String = "",

    @ColumnInfo(name = "article_uuid")
    val articleUuid: String = ""
) {
    /**
     * Id 0 lets Room assign the key.
     */
    constructor(value: String, articleUuid: String = "")
            : this(0L, value, articleUuid)
}
