/*
 * Derives tracking labels and connection needs from home content entities, mapping app content
 * kinds onto tracking event names.
 */
package com.brilatix.utils.entities

import com.brilatix.app.data.track.entities.v1.TrackEventV1ContentType
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.HomeContentTypeEntity
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.articleview.ArticleType
import com.brilatix.modules.home.ModuleRoutes

/**
 * Both when results are evaluated before getIfOrElse chooses between them by whether type is
 * blank; unmatched cases fall back to the raw type, so a blank type with an unknown contentType
 * yields that blank or null type.
 */
fun CategoryInfoEntity.getContentTypeForTracking(): String? =
    getIfOrElse(
        type.isNullOrBlank(),
        when (contentType) {
            HomeContentTypeEntity.OFFER -> TrackEventV1ContentType.DEAL.displayName
            HomeContentTypeEntity.EVENT_POST -> TrackEventV1ContentType.EVENT.displayName
            HomeContentTypeEntity.POST -> TrackEventV1ContentType.POST.displayName
            else -> type
        },
        when (type) {
            ArticleType.OFFER.typeName -> TrackEventV1ContentType.DEAL.displayName
            ArticleType.EVENT_POST.typeName -> TrackEventV1ContentType.EVENT.displayName
            ArticleType.POST.typeName -> TrackEventV1ContentType.POST.displayName
            else -> type
        }
    )

/**
 * False only for the see-list type, or for a native trait routed to mobile access.
 */
fun TraitEntity.isConnectionRequired(): Boolean = type != "V1_SEE_LIST_TYPE"
        && !(type == "NATIVE" && route == ModuleRoutes.MOBILE_ACCESS.routeName)
