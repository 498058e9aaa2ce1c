/*
 * Parcelable bundle of user info, buildings, theme and traits, with @Parcelize generating the
 * Parcel read and write code.
 */
package com.brilatix.entities.homecontent

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * All properties are var, so holders can replace them after construction; traits is null when
 * omitted.
 */
@Parcelize
data class PreloadedHomeData constructor(
    var userInfo: UserInfoEntity?,
    var buildings: List<BuildingEntity>?,
    var theme: ThemeEntity?,
    var traits: List<TraitEntity>? = null
) : Parcelable
