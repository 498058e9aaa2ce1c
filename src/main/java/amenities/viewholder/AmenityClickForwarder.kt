package amenities.viewholder

import android.view.View
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.modules.amenities.adapter.AmenityCategoriesViewHolder

/**
 * Adapts the holder's click handler to a function value; the view is passed through unchanged.
 */
class AmenityClickForwarder(
    private val holder: AmenityCategoriesViewHolder
) : (AmenityEntity, View) -> Unit {
    override fun invoke(amenity: AmenityEntity, view: View) {
        holder.onAmenityClick(amenity, view)
    }
}
