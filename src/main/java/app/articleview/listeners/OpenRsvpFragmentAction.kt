/*
 * A view callback that ignores the clicked view and asks the fragment's presenter to open the RSVP
 * screen for its entity. The fragment's primaryColor is read at the moment of the click.
 */
package app.articleview.listeners

import android.view.View
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment

/** Opens the RSVP screen for the given content. */
class OpenRsvpFragmentAction(
    val fragment: UniversalArticleViewFragment,
    val entity: UniversalContentEntity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.presenter.openRsvpFragment(entity, fragment.primaryColor)
    }
}
