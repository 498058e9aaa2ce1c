/*
 * Drives the email screen by holding a nullable view, loading localized strings once the view is
 * created, and, on a send click, running two repository calls in a coroutine before updating the
 * view. The view must be bound before onViewCreated, or no localization is requested. Unbinding
 * clears the reference, so late results are dropped.
 */
package com.brilatix.modules.communityforumemail.presenter

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.weltelin.WelteLinEmailBodyEntity
import com.brilatix.entities.weltelin.WelteLinUpdatePostEmailedStatusBodyEntity
import com.brilatix.modules.communityforumemail.contract.WelteLinEmailContract
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.TrackRepository
import io.embrace.android.embracesdk.Embrace
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class WelteLinEmailPresenter @Inject constructor(
    private val welteLinRepository: WelteLinRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    WelteLinEmailContract.Presenter {

    private var view: WelteLinEmailContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of another type is stored as null, which turns every later view call into a
        // no-op.
        this.view = view as? WelteLinEmailContract.View
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // not in use
    }

    override fun handleSendEmailClick(email: WelteLinEmailBodyEntity, postUuid: String?) {
        view?.showLoading()
        launchCoroutine {
            try {
                // The emailed-status update runs only after the email is sent; if sendEmail
                // throws, the status is never updated.
                welteLinRepository.sendEmail(email)
                welteLinRepository.updatePostEmailedStatus(
                    WelteLinUpdatePostEmailedStatusBodyEntity(postUuid)
                )
                // View updates go through inMain; if the view was unbound meanwhile, the null-safe
                // calls skip them.
                inMain {
                    view?.onEmailHasBeenSent()
                    view?.hideLoading()
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to send email or update post emailed status after")
                Embrace.getInstance().logError(error)
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the lookup entirely; results arrive in the callback and reach the view
        // only if it is still bound.
        keys?.let { safeKeys ->
            localizationProvider.getValues(safeKeys) {
                view?.setLocalization(it)
            }
        }
    }
}
