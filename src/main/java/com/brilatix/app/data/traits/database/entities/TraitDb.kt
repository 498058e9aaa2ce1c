/*
 * Room entity for one row of the trait table, with mapping in both directions to the Trait model.
 * The secondary constructor copies a Trait and takes the building uuid and content locale as
 * separate arguments. toDataEntity copies the row back without those two fields. Trait's _type is
 * stored in the additional_type column.
 */
package com.brilatix.app.data.traits.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.traits.entities.Trait

/**
 * uuid comes from the caller, because autoGenerate is false. The empty-string defaults apply only
 * when an argument is omitted, and a passed null is stored as null. A row whose content_locale is
 * null never matches getUtilityButtons, since SQL equality with NULL is never true.
 */
@Entity(tableName = "trait")
class TraitDb(
    @ColumnInfo(name = "uuid") @PrimaryKey(autoGenerate = false)
    var uuid: String,
    @ColumnInfo(name = "type") var type: String?,
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "url") var url: String? = "",
    @ColumnInfo(name = "icon") var icon: String? = "",
    @ColumnInfo(name = "text") var text: String? = "",
    @ColumnInfo(name = "additional_type") var additionalType: String? = "",
    @ColumnInfo(name = "modal") var modal: Boolean? = false,
    @ColumnInfo(name = "order") var order: Int? = 0,
    @ColumnInfo(name = "route") var route: String? = "",
    @ColumnInfo(name = "vertical") var vertical: String? = "",
    @ColumnInfo(name = "max_version") var maxVersion: String? = "",
    @ColumnInfo(name = "min_version") var minVersion: String? = "",
    @ColumnInfo(name = "utility_name") var utilityName: String? = "",
    @ColumnInfo(name = "building_uuid") var buildingUuid: String,
    @ColumnInfo(name = "header_title") var headerTitle: String? = "",
    @ColumnInfo(name = "content_locale") var contentLocale: String? = ""
    ) {
    /**
     * Building uuid and locale come from the caller, not from the Trait, so the same Trait saved
     * for two buildings shares one uuid row.
     */
    constructor(
        trait: Trait,
        buildingUuid: String,
        contentLocale: String,
    ) : this(
        uuid = trait.uuid,
        type = trait.type,
        name = trait.name,
        url = trait.url,
        icon = trait.icon,
        text = trait.text,
        additionalType = trait._type,
        modal = trait.modal,
        order = trait.order,
        route = trait.route,
        vertical = trait.vertical,
        maxVersion = trait.maxVersion,
        minVersion = trait.minVersion,
        utilityName = trait.utilityName,
        buildingUuid = buildingUuid,
        headerTitle = trait.headerTitle,
        contentLocale = contentLocale
    )

    /**
     * building_uuid and content_locale are dropped here, so a Trait read back no longer records
     * which building or locale it was stored for.
     */
    fun toDataEntity(): Trait = Trait(
        uuid = this.uuid,
        type = this.type,
        name = this.name,
        url = this.url,
        icon = this.icon,
        text = this.text,
        _type = this.additionalType,
        modal = this.modal,
        order = this.order,
        route = this.route,
        vertical = this.vertical,
        maxVersion = this.maxVersion,
        minVersion = this.minVersion,
        utilityName = this.utilityName,
        headerTitle = this.headerTitle
    )
}
