/*
 * Holds the optional "contents" list of CategoryInfo and maps each item to its domain form; a null
 * list maps to null, an empty one to empty.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.PromotedArticleContentEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PromotedArticleContent(
    @Json(name = "contents")
    val contents: List<CategoryInfo>? = emptyList()
) : Serializable {

    fun toDomainEntity(): PromotedArticleContentEntity = PromotedArticleContentEntity(
        contents = contents?.map { it.toDomainEntity() }
    )
}
