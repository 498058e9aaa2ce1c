/*
 * Holds one user's profile as an immutable, serializable value and maps it to the data layer's
 * UserInfo. Every constructor parameter has a default, so a caller can build a partial record with
 * only the fields it knows; id falls back to 0 and all the others to null. toDataEntity reads
 * these fields and also converts the nested role list and account through their own converters.
 */
package com.brilatix.entities.userinfo

import com.brilatix.app.data.userinfo.entities.UserInfo
import com.brilatix.entities.auth.RoleEntity
import java.io.Serializable

/**
 * Because this is a data class, equals, hashCode and copy use all of these fields, including the
 * nested roles list and account. Java serialization of an instance also writes any non-null roles
 * and account, so those objects' classes must be serializable too, or writing fails with
 * NotSerializableException.
 */
data class UserInfoEntity(
    val id: Long = 0,
    val uuid: String? = null,
    val slug: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val description: String? = null,
    val email: String? = null,
    val avatarUrl: String? = null,
    val heroImageUrl: String? = null,
    val companyUuid: String? = null,
    val jobTitle: String? = null,
    val phone: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val twitterHandle: String? = null,
    val linkedInHandle: String? = null,
    val angelListHandle: String? = null,
    val facebookHandle: String? = null,
    val hidUserId: Long? = null,
    val website: String? = null,
    val signUpAppBrand: String? = null,
    val confirmed: Int? = null,
    val test: Int? = null,
    val rememberToken: String? = null,
    val lastSeenIp: String? = null,
    val lastSeenAt: String? = null,
    val bornAt: String? = null,
    val stripeCustomerId: String? = null,
    val stripeAccountId: String? = null,
    val layeredAt: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val deletedAt: String? = null,
    val hqo: Boolean? = null,
    val pm: Boolean? = null,
    val roles: List<RoleEntity>? = null,
    val defaultBuildingUuid: String? = null,
    val account: UserInfoAccountEntity? = null,
    val selectedBuildingUuid: String? = null,
    val selectedPaymentId: Long? = null,
    val termsAccepted: Boolean? = null,
    val emailAccepted: Boolean? = null
) : Serializable {
    // Each scalar field is passed through unchanged by name, so a null here stays null in
    // UserInfo. Only roles and account are converted, through safe calls: a null list or account
    // stays null, and an empty list becomes an empty list. For example, two roles give a list of
    // two converted roles in the same order.
    fun toDataEntity() = UserInfo(
        id = id,
        uuid = uuid,
        slug = slug,
        firstName = firstName,
        lastName = lastName,
        description = description,
        email = email,
        avatarUrl = avatarUrl,
        heroImageUrl = heroImageUrl,
        companyUuid = companyUuid,
        jobTitle = jobTitle,
        phone = phone,
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
        zipCode = zipCode,
        latitude = latitude,
        longitude = longitude,
        twitterHandle = twitterHandle,
        linkedInHandle = linkedInHandle,
        angelListHandle = angelListHandle,
        facebookHandle = facebookHandle,
        hidUserId = hidUserId,
        website = website,
        signUpAppBrand = signUpAppBrand,
        confirmed = confirmed,
        test = test,
        rememberToken = rememberToken,
        lastSeenIp = lastSeenIp,
        lastSeenAt = lastSeenAt,
        bornAt = bornAt,
        stripeCustomerId = stripeCustomerId,
        stripeAccountId = stripeAccountId,
        layeredAt = layeredAt,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        hqo = hqo,
        pm = pm,
        roles = roles?.map { it.toDataEntity() },
        defaultBuildingUuid = defaultBuildingUuid,
        account = account?.toDataEntity(),
        selectedBuildingUuid = selectedBuildingUuid,
        selectedPaymentId = selectedPaymentId,
        termsAccepted = termsAccepted,
        emailAccepted = emailAccepted
    )
}
