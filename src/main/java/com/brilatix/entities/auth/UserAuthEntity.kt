/*
 * Holds a user's account profile as an all-nullable, serializable value and converts it into the
 * data-layer UserAuth model, copying every field across and converting each role through its own
 * conversion.
 */
package com.brilatix.entities.auth

import com.brilatix.app.data.auth.entities.UserAuth
import java.io.Serializable

/**
 * Every property is nullable, so an instance can be built from partial data; Java serialization of
 * an instance also requires the roles' elements to be serializable.
 */
data class UserAuthEntity(
        val id: Long?,
        val uuid: String?,
        val slug: String?,
        val firstName: String?,
        val lastName: String?,
        val description: String?,
        val email: String?,
        val avatarUrl: String?,
        val heroImageUrl: String?,
        val jobTitle: String?,
        val phone: String?,
        val address1: String?,
        val address2: String?,
        val city: String?,
        val state: String?,
        val zipcode: String?,
        val latitude: String?,
        val longitude: String?,
        val twitterHandle: String?,
        val linkedinHandle: String?,
        val angellistHandle: String?,
        val facebookHandle: String?,
        val hidUserId: Int?,
        val website: String?,
        val signupAppBrand: String?,
        val confirmed: Int?,
        val test: Int?,
        val rememberToken: String?,
        val lastSeenIp: String?,
        val lastSeenAt: String?,
        val bornAt: String?,
        val stripeCustomerId: String?,
        val stripeAccountId: String?,
        val layeredAt: String?,
        val createdAt: String?,
        val updatedAt: String?,
        val deletedAt: String?,
        val hqo: Boolean?,
        val roles: List<RoleEntity>?
) : Serializable {
    fun toDataEntity(): UserAuth {
        // Arguments are positional, so their order must match UserAuth's constructor; because most
        // fields are Strings, a misordered pair would compile yet swap values silently. Null roles
        // stays null, while an empty list maps to an empty list.
        return UserAuth(id, uuid, slug, firstName, lastName, description,
                email, avatarUrl, heroImageUrl, jobTitle, phone, address1, address2,
                city, state, zipcode, latitude, longitude,
                twitterHandle, linkedinHandle, angellistHandle, facebookHandle,
                hidUserId, website, signupAppBrand, confirmed, test, rememberToken,
                lastSeenIp, lastSeenAt, bornAt, stripeCustomerId, stripeAccountId,
                layeredAt, createdAt, updatedAt, deletedAt, hqo, roles?.map { it.toDataEntity() })
    }
}
