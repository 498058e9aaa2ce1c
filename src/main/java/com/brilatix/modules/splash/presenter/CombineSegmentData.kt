/*
 * Packs user and building-list resource data into a SplashPresenter.SegmentData, with every other
 * field fixed.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.userinfo.UserInfoEntity

/**
 * Element types in the List cast go unchecked at runtime because of erasure.
 */
@Suppress("UNCHECKED_CAST")
fun combineSegmentData(listResource: Resource<*>, userResource: Resource<*>): SplashPresenter.SegmentData {
    return SplashPresenter.SegmentData(
        userResource.data as UserInfoEntity?,
        null,
        listResource.data as List<BuildingEntity>?,
        null,
        null,
        false,
        true
    )
}
