/*
 * Holds one user record as Moshi reads it from JSON, with each @Json name mapping a snake_case key
 * onto a property, and converts it into a MeInfoEntity for the domain layer. Every field except
 * myId is nullable, and all except company have defaults, so a partial payload still builds an
 * object.
 */
package com.brilatix.app.data.theme.entities

import com.brilatix.app.data.shared.entities.Building
import com.brilatix.app.data.shared.entities.Company
import com.brilatix.entities.theme.MeInfoEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * generateAdapter = true makes Moshi resolve this type through MeInfoJsonAdapter instead of by
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class MeInfo(
    @Json(name = "id") var myId: Long,
    @Json(name = "uuid") var uuid: String? = "",
    @Json(name = "email") var email: String? = "",
    @Json(name = "first_name") var firstName: String? = "",
    @Json(name = "last_name") var lastName: String? = "",
    @Json(name = "hid_user_id") var hidUserIdval: Int? = 0,
    @Json(name = "stripe_customer_id") var stripeCustomerId: String? = "",
    @Json(name = "confirmed") var confirmedval: Boolean? = false,
    @Json(name = "avatar_url") var avatarUrl: String? = "",
    @Json(name = "default_building_id") var defaultBuildingId: Long? = 0L,
    @Json(name = "company") var company: Company?,
    @Json(name = "buildings") var buildings: List<Building>? = emptyList(),
) : Serializable {

    fun toDomainEntity(): MeInfoEntity {
        return MeInfoEntity(
            id = myId,
            uuid = uuid,
            email = email,
            firstName = firstName,
            lastName = lastName,
            hidUserId = hidUserIdval,
            stripeCustomerId = stripeCustomerId,
            confirmed = confirmedval,
            avatarUrl = avatarUrl,
            defaultBuildingId = defaultBuildingId,
            company = company?.toDomainEntity(),
            buildings = buildings?.map { it.toDomainEntity() }
        )
    }
}
