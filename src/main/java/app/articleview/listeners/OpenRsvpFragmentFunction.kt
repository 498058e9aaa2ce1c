/*
 * Has the same body as OpenRsvpFragmentAction: it ignores the view and passes the entity and the
 * fragment's current primaryColor to presenter.openRsvpFragment.
 */
package app.articleview.listeners

import android.view.View
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment

/** Opens the RSVP screen for the given content. */
class OpenRsvpFragmentFunction(
    val fragment: UniversalArticleViewFragment,
    val entity: UniversalContentEntity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.presenter.openRsvpFragment(entity, fragment.primaryColor)
    }
}
