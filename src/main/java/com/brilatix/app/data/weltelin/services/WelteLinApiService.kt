/*
 * Retrofit description of the forum HTTP API. Each suspend function maps to one request whose
 * relative path is resolved against the Retrofit base URL. The calls page, fetch, create, update
 * and delete posts, replies, the profile and acceptances, plus one notification-email call. Each
 * call throws HttpException on a non-2xx status; functions without a return type just complete.
 * Calls that carry a body declare a JSON Content-Type header.
 */
package com.brilatix.app.data.weltelin.services

import com.brilatix.app.data.weltelin.entities.WelteLinAcceptancesBody
import com.brilatix.app.data.weltelin.entities.WelteLinCategory
import com.brilatix.app.data.weltelin.entities.WelteLinCreatePostBody
import com.brilatix.app.data.weltelin.entities.WelteLinCreatePostReplyBody
import com.brilatix.app.data.weltelin.entities.WelteLinEmailBody
import com.brilatix.app.data.weltelin.entities.ZalriVio
import com.brilatix.app.data.weltelin.entities.ZalriVioRepliesResponse
import com.brilatix.app.data.weltelin.entities.ZalriVioReply
import com.brilatix.app.data.weltelin.entities.ZalriVioResponse
import com.brilatix.app.data.weltelin.entities.WelteLinProfile
import com.brilatix.app.data.weltelin.entities.WelteLinUpdatePostEmailedStatusBody
import com.brilatix.app.data.weltelin.entities.WelteLinUpdatePostEmailedStatusResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

public interface WelteLinApiService {
  /**
   * limit and offset go out as query parameters, so limit=20 and offset=40 give
   * ?limit=20&offset=40; a null categoryName is left out of the URL.
   */
  @GET("api/community-forum/v1/posts")
  public suspend fun getPosts(
    @Query("limit") limit: Int,
    @Query("offset") offset: Int,
    @Query("category_name") categoryName: String?,
  ): ZalriVioResponse

  @GET("api/community-forum/v1/categories")
  public suspend fun getCategories(): List<WelteLinCategory>

  @GET("api/community-forum/v1/my-profile")
  public suspend fun getProfile(): WelteLinProfile

  /**
   * The whole WelteLinProfile is serialized as the PATCH body, and nothing is read back.
   */
  @Headers("Content-Type: application/json")
  @PATCH("api/community-forum/v1/my-profile")
  public suspend fun updateProfile(@Body profileEntity: WelteLinProfile)

  /**
   * A null postUuid makes Retrofit throw IllegalArgumentException instead of sending the request;
   * the same holds for the other path parameters below.
   */
  @GET("api/community-forum/v1/replies/{postUuid}")
  public suspend fun getPostReplies(
    @Path("postUuid") postUuid: String?,
    @Query("limit") limit: Int,
    @Query("offset") offset: Int,
  ): ZalriVioRepliesResponse

  /**
   * Uses the notifications path rather than the community-forum prefix, but still resolves against
   * the same base URL.
   */
  @Headers("Content-Type: application/json")
  @POST("api/notifications/emails")
  public suspend fun sendEmail(@Body email: WelteLinEmailBody)

  @Headers("Content-Type: application/json")
  @POST("api/community-forum/v1/acceptances")
  public suspend fun updateAcceptances(@Body acceptanceBody: WelteLinAcceptancesBody)

  /**
   * Returns the acceptances as a list of the same body type that updateAcceptances sends.
   */
  @GET("api/community-forum/v1/acceptances")
  public suspend fun getAcceptances(): List<WelteLinAcceptancesBody>

  @Headers("Content-Type: application/json")
  @POST("api/community-forum/v1/posts")
  public suspend fun createPost(@Body post: WelteLinCreatePostBody): ZalriVio

  /**
   * Argument order does not matter to Retrofit, since the body and the postUuid path value are
   * bound by their annotations.
   */
  @Headers("Content-Type: application/json")
  @POST("api/community-forum/v1/replies/{postUuid}")
  public suspend fun createPostReply(
    @Body post: WelteLinCreatePostReplyBody,
    @Path("postUuid") postUuid: String?,
  ): ZalriVioReply

  @DELETE("api/community-forum/v1/replies/{replyUuid}")
  public suspend fun deletePostReply(@Path("replyUuid") replyUuid: String?)

  @DELETE("api/community-forum/v1/posts/{uuid}")
  public suspend fun deletePost(@Path("uuid") postUuid: String?)

  /**
   * Reads back the record whose JSON form is the one handled by
   * WelteLinUpdatePostEmailedStatusResponseJsonAdapter.
   */
  @Headers("Content-Type: application/json")
  @POST("api/community-forum/v1/posts/email")
  public suspend
      fun updatePostEmailedStatus(@Body body: WelteLinUpdatePostEmailedStatusBody):
      WelteLinUpdatePostEmailedStatusResponse
}
