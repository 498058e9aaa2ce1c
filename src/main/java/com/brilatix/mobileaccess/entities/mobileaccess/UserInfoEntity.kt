/*
 * Holds one user's record as an immutable value: profile, contact and address details, social
 * handles, account flags, billing identifiers, timestamps and a list of RoleEntity roles. Only id
 * must be given; every other property is nullable, so a missing value stays null rather than
 * defaulting. Java serialization of an instance succeeds only if the roles list and its RoleEntity
 * elements are serializable too.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString, copy and componentN all use every constructor
 * property in order, so two instances are equal only when all fields match, with roles compared by
 * the list's equals. Coordinates and timestamps are stored as raw strings, and none are parsed
 * here.
 */
data class UserInfoEntity(val id: Long,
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
                          val stripeAccountId: Long?,
                          val layeredA: String?,
                          val createdAt: String?,
                          val updatedAt: String?,
                          val deletedAt: String?,
                          val hqo: Boolean?,
                          val pm: Boolean?,
                          val roles: List<RoleEntity>?,
                          val defaultBuildingUuid: String?,
                          val selectedBuildingUuid: String?,
                          val selectedPaymentId: Long?) : Serializable
