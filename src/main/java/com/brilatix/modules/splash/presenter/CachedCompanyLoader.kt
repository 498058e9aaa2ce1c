/*
 * Looks up the cached company by the segment user's company uuid, passing null when segment data
 * or user info is absent.
 */
package com.brilatix.modules.splash.presenter

class CachedCompanyLoader(private val presenter: SplashPresenter, private val segmentData: SplashPresenter.SegmentData?) {

    suspend fun load() =
            presenter.companiesRepository.getCachedCompanyByUuid(segmentData?.userInfoEntity?.companyUuid)
}
