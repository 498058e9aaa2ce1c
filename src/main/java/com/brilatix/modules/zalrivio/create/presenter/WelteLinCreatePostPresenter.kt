/*
 * Runs the create-post screen. When the view is created, it requests localized strings, loads
 * categories into the view and records a tracking event. A create-post click loads user info and
 * checks whether the user's uuid is in the acceptance list. A match posts at once; otherwise
 * loading is hidden and the view is asked to confirm, and updateWelteLinAcceptances then records
 * the acceptance and posts. The view is a nullable field set by bindView and cleared by
 * unbindView, and every view call goes through it null-safely, so updates after unbind are
 * dropped.
 */
package com.brilatix.modules.zalrivio.create.presenter

import zalrivio.CreatePostLambda
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.weltelin.WelteLinAcceptancesBodyEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.modules.zalrivio.create.contract.WelteLinCreatePostContract
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class WelteLinCreatePostPresenter @Inject constructor(
    private val router: WelteLinCreatePostContract.Router,
    private val userInfoRepository: UserInfoRepository,
    internal val welteLinRepository: WelteLinRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), WelteLinCreatePostContract.Presenter {

    internal var view: WelteLinCreatePostContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement this screen's View contract leaves the field null instead
        // of throwing.
        this.view = view as? WelteLinCreatePostContract.View
    }

    override fun handleCreatePostClick(item: WelteLinCreatePostBodyEntity) {
        view?.showLoading()

        launchCoroutine {
            try {
                // Each successful emission of the user-info flow runs its own acceptances check,
                // so two successful emissions would run the check twice.
                userInfoRepository.loadUserInfo().collect { resource ->
                    if (resource.status != Status.SUCCESS) return@collect
                    try {
                        val result = welteLinRepository.getAcceptances()
                        // Users who already accepted the terms post directly; others confirm first
                        if (result.any { it.userUuid == resource.data?.uuid }) {
                            createPost(item)
                        } else {
                            inMain {
                                view?.hideLoading()
                                // The uuid may be null here; the dialog passes it back through
                                // updateWelteLinAcceptances so the acceptance is recorded
                                // before posting.
                                view?.showConfirmationDialog(resource.data?.uuid, item)
                            }
                        }
                    } catch (ex: Throwable) {
                        // This inner handler covers only acceptance failures, so collection of the
                        // user-info flow continues; the outer handler covers failures of that flow
                        // itself.
                        Timber.e(ex, "Unable to get acceptances")
                        inMain { view?.hideLoading() }
                    }
                }

            } catch (ex: Throwable) {
                Timber.e(ex, "Unable to load user info")
                inMain { view?.hideLoading() }
            }
        }
    }

    override fun handleTermsOfUseClick(url: String?) {
        router.openTermsOfUse(url)
    }

    override fun loadData() {
        view?.showLoading()
        launchCoroutine {
            try {
                // The view's categories are replaced on each emission of the flow; loading is
                // hidden after each emission and when the flow throws.
                welteLinRepository.loadCategories().collect { list ->
                    inMain {
                        view?.setCategories(list)
                        view?.hideLoading()
                    }
                }
            } catch (ex: Throwable) {
                inMain { view?.hideLoading() }
                Timber.e(ex, "Unable to load data")
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip localization; an empty list is still passed to the provider.
        if (keys == null) return
        localizationProvider.getValues(keys) { view?.setLocalization(it) }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        loadData()
        // The tracking event is sent right after both loads are launched, without waiting for
        // either result.
        onScreenLoaded(TrackScreensV2.COMMUNITY_FORUM_CREATE_POST)
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        this.view = null
    }

    override fun updateWelteLinAcceptances(userUuid: String?, item: WelteLinCreatePostBodyEntity) {
        launchCoroutine {
            try {
                welteLinRepository.updateAcceptances(
                    WelteLinAcceptancesBodyEntity(userUuid)
                )

                // The post is created only after updateAcceptances returns; if it throws, the
                // error is logged and no post is made.
                createPost(item)
            } catch (ex: Throwable) {
                Timber.e(ex, "Unable to update community forum acceptances")
            }
        }
    }

    private fun createPost(item: WelteLinCreatePostBodyEntity) {
        launchCoroutine {
            // Loading is shown again because the confirmation path hid it before showing the
            // dialog.
            inMain { view?.showLoading() }

            // Success shows the posted dialog; a failure only hides loading and is logged.
            CreatePostLambda(this@WelteLinCreatePostPresenter, item)(this)
        }
    }
}
