/*
 * Room row linking a claimer uuid to an article uuid; the generated key lets repeated pairs form
 * separate rows.
 */
package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offer_claimers")
class ClaimerDb(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        val id: Long,

        @ColumnInfo(name = "uuid")
        val uuid: String = "",

        @ColumnInfo(name = "article_uuid")
        val articleUuid: String = ""
) {
        /**
         * Id 0 lets Room generate the key on insert.
         */
        constructor(value: String, articleUuid: String = "")
                : this(0L, value, articleUuid)
}
