/*
 * Wraps the optional data object of the promoted-content response and converts it to
 * PromotedArticleContentDataEntity; a missing or null data yields an entity whose data is null.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.PromotedArticleContentDataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomePromotedContentResponse(
        @Json(name = "data") val data: HomePromotedContentData? = null
) : Serializable {

    fun toDomainEntity() = PromotedArticleContentDataEntity(
            data = data?.toDomainEntity()
    )
}
