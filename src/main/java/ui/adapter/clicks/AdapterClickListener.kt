/*
 * Handles clicks for several list adapters and views through one listener class. The index given
 * at construction picks a branch, which casts the three untyped captured values to the types that
 * branch expects and then calls into them. If the index and values are paired wrongly, the error
 * only shows up at click time as a ClassCastException. Branches 3 to 5 keep a single selected row:
 * they move the adapter's selectedPosition and refresh both the old row and the new row.
 */
package ui.adapter.clicks

import android.view.View
import com.appboy.models.cards.Card
import com.appboy.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.articleview.universal.view.SetActionButtonAction
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.buildings.v2.adapter.BuildingsV2Adapter
import com.brilatix.modules.buildings.v2.adapter.BuildingsViewHolder
import com.brilatix.modules.languagepicker.v1.adapter.LanguagesAdapter
import com.brilatix.modules.languagepicker.v1.adapter.LanguagesViewHolder
import com.brilatix.modules.officecapacitynative.adapter.CalendarDateViewHolder
import com.brilatix.modules.officecapacitynative.adapter.GarvaRelCalendarAdapter
import com.brilatix.modules.officecapacitynative.create.adapter.GarvaRelPriorityAdapter
import com.brilatix.modules.officecapacitynative.create.adapter.PriorityViewHolder
import com.brilatix.modules.shuttle.routes.adapter.RoutesAdapter
import com.brilatix.modules.shuttle.routes.adapter.RoutesViewHolder
import java.util.Date

// Shared click listener; index selects which adapter or view the three captured values belong to.
class AdapterClickListener(
    val first: Any,
    val second: Any,
    val third: Any,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> BaseContentCardView.a(
                first as BaseContentCardView<Card>,
                second as Card,
                third as UriAction,
                view
            )

            // Here second is the entity passed for tracking, and third goes into
            // SetActionButtonAction along with the fragment, so both must be
            // UniversalContentEntity.
            1 -> (first as UniversalArticleViewFragment).presenter.trackActionButtonClick(
                second as UniversalContentEntity,
                SetActionButtonAction(
                    first,
                    third as UniversalContentEntity,
                    second
                )
            )

            // Only with a connection is the building set as default and then passed to onClick;
            // offline, the adapter's noConnectionClick runs instead.
            2 -> if ((first as BuildingsViewHolder).itemView.context.hasConnection()) {
                (second as BuildingsV2Adapter).setDefaultBuilding((third as BuildingEntity).uuid)
                // No cast is needed here, because the earlier cast already smart-casts second to
                // BuildingsV2Adapter.
                second.onClick(third)
            } else (second as BuildingsV2Adapter).noConnectionClick()

            3 -> (first as LanguagesAdapter).let {
                // The old row is refreshed before selectedPosition moves and the new row after it,
                // so both get redrawn. Clicking the row that is already selected refreshes it
                // twice and skips onClick.
                it.notifyItemChanged(it.selectedPosition)
                if (it.selectedPosition != (third as LanguagesViewHolder).layoutPosition) {
                    it.onClick(
                        second as Language
                    )
                    // selectedPosition changes only after onClick returns, so during onClick the
                    // adapter still reports the previous selection.
                    it.selectedPosition = third.layoutPosition
                }
                it.notifyItemChanged(it.selectedPosition)
            }

            4 -> (first as GarvaRelCalendarAdapter).let {
                // Unlike the language branch, clicking the date that is already selected does
                // nothing at all.
                if (it.selectedPosition != (third as CalendarDateViewHolder).layoutPosition) {
                    it.notifyItemChanged(it.selectedPosition)
                    it.selectedPosition = third.layoutPosition
                    // For example, with row 2 selected and row 5 clicked, row 2 is refreshed,
                    // selectedPosition becomes 5, onClick gets the date, and then row 5 is
                    // refreshed.
                    it.onClick(second as Date)
                    it.notifyItemChanged(it.selectedPosition)
                }
            }

            5 -> (first as GarvaRelPriorityAdapter).let {
                if (it.selectedPosition != (third as PriorityViewHolder).layoutPosition) {
                    // The old position is saved here because selectedPosition is overwritten
                    // before the previously selected row is refreshed.
                    val lastUnselectedPosition = it.selectedPosition
                    it.selectedPosition = third.layoutPosition
                    it.onClick(second as OfficePriorityEntity)
                    // setColors(false) is applied directly to the clicked holder before both rows
                    // are refreshed.
                    third.setColors(false)
                    it.notifyItemChanged(lastUnselectedPosition)
                    it.notifyItemChanged(it.selectedPosition)
                }
            }

            else -> if ((first as RoutesViewHolder).itemView.context.hasConnection()) (second as RoutesAdapter).onClick(
                (third as RouteEntity)
            ) else (second as RoutesAdapter).noConnectionClick()
        }
    }
}
