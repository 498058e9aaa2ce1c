/*
 * Lets Moshi read a JSON string as NavigationType, yielding null for unknown names.
 */
package com.brilatix.app.data.navigation.entities

import com.squareup.moshi.FromJson

class NavigationTypeMoshiAdapter {

    @FromJson fun fromJson(type: String): NavigationType? = NavigationType.forTypeName(type)
}
