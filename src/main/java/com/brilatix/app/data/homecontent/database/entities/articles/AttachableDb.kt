package com.brilatix.app.data.homecontent.database.entities.articles

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.brilatix.app.data.homecontent.entities.Attachable

/**
 * Row for an item attached to an article, keyed by its uuid and the article id rather than a
 * generated id.
 */
@Entity(tableName = "attachable", primaryKeys = ["uuid", "article_id"])
class AttachableDb(
        @ColumnInfo(name = "uuid")
        var uuid: String,

        @ColumnInfo(name = "title")
        var title: String? = null,

        @ColumnInfo(name = "name")
        var name: String? = null,

        @ColumnInfo(name = "image_url")
        var imageUrl: String? = null,

        @ColumnInfo(name = "start_at")
        var startAt: String? = null,

        @ColumnInfo(name = "type")
        var type: String? = null,

        @ColumnInfo(name = "description")
        var description: String? = null,

        @ColumnInfo(name = "duration")
        var duration: Long? = null,

        @ColumnInfo(name = "subtitle")
        var subtitle: String? = null,

        @ColumnInfo(name = "price")
        var price: Int? = null,

        @ColumnInfo(name = "end_at")
        var endAt: String? = null,

        @ColumnInfo(name = "rsvp_enabled")
        var rsvpEnabled: Boolean? = null,

        @ColumnInfo(name = "status")
        var status: String? = null,

        @ColumnInfo(name = "description_title")
        var descriptionTitle: String? = null,

        @ColumnInfo(name = "article_id")
        var articleId: Long = 0L
) {
        /**
         * A null uuid becomes an empty string because the primary key is non-null, so every
         * attachable of an article without a uuid shares one key and later inserts meet the same
         * row.
         */
        constructor(attachable: Attachable, articleId: Long = 0L) : this(
                attachable.uuid ?: "", attachable.title, attachable.name, attachable.imageUrl, attachable.startAt, attachable.type,
                attachable.description, attachable.duration, attachable.subtitle, attachable.price, attachable.endAt,
                attachable.rsvpEnabled, attachable.status, attachable.descriptionTitle, articleId
        )

        /**
         * The article link is dropped here, and the empty-string uuid given to a missing source
         * uuid comes back as "" rather than null.
         */
        fun toDataEntity() = Attachable(
                uuid, title, name, imageUrl, startAt, type, description, duration, subtitle, price, endAt, rsvpEnabled, status, descriptionTitle
        )
}
