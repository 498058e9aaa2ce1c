/*
 * Cancels the given job, hides the cache banner on any attached view, then passes the held content
 * to the presenter.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.modules.home.contract.HomeScreenContentData
import kotlinx.coroutines.Job

class HomeScreenDataApplier(
    private val job: Job,
    private val presenter: HomePresenter,
    private val screenData: HomeScreenContentData
) {
    fun update() {
        job.cancel()
        presenter.view?.hideCacheBanner()
        presenter.setHomeScreenData(screenData)
    }
}
