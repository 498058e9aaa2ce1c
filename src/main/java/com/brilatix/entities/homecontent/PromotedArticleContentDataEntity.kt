/*
 * Serializable wrapper holding an optional promoted article content entity.
 */
package com.brilatix.entities.homecontent

import java.io.Serializable

data class PromotedArticleContentDataEntity(
    val data: PromotedArticleContentEntity?
) : Serializable
