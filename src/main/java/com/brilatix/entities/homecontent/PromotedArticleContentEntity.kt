/*
 * Holds a serializable list of category entries, empty unless given.
 */
package com.brilatix.entities.homecontent

import java.io.Serializable

data class PromotedArticleContentEntity(
    val contents: List<CategoryInfoEntity>? = emptyList(),
) : Serializable
