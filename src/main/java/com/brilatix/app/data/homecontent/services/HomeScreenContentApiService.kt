/*
 * Declares, as a Retrofit interface, the suspend HTTP calls behind the home screen: paged
 * categories and their contents, single content items, event attendance, offer claims, promoted
 * content and tags to sanitize. GET methods read data, and PUT methods change the tenant's state
 * for an event or offer and return the resulting Event or OfferResponse. Most paths are built from
 * building, category, content, event or offer UUIDs, while the {requestUrl} variants take a
 * ready-made path so callers can follow a URL they already hold.
 */
package com.brilatix.app.data.homecontent.services

import com.brilatix.app.data.homecontent.entities.Event
import com.brilatix.app.data.homecontent.entities.HomeContentResponse
import com.brilatix.app.data.homecontent.entities.HomePromotedContentResponse
import com.brilatix.app.data.homecontent.entities.HomeScreenContentData
import com.brilatix.app.data.homecontent.entities.OfferResponse
import com.brilatix.app.data.homecontent.entities.UniversalContentResponse
import com.brilatix.app.data.richtext.entities.SanitizedTagResponse

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeScreenContentApiService {

    /**
     * Callers that omit the ordering arguments get contents sorted by name, descending; limit and
     * offset page through the results.
     */
    @GET("api/tenant/v1/buildings/{buildingUuid}/categories/contents")
    suspend fun getHomeScreenContent(
        @Path("buildingUuid") buildingUuid: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("orderByProperty") orderByProperty: String = "name",
        @Query("orderBy") orderBy: String = "desc"
    ): HomeScreenContentData

    /**
     * Retrofit leaves null query values out of the URL, so passing null for categoryType, limit or
     * offset sends no such parameter, while active is always sent.
     */
    @GET("api/tenant/v1/buildings/{buildingUuid}/categories")
    suspend fun getHomeScreenCategories(
        @Path("buildingUuid") buildingUuid: String,
        @Query("categoryType") categoryType: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("active") active: Boolean
    ): HomeScreenContentData?

    @GET("{requestUrl}")
    suspend fun getHomeScreenCategoriesCustomUrl(
        @Path(value = "requestUrl", encoded = true) requestUrl: String?,
        @Query("categoryType") categoryType: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("active") active: Boolean
    ): HomeScreenContentData?

    @GET("api/tenant/v2/buildings/{buildingUuid}/categories/{categoryUuid}/content")
    suspend fun getContentForCategory(
        @Path("buildingUuid") buildingUuid: String,
        @Path("categoryUuid") categoryUuid: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): HomeContentResponse?

    @GET("{requestUrl}")
    suspend fun getContentForCategoryCustomUrl(
        @Path(value = "requestUrl", encoded = true) requestUrl: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): HomeContentResponse?

    @PUT("api/tenant/v1/buildings/{buildingUuid}/event-posts/{eventPostUuid}/attend")
    suspend fun acceptAttendance(
        @Path("buildingUuid") buildingUuid: String,
        @Path("eventPostUuid") eventPostUuid: String
    ): Event

    /**
     * Unlike acceptAttendance, this path takes no building UUID, only the event post.
     */
    @PUT("api/tenant/v1/event-posts/{eventPostUuid}/recall")
    suspend fun cancelAttendance(
        @Path("eventPostUuid") eventPostUuid: String
    ): Event

    /**
     * The trailing slash is part of the requested path.
     */
    @GET("api/tenant/v2/buildings/{buildingUuid}/content/{contentUuid}/")
    suspend fun getContentByUuid(
        @Path("buildingUuid") buildingUuid: String,
        @Path("contentUuid") contentUuid: String
    ): UniversalContentResponse

    /**
     * Claiming and cancelling a claim share the same building and offer path shape and differ only
     * in the last segment.
     */
    @PUT("api/tenant/v1/buildings/{buildingUuid}/offers/{offerUuid}/claim")
    suspend fun claimOffer(
        @Path("buildingUuid") buildingUuid: String,
        @Path("offerUuid") offerUuid: String
    ): OfferResponse

    @PUT("api/tenant/v1/buildings/{buildingUuid}/offers/{offerUuid}/cancel")
    suspend fun cancelClaimedOffer(
        @Path("buildingUuid") buildingUuid: String,
        @Path("offerUuid") offerUuid: String
    ): OfferResponse

    /**
     * With encoded = true, requestUrl is inserted without percent-encoding, so slashes in it stay
     * path separators.
     */
    @GET("{requestUrl}")
    suspend fun getPromotedContentCustomUrl(
        @Path(value = "requestUrl", encoded = true) requestUrl: String?
    ): HomePromotedContentResponse?

    @GET("api/tenant/v1/event-posts/{eventPostUuid}")
    suspend fun getEvent(
        @Path("eventPostUuid") eventPostUuid: String
    ): Event

    /**
     * The return type is nullable, so callers must allow for a null result.
     */
    @GET("api/tenant/v2/buildings/{buildingUuid}/sanitized-tags")
    suspend fun getTagsToSanitize(
        @Path("buildingUuid") buildingUuid: String
    ): SanitizedTagResponse?

}
