package com.brilatix.entities.userinfo

import com.brilatix.app.data.userinfo.entities.UserInfo
import com.brilatix.entities.auth.RoleEntity
import java.io.Serializable

/**
 * Entity form of a user profile. Only id is required, and every other field may be null. It
 * implements Serializable so it can travel through Java serialization. Any RoleEntity or
 * UserInfoAccountEntity it holds must also be serializable, or writing this object throws
 * NotSerializableException at runtime.
 */
data class UserInfoEntity(
    val id: Long,
    val uuid: String?,
    val slug: String?,
    val firstName: String?,
    val lastName: String?,
    val description: String?,
    val email: String?,
    val avatarUrl: String?,
    val heroImageUrl: String?,
    val companyUuid: String?,
    val jobTitle: String?,
    val phone: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val latitude: String?,
    val longitude: String?,
    val twitterHandle: String?,
    val linkedInHandle: String?,
    val angelListHandle: String?,
    val facebookHandle: String?,
    val hidUserId: Long?,
    val website: String?,
    val signUpAppBrand: String?,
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
    val pm: Boolean?,
    val roles: List<RoleEntity>?,
    val defaultBuildingUuid: String?,
    val account: UserInfoAccountEntity?,
    val selectedBuildingUuid: String?,
    val selectedPaymentId: Long?,
    val termsAccepted: Boolean?,
    val emailAccepted: Boolean?
) : Serializable {
    /**
     * Copies each field one by one into the data-layer UserInfo. Named arguments keep the pairing
     * right even if either parameter list is reordered. A field added to this class is not carried
     * over until it is also added here. A null roles or account stays null. An empty roles list
     * stays an empty list. Each role and the account convert through their own toDataEntity.
     */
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
