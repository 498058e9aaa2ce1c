package com.brilatix.modules.splash.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.userinfo.UserInfoEntity

/**
 * Builds segment data from the user and list resources only; the other fields stay null, false and
 * true.
 */
fun combineSegmentData(listResource: Resource<*>, userResource: Resource<*>): SplashPresenter.SegmentData {
    return SplashPresenter.SegmentData(
        userResource.data as UserInfoEntity?,
        null,
        listResource.data as List<*>?,
        null,
        null,
        false,
        true
    )
}
