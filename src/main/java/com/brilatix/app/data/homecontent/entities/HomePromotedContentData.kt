/*
 * Wraps the list of promoted items under the JSON key contents and maps each item to its domain
 * form.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.PromotedArticleContentEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomePromotedContentData(
    @Json(name = "contents")
    val contents: List<HomePromotedContent>? = listOf(),
) : Serializable {

    /**
     * A null contents list stays null in the domain entity rather than becoming empty.
     */
    fun toDomainEntity(): PromotedArticleContentEntity =
        PromotedArticleContentEntity(
            contents = contents?.map {
                it.toDomainEntity()
            }
        )
}
