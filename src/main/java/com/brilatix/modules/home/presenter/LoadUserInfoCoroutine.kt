/*
 * Suspends on the presenter's user info repository and returns its loadUserInfo result.
 */
package com.brilatix.modules.home.presenter

class LoadUserInfoCoroutine(
    private val presenter: HomePresenter
) {

    suspend operator fun invoke() = presenter.userInfoRepository.loadUserInfo()
}
