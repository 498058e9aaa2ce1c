/*
 * A signup building that can be passed as Parcelable or Serializable and converted into the data
 * layer's SignupBuilding.
 */
package com.brilatix.entities.auth

import android.os.Parcelable
import com.brilatix.app.data.auth.entities.SignupBuilding
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SignupBuildingEntity(
    val id: Long?,
    val uuid: String?,
    val name: String?,
    val imageUrl: String?
) : Serializable, Parcelable {

    /**
     * Copies all four fields unchanged, nulls included.
     */
    fun toDataEntity() = SignupBuilding(
        id,
        uuid,
        name,
        imageUrl
    )
}
