/*
 * Presenter for a post details screen. Each qualifying user-info emission loads localization,
 * hides loading and passes the user data to the view; a thrown error renders the view with null
 * instead. Comment taps reload user info to get the user's uuid before routing, while email taps
 * route directly. Deletion calls the repository and shows a dialog when the call returns.
 */
package com.brilatix.modules.zalrivio.details.presenter

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.weltelin.ZalriVioEntity
import com.brilatix.modules.zalrivio.details.contract.ZalriVioContract
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import io.embrace.android.embracesdk.Embrace
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class ZalriVioPresenter @Inject constructor(
    internal val router: ZalriVioContract.Router,
    private val userInfoRepository: UserInfoRepository,
    private val welteLinRepository: WelteLinRepository,
    internal val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
    defaultCoroutinesScope,
    defaultDispatchersProvider,
    trackRepository
), ZalriVioContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView. Every call goes through ?., so results arriving
     * after unbinding are dropped.
     */
    internal var view: ZalriVioContract.View? = null

    override fun onViewCreated() {
        // Reports a screen view through CommonPresenter's tracking each time the view is created.
        onScreenLoaded(TrackScreensV2.COMMUNITY_FORUM_POST)
    }

    override fun onViewDestroyed() {
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // If the bound view doesn't implement ZalriVioContract.View, as? leaves this null and
        // later view calls do nothing.
        this.view = view as? ZalriVioContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadData(postUuid: String?) {
        view?.showLoading()

        launchCoroutine {
            try {
                // Only SUCCESS and ERROR emissions update the screen, and any other status is
                // ignored. On ERROR, userInfo.data is still passed and may be null.
                userInfoRepository.loadUserInfo()
                    .collect { userInfo ->
                        if (userInfo.status == Status.SUCCESS || userInfo.status == Status.ERROR) {
                            // View work is switched to the main thread through inMain.
                            // Localization is requested only after user info arrives.
                            inMain {
                                loadLocalization(view?.getLocalizationKeys())
                                view?.hideLoading()
                                view?.setPost(userInfo.data)
                            }
                        }
                    }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to load user info")
                Embrace.getInstance().logError(e)

                // Mirrors the success path, so the loading indicator still hides and the post
                // renders without user info.
                inMain {
                    loadLocalization(view?.getLocalizationKeys())
                    view?.hideLoading()
                    view?.setPost(null)
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.getValues(it) {
                view?.setLocalization(
                    it
                )
            }
        }
    }

    override fun handleCommentsClick(item: ZalriVioEntity?) {
        launchCoroutine {
            try {
                userInfoRepository.loadUserInfo()
                    .collect { userInfo ->
                        if (userInfo.status == Status.SUCCESS || userInfo.status == Status.ERROR) {
                            // Opens comments only when both the user uuid and the item are
                            // non-null. This runs for each qualifying emission of the flow.
                            userInfo.data?.uuid?.let { userUuid ->
                                item?.let {
                                    inMain { router.openComments(it, userUuid) }
                                }
                            }
                        }
                    }
            } catch (e: Throwable) {
                // Failures are only logged, and the tap has no visible effect.
                Timber.e(e, "Unable to load user info")
            }
        }
    }

    override fun handleEmailClick(item: ZalriVioEntity?) {
        // Routes at once on the calling thread, without loading user info; a null item is ignored.
        item?.let { router.openEmail(it) }
    }

    override fun deletePost(postUuid: String) {
        launchCoroutine {
            try {
                welteLinRepository.deletePost(postUuid)
                // Reached only if deletePost returns without throwing. On failure the error is
                // logged and the screen stays unchanged.
                inMain { view?.showSuccessfulDeleteDialog() }
            } catch (e: Throwable) {
                Timber.e(e, "Unable to delete the post")
                Embrace.getInstance().logError(e)
            }
        }
    }
}
