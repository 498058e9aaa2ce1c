/*
 * Turns a click on a contact value in an article into a tracked action. Each click casts the
 * fragment's presenter to UniversalArticleViewPresenter and passes it the entity along with an
 * action object built from the fragment and the value, which kind chooses.
 */
package app.articleview.listeners

import android.view.View
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.articleview.universal.view.PhoneDialFallbackAction
import com.brilatix.modules.articleview.universal.view.EmailAction
import com.brilatix.modules.articleview.universal.view.PdfLinkAction

class ArticleContactLinkClickListener(
    val fragment: UniversalArticleViewFragment,
    val entity: UniversalContentEntity,
    val value: String,
    /** 0 → phone action, 1 → email action, else → link action. */
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only 0 and 1 are matched; any other kind, such as 2 or -1, builds a PdfLinkAction. If
        // the presenter has any other type, the cast throws ClassCastException.
        when (kind) {
            0 -> (fragment.presenter as UniversalArticleViewPresenter)
                .trackDescriptionLinkClick(entity, PhoneDialFallbackAction(fragment, value))
            1 -> (fragment.presenter as UniversalArticleViewPresenter)
                .trackDescriptionLinkClick(entity, EmailAction(fragment, value))
            else -> (fragment.presenter as UniversalArticleViewPresenter)
                .trackDescriptionLinkClick(entity, PdfLinkAction(fragment, value))
        }
    }
}
