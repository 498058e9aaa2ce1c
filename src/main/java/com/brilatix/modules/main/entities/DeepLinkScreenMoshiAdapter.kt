/*
 * Turns a JSON string into a DeepLinkScreen via forScreenName, giving null for unmatched names.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.FromJson

class DeepLinkScreenMoshiAdapter {
    @FromJson
    fun fromJson(type: String): DeepLinkScreen? {
        return DeepLinkScreen.forScreenName(type)
    }
}
