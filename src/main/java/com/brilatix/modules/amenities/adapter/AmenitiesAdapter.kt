/*
 * Feeds a list of amenity categories to a RecyclerView, one section row per category, and each
 * section builds its own nested amenity grid. Every row receives the click callback, the font and
 * color providers and the spacing flag unchanged. The diff callback decides which sections are
 * rebound when a new list is submitted.
 */
package com.brilatix.modules.amenities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemAmenitySectionBinding
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.entities.amenities.AmenityEntity

class AmenitiesAdapter(
    private val onClick: (AmenityEntity, View) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val spacingAdjustmentsEnabled: Boolean
) : BaseAdapter<AmenityCategoryEntity>(diffCallback) {

    /**
     * The inflated section is not attached to the parent here, because the RecyclerView attaches
     * each row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenityCategoriesViewHolder =
        AmenityCategoriesViewHolder(
            ItemAmenitySectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick,
            fontsProvider,
            colorsProvider,
            spacingAdjustmentsEnabled
        )

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<AmenityCategoryEntity> =
            object : DiffUtil.ItemCallback<AmenityCategoryEntity>() {
                // Categories are matched by uuid, so a renamed category keeps its row and is only
                // rebound, not removed and reinserted.
                override fun areItemsTheSame(
                    oldItem: AmenityCategoryEntity,
                    newItem: AmenityCategoryEntity
                ) =
                    oldItem.uuid == newItem.uuid

                // The amenity list is compared as a whole, so a category whose amenities
                // change is rebound even when the count stays the same.
                override fun areContentsTheSame(
                    oldItem: AmenityCategoryEntity,
                    newItem: AmenityCategoryEntity
                ) =
                    oldItem.name == newItem.name &&
                            oldItem.categoryWeight == newItem.categoryWeight
                            && oldItem.amenities == newItem.amenities
            }
    }
}
