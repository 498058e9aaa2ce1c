/*
 * Drives a screen of replies to a post: it loads replies page by page, creates and deletes
 * replies, loads localized strings and passes profile and terms-of-use taps to the router. Each
 * repository call runs inside launchCoroutine, and UI updates go back through inMain to the bound
 * view. The view is kept in a nullable field, so results that arrive after unbindView fall on
 * null-safe calls and do nothing. Creating a reply first loads the user info and the acceptance
 * list. A user with no matching acceptance gets a confirmation dialog, and
 * updateWelteLinAcceptances then records the acceptance and goes on to createReply.
 */
package com.brilatix.modules.zalrivio.comments.presenter

import android.view.View
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.weltelin.WelteLinAcceptancesBodyEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.entities.weltelin.ZalriVioSenderInfoEntity
import com.brilatix.modules.zalrivio.comments.contract.ZalriVioCommentsContract
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class ZalriVioCommentsPresenter @Inject constructor(
    private val router: ZalriVioCommentsContract.Router,
    internal val welteLinRepository: WelteLinRepository,
    private val userInfoRepository: UserInfoRepository,
    internal val embraceEventsListener: EmbraceEventsListener,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
        ZalriVioCommentsContract.Presenter {
    /**
     * Set by bindView and cleared by unbindView; while it is null every view call in this class
     * does nothing.
     */
    internal var view: ZalriVioCommentsContract.View? = null

    /**
     * Only the profile and userUuid reach the router; sharedElements is not passed on.
     */
    override fun handleProfileClick(profile: ZalriVioSenderInfoEntity?, sharedElements: Map<View, String>,
                                    userUuid: String?) {
        router.openProfile(profile, userUuid)
    }

    override fun onViewCreated() {
        // The keys are read from the view, so bindView must come first; without a view the keys
        // are null and no strings are requested.
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.COMMUNITY_FORUM_COMMENTS)
    }

    override fun onViewDestroyed() {
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The as? cast leaves the field null, instead of throwing, when the bound view does not
        // implement the contract's View.
        this.view = view as? ZalriVioCommentsContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    /**
     * The page number goes to the repository unchanged. Each value the flow emits is handed, on
     * the main thread, to LoadRepliesContinuation together with this presenter, and that class
     * does the success-path UI work.
     */
    override fun loadData(postUuid: String, page: Int) {
        this.view?.showLoading()
        launchCoroutine {
            try {
                welteLinRepository.loadPostReplies(postUuid, page).collect {
                    inMain { LoadRepliesContinuation(this@ZalriVioCommentsPresenter, it).execute() }
                }
            } catch (throwable: Throwable) {
                inMain { view?.hideLoading() }
                Timber.e(throwable, ERROR_CANT_LOAD_REPLIES)
                embraceEventsListener.sendError(throwable, ERROR_CANT_LOAD_REPLIES)
            }
        }
    }

    override fun handleCreateReplyClick(item: WelteLinCreatePostReplyBodyEntity,
                                        postUuid: String) {
        view?.showLoading()
        launchCoroutine {
            try {
                // Emissions whose status is not SUCCESS are skipped, so loading stays visible
                // until a later successful emission or a thrown error.
                userInfoRepository.loadUserInfo().collect {
                    if (it.status != Status.SUCCESS) return@collect
                    // This inner try keeps acceptance failures apart from user-info failures, so
                    // each is reported under its own message.
                    try {
                        val acceptances = welteLinRepository.getAcceptances()
                        // The confirmation dialog is skipped when the current user has already accepted
                        val userAccepted = acceptances.any { acceptance -> acceptance.userUuid == it.data?.uuid }
                        if (userAccepted) {
                            createReply(item, postUuid)
                        } else {
                            inMain {
                                view?.hideLoading()
                                // Loading is hidden before the dialog opens; the dialog's own path
                                // through updateWelteLinAcceptances does not show it again.
                                view?.showConfirmationDialog(it.data?.uuid, item, postUuid)
                            }
                        }
                    } catch (throwable: Throwable) {
                        Timber.e(throwable, ERROR_CANT_LOAD_AC)
                        embraceEventsListener.sendError(throwable, ERROR_CANT_LOAD_AC)
                        inMain { view?.hideLoading() }
                    }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to load user info")
                embraceEventsListener.sendError(throwable, ERROR_CANT_LOAD_USER_INFO)
                inMain { view?.hideLoading() }
            }
        }
    }

    /**
     * Does not show loading itself: handleCreateReplyClick shows it before the check, and the
     * dialog path shows nothing. Each emitted reply is passed to the view as a one-item list.
     */
    internal fun createReply(createPostReplyBody: WelteLinCreatePostReplyBodyEntity,
                            postUuid: String) {
        launchCoroutine {
            try {
                welteLinRepository.createPostReply(createPostReplyBody, postUuid).collect { reply ->
                    inMain {
                        // The new reply is merged into the list before loading is hidden.
                        view?.setReplies(listOf(reply))
                        view?.hideLoading()
                    }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Can't create reply")
                embraceEventsListener.sendError(throwable, "Can't create reply")
                inMain { view?.hideLoading() }
            }
        }
    }

    /**
     * Called after the confirmation dialog. The reply is created only once updateAcceptances
     * returns without throwing; on failure the error is logged and sent, and loading is left as it
     * is.
     */
    override fun updateWelteLinAcceptances(userUuid: String?, item: WelteLinCreatePostReplyBodyEntity,
                                                 postUuid: String) {
        launchCoroutine {
            try {
                welteLinRepository.updateAcceptances(WelteLinAcceptancesBodyEntity(userUuid))
                createReply(item, postUuid)
            } catch (throwable: Throwable) {
                Timber.e(throwable, ERROR_CANT_UPDATE_AC)
                embraceEventsListener.sendError(throwable, ERROR_CANT_UPDATE_AC)
            }
        }
    }

    /**
     * replyUuid may be null and is passed unchanged to both the repository and the view. The row
     * is removed from the view only after deletePostReply returns.
     */
    override fun handleDeleteReplyClick(replyUuid: String?) {
        view?.showLoading()
        launchCoroutine {
            try {
                welteLinRepository.deletePostReply(replyUuid)
                inMain {
                    view?.deleteReply(replyUuid)
                    view?.hideLoading()
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, ERROR_CANT_DELETE_REPLY)
                embraceEventsListener.sendError(throwable, ERROR_CANT_DELETE_REPLY)
                inMain { view?.hideLoading() }
            }
        }
    }

    /**
     * The values come back through the provider's callback and go straight to the view; a null key
     * list means the provider is never called.
     */
    override fun loadLocalization(localizationKeys: List<String>?) {
        this.view?.showLoading()
        localizationKeys?.let {
            localizationProvider.getValues(it) {
                view?.setLocalization(it)
            }
        }
    }

    override fun handleTermsOfUseClick(url: String?) {
        router.openTermsOfUse(url)
    }

    /**
     * The same text is written to Timber and sent to embraceEventsListener, so each failure can be
     * found under one message in both places.
     */
    companion object {
        private const val ERROR_CANT_LOAD_REPLIES = "Can't load replies"
        private const val ERROR_CANT_LOAD_USER_INFO = "Can't load user info"
        private const val ERROR_CANT_LOAD_AC = "Can't load acceptances"
        private const val ERROR_CANT_UPDATE_AC = "Can't update acceptances"
        private const val ERROR_CANT_DELETE_REPLY = "Can't delete reply"
    }
}
