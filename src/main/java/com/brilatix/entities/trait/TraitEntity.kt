/*
 * Holds one trait record, a required uuid plus optional display, routing, version and scoping
 * fields, that can be serialized or parcelled, and turns it into the data layer's Trait by copying
 * every field.
 */
package com.brilatix.entities.trait

import android.os.Parcelable

import com.brilatix.app.data.traits.entities.Trait
import com.brilatix.modules.home.ModuleRoutes

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TraitEntity(
    val uuid: String,
    val type: String?,
    val name: String?,
    val url: String?,
    val icon: String?,
    val text: String?,
    val _type: String?,
    val modal: Boolean?,
    val order: Int?,
    val route: String?,
    val vertical: String?,
    val maxVersion: String?,
    val minVersion: String?,
    val utilityName: String?,
    val appInstanceUuid: String?,
    val companyNames: List<String>?,
    val availableTabs: List<String>?,
    val headerTitle: String?
) : Serializable, Parcelable {

    // The emergency-management module, matched on route alone as the home screen does.
    fun isLivesafe(): Boolean = route == ModuleRoutes.LIVESAFE.routeName

    fun toDataEntity(): Trait {
        // Arguments are positional and mostly Strings, so their order must match Trait's
        // constructor; a reordered field would still compile but land in the wrong slot.
        return Trait(
            uuid,
            type,
            name,
            url,
            icon,
            text,
            _type,
            modal,
            order,
            route,
            vertical,
            maxVersion,
            minVersion,
            utilityName,
            appInstanceUuid,
            companyNames,
            availableTabs,
            headerTitle
        )
    }
}
