/*
 * Carries optional command details (two ids, a url and a title), all nullable, and can be
 * parcelled or serialized.
 */
package com.brilatix.entities.navigation

import kotlinx.android.parcel.Parcelize
import java.io.Serializable
import android.os.Parcelable

@Parcelize
data class NavigationOptionsEntity(
	val uuid: String?,
	val buildingUuid: String?,
	val url: String?,
	val title: String?
) : Parcelable, Serializable
