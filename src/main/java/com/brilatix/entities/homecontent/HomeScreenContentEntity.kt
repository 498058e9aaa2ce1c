/*
 * Serializable container for a nullable list of category data entities.
 */
package com.brilatix.entities.homecontent

import java.io.Serializable

data class HomeScreenContentEntity(
    val categories: List<CategoryDataEntity>?
) : Serializable
