/*
 * Closes the current screen through the presenter's router whenever the attached dialog is
 * dismissed, by any means.
 */
package articleview.universal.async

import android.content.DialogInterface
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter

class ArticleDismissListener(private val presenter: UniversalArticleViewPresenter) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        presenter.router.finish()
    }
}
