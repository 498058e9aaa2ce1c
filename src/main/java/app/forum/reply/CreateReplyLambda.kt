/*
 * Creates a post reply through the presenter's repository and collects the resulting flow,
 * switching to the main context to hide loading and show each reply. Any thrown error also hides
 * loading on the main context, then is logged and sent to the presenter's error listener.
 */
package app.forum.reply

import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.modules.zalrivio.comments.presenter.ZalriVioCommentsPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.createReply(
    presenter: ZalriVioCommentsPresenter,
    body: WelteLinCreatePostReplyBodyEntity,
    replyText: String
) {
    try {
        val result = presenter.welteLinRepository.createPostReply(
            body,
            replyText
        )
        // Each emitted reply is handed to the view on its own as a one-element list.
        result.collect { reply ->
            presenter.inMain(this) {
                presenter.view?.hideLoading()
                presenter.view?.setReplies(listOf(reply))
            }
        }
    } catch (t: Throwable) {
        presenter.inMain(this) {
            presenter.view?.hideLoading()
        }
        Timber.e(t, "Can't create reply")
        presenter.embraceEventsListener.sendError(t, "Can't create reply")
    }
}
