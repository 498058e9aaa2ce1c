/*
 * Sends a click on a phone number in an article through the presenter's trackDescriptionLinkClick.
 * The number is wrapped in a dial or SMS action built from the fragment, and kind picks which one.
 */
package app.articleview.listeners

import android.view.View
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.articleview.universal.view.PhoneDialAction
import com.brilatix.modules.articleview.universal.view.SmsAction

class ArticlePhoneLinkClickListener(
    val fragment: UniversalArticleViewFragment,
    val entity: UniversalContentEntity,
    val phone: String,
    /** 0 → [UniversalArticleViewFragment.PhoneDialAction], else → [UniversalArticleViewFragment.SmsAction]. */
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only kind 0 builds PhoneDialAction; every other value, such as 1 or -1, builds
        // SmsAction. If the presenter is not a UniversalArticleViewPresenter, the cast throws.
        when (kind) {
            0 -> (fragment.presenter as UniversalArticleViewPresenter)
                .trackDescriptionLinkClick(entity, PhoneDialAction(fragment, phone))
            else -> (fragment.presenter as UniversalArticleViewPresenter)
                .trackDescriptionLinkClick(entity, SmsAction(fragment, phone))
        }
    }
}
