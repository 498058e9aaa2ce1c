/*
 * Holds one navigation command: a type, a value and options, each nullable and passable by Parcel
 * or Java serialization.
 */
package com.brilatix.entities.navigation

import kotlinx.android.parcel.Parcelize
import java.io.Serializable
import android.os.Parcelable

@Parcelize
data class NavigationCommandEntity(
	val type: NavigationTypeEntity?,
	val value: String?,
	val options: NavigationOptionsEntity?
) : Parcelable, Serializable
