/*
 * Maps event posts to and from rows of the Room "events" table. The secondary constructor copies
 * each field of an Event's data into a column. toDataEntity copies the columns back into a new
 * Event wrapping an EventPost. The two methods pass their values in the same positional order, so
 * a stored event can be read back field for field. The table is keyed by uuid, and id is an
 * ordinary column that Room does not generate.
 */
package com.brilatix.app.data.homecontent.database.entities.articles.events

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.Event
import com.brilatix.app.data.homecontent.entities.EventPost

@Entity(tableName = "events")
class EventPostDb(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "uuid")
    @PrimaryKey(autoGenerate = false)
    val uuid: String = "",
    @ColumnInfo(name = "title")
    val title: String? = "",
    @ColumnInfo(name = "subtitle")
    val subtitle: String? = "",
    @ColumnInfo(name = "description")
    val description: String? = "",
    @ColumnInfo(name = "image_url")
    val imageUrl: String? = "",
    @ColumnInfo(name = "address_1")
    val address_1: String? = "",
    @ColumnInfo(name = "address_2")
    val address_2: String? = "",
    @ColumnInfo(name = "city")
    val city: String? = "",
    @ColumnInfo(name = "state")
    val state: String? = "",
    @ColumnInfo(name = "zipcode")
    val zipcode: String? = "",
    @ColumnInfo(name = "postal_code")
    val postalCode: String? = "",
    @ColumnInfo(name = "street_number")
    val streetNumber: String? = "",
    @ColumnInfo(name = "route")
    val route: String? = "",
    @ColumnInfo(name = "locality")
    val locality: String? = "",
    @ColumnInfo(name = "administrative_area_1")
    val administrativeArea_1: String? = "",
    @ColumnInfo(name = "administrative_area_2")
    val administrativeArea_2: String? = "",
    @ColumnInfo(name = "country")
    val country: String? = "",
    @ColumnInfo(name = "country_code")
    val countryCode: String? = "",
    @ColumnInfo(name = "formatted_address")
    val formattedAddress: String? = "",
    @ColumnInfo(name = "place_id")
    val placeId: String? = "",
    @ColumnInfo(name = "currency_type")
    val currencyType: String? = "",
    @ColumnInfo(name = "slug")
    val slug: String? = "",
    @ColumnInfo(name = "locale")
    val locale: String? = "",
    @ColumnInfo(name = "phone_number")
    val phoneNumber: String? = "",
    @ColumnInfo(name = "start_at")
    val startAt: String? = "",
    @ColumnInfo(name = "end_at")
    val endAt: String? = "",
    @ColumnInfo(name = "latitude")
    val latitude: Double? = 0.0,
    @ColumnInfo(name = "longitude")
    val longitude: Double? = 0.0,
    @ColumnInfo(name = "user_count")
    val userCount: Int? = 0,
    @ColumnInfo(name = "user_rating")
    val userRating: Boolean? = false,
    @ColumnInfo(name = "url")
    val url: String? = "",
    @ColumnInfo(name = "rsvp_enabled")
    val rsvpEnabled: Boolean? = false,
    @ColumnInfo(name = "price")
    val price: String? = "",
    @ColumnInfo(name = "capacity")
    val capacity: Int? = 0,
    @ColumnInfo(name = "directions")
    val directions: String? = "",
    @ColumnInfo(name = "cta_url")
    val ctaUrl: String? = "",
    @ColumnInfo(name = "cta_label")
    val ctaLabel: String? = "",
    @ColumnInfo(name = "company_id")
    val companyId: Long? = null,
    @ColumnInfo(name = "company_uuid")
    val companyUuid: String? = "",
    @ColumnInfo(name = "company_name")
    val companyName: String? = "",
    @ColumnInfo(name = "remind_at")
    val remindAt: String? = "",
    @ColumnInfo(name = "display_at")
    val displayAt: String? = "",
    @ColumnInfo(name = "display_end")
    val displayEnd: String? = "",
    @ColumnInfo(name = "created_at")
    val createdAt: String? = "",
    @ColumnInfo(name = "updated_at")
    val updatedAt: String? = "",
    @ColumnInfo(name = "deleted_at")
    val deletedAt: String? = "",
    @ColumnInfo(name = "is_published")
    val isPublished: Boolean? = false
) {

    // The arguments are matched by position to the primary constructor, and most of them are
    // String?, so swapping two of them still compiles and silently stores values in the wrong
    // columns. Only id and uuid get fallbacks. For example, if event.data is null, the row gets id
    // 0, uuid set to the empty default, and null in all 46 other fields. As a result, every Event
    // without data maps to that same primary key.
    constructor(event: Event) : this(
        event.data?.id ?: 0,
        event.data?.uuid ?: "",
        event.data?.title,
        event.data?.subtitle,
        event.data?.description,
        event.data?.imageUrl,
        event.data?.address_1,
        event.data?.address_2,
        event.data?.city,
        event.data?.state,
        event.data?.zipcode,
        event.data?.postalCode,
        event.data?.streetNumber,
        event.data?.route,
        event.data?.locality,
        event.data?.administrativeArea_1,
        event.data?.administrativeArea_2,
        event.data?.country,
        event.data?.countryCode,
        event.data?.formattedAddress,
        event.data?.placeId,
        event.data?.currencyType,
        event.data?.slug,
        event.data?.locale,
        event.data?.phoneNumber,
        event.data?.startAt,
        event.data?.endAt,
        event.data?.latitude,
        event.data?.longitude,
        event.data?.userCount,
        event.data?.userRating,
        event.data?.url,
        event.data?.rsvpEnabled,
        event.data?.price,
        event.data?.capacity,
        event.data?.directions,
        event.data?.ctaUrl,
        event.data?.ctaLabel,
        event.data?.companyId,
        event.data?.companyUuid,
        event.data?.companyName,
        event.data?.remindAt,
        event.data?.displayAt,
        event.data?.displayEnd,
        event.data?.createdAt,
        event.data?.updatedAt,
        event.data?.deletedAt,
        event.data?.isPublished
    )

    // The columns are passed to EventPost by position in the same order the constructor reads
    // them. If a field is added, removed or reordered here or in EventPost, both lists must be
    // changed together, or values of the same type shift without any error. A row built from an
    // Event whose data was null comes back as an EventPost with id 0 and the default uuid rather
    // than as null data.
    fun toDataEntity() = Event(
        EventPost(
            id,
            uuid,
            title,
            subtitle,
            description,
            imageUrl,
            address_1,
            address_2,
            city,
            state,
            zipcode,
            postalCode,
            streetNumber,
            route,
            locality,
            administrativeArea_1,
            administrativeArea_2,
            country,
            countryCode,
            formattedAddress,
            placeId,
            currencyType,
            slug,
            locale,
            phoneNumber,
            startAt,
            endAt,
            latitude,
            longitude,
            userCount,
            userRating,
            url,
            rsvpEnabled,
            price,
            capacity,
            directions,
            ctaUrl,
            ctaLabel,
            companyId,
            companyUuid,
            companyName,
            remindAt,
            displayAt,
            displayEnd,
            createdAt,
            updatedAt,
            deletedAt,
            isPublished
        )
    )
}
