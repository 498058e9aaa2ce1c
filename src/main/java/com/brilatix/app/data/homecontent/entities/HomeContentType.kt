/*
 * Lists the home content kinds, each with the string used for it in data, and maps each kind onto
 * HomeContentTypeEntity.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.HomeContentTypeEntity

enum class HomeContentType(val type: String) {

    EVENT_POST("EVENT_POST"),
    POST("POST"),
    OFFER("OFFER");

    fun toDomainEntity(): HomeContentTypeEntity = when (this) {
        EVENT_POST -> HomeContentTypeEntity.EVENT_POST
        POST -> HomeContentTypeEntity.POST
        OFFER -> HomeContentTypeEntity.OFFER
    }

    companion object {
        /**
         * Matches the exact, case-sensitive string; null or any unlisted value gives null instead
         * of throwing.
         */
        fun forTypeName(type: String?) =
                when (type) {
                    EVENT_POST.type -> EVENT_POST
                    POST.type -> POST
                    OFFER.type -> OFFER
                    else -> null
                }
    }


}
