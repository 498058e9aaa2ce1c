package com.brilatix.entities.homecontent

import java.io.Serializable

/**
 * One home-screen category with its content items.
 */
data class CategoryDataEntity(
    val uuid: String?,
    val name: String?,
    val contents: List<CategoryInfoEntity>?
) : Serializable
