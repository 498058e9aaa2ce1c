/*
 * Room row for the company table and its two-way mapping with Company. uuid is the only non-null
 * column and the primary key; every other column is a nullable String or Boolean whose "" or false
 * default applies only when an argument is left out. The secondary constructor turns a Company
 * into a row for CompanyDao.insertCompany, and toDataEntity turns a row read by getCompanyByUuid
 * back into a Company.
 */
package com.brilatix.app.data.companies.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.companies.entities.Company

/**
 * The key is not generated, so each row's identity is whatever uuid the caller supplies, and
 * inserting an existing uuid through insertCompany replaces the earlier row.
 */
@Entity(tableName = "company")
class CompanyDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uuid")
    val uuid: String,

    @ColumnInfo(name = "name")
    val name: String? = "",

    @ColumnInfo(name = "address1")
    val address1: String? = "",

    @ColumnInfo(name = "city")
    val city: String? = "",

    @ColumnInfo(name = "state")
    val state: String? = "",

    @ColumnInfo(name = "zipcode")
    val zipcode: String? = "",

    @ColumnInfo(name = "latitude")
    val latitude: String? = "",

    @ColumnInfo(name = "longitude")
    val longitude: String? = "",

    @ColumnInfo(name = "tagline")
    val tagline: String? = "",

    @ColumnInfo(name = "url")
    val url: String? = "",

    @ColumnInfo(name = "menu_link")
    val menuLink: String? = "",

    @ColumnInfo(name = "hero_image_url")
    val heroImageUrl: String? = "",

    @ColumnInfo(name = "logo_url")
    val logoUrl: String? = "",

    @ColumnInfo(name = "description")
    val description: String? = "",

    @ColumnInfo(name = "directions")
    val directions: String? = "",

    @ColumnInfo(name = "starting_time")
    val startingTime: String? = "",

    @ColumnInfo(name = "ending_time")
    val endingTime: String? = "",

    @ColumnInfo(name = "twitter_handle")
    val twitterHandle: String? = "",

    @ColumnInfo(name = "facebook_handle")
    val facebookHandle: String? = "",

    @ColumnInfo(name = "phone_number")
    val phoneNumber: String? = "",

    @ColumnInfo(name = "is_vendor")
    val isVendor: Boolean? = false,

    @ColumnInfo(name = "is_ordering_enabled")
    val isOrderingEnabled: Boolean? = false,

    @ColumnInfo(name = "type")
    val type: String? = "",
) {

    // A null Company uuid becomes "", so every such company gets the same key and the last one
    // inserted wins; other fields pass through as they are, so nulls stay null instead of taking
    // the defaults.
    constructor(company: Company) : this(
        company.uuid.orEmpty(),
        company.name,
        company.address1,
        company.city,
        company.state,
        company.zipcode,
        company.latitude,
        company.longitude,
        company.tagline,
        company.url,
        company.menuLink,
        company.heroImageUrl,
        company.logoUrl,
        company.description,
        company.directions,
        company.startingTime,
        company.endingTime,
        company.twitterHandle,
        company.facebookHandle,
        company.phoneNumber,
        company.isVendor,
        company.isOrderingEnabled,
        company.type,
    )

    // Arguments are positional, so adding or moving a column means changing this order and the
    // secondary constructor's order together.
    fun toDataEntity() = Company(
        uuid,
        name,
        address1,
        city,
        state,
        zipcode,
        latitude,
        longitude,
        tagline,
        url,
        menuLink,
        heroImageUrl,
        logoUrl,
        description,
        directions,
        startingTime,
        endingTime,
        twitterHandle,
        facebookHandle,
        phoneNumber,
        isVendor,
        isOrderingEnabled,
        type,
    )

}
