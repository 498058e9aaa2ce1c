package com.brilatix.entities.homecontent

import java.io.Serializable

/**
 * Kind of home-screen category; typeName is the value sent as the categoryType query and stored
 * in the category_type column.
 */
sealed class CategoryTypeEntity(val typeName: String) : Serializable {
    object AudienceContent : CategoryTypeEntity("AudienceContent")
    object SecondaryContent : CategoryTypeEntity("SecondaryContent")
}
