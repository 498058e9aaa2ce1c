/*
 * Shows the amenities of one category as rows built from ItemAmenityBinding, each with a title and
 * an image. Binding is delegated to the base adapter. A click listener is set afterwards, so a tap
 * reports the amenity and its image view to the onClick callback. The diff callback keeps rows
 * stable by uuid.
 */
package com.brilatix.modules.amenities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.ItemAmenityBinding
import com.brilatix.entities.amenities.AmenityEntity

/**
 * Open, with the providers and the flag kept protected, so that subclasses can reach them when
 * building their own view holders.
 */
open class AmenityAdapter(
    val onClick: (AmenityEntity, View) -> Unit,
    protected val fontsProvider: FontsProvider,
    protected val colorsProvider: ColorsProvider,
    protected val spacingAdjustmentsEnabled: Boolean
) : BaseAdapter<AmenityEntity>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenityViewHolder =
        AmenityViewHolder(
            ItemAmenityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            fontsProvider,
            colorsProvider,
            spacingAdjustmentsEnabled
        )

    override fun onBindViewHolder(holder: BaseViewHolder<AmenityEntity>, position: Int) {
        super.onBindViewHolder(holder, position)

        (holder as AmenityViewHolder).itemView.setSingleClickListener {
            // The item is read with getItem at tap time, using the position captured when the row
            // was bound. The image view passed along carries the per-uuid transition name that
            // AmenityViewHolder sets.
            onClick(getItem(position), holder.binding.image)
        }
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<AmenityEntity> =
            object : DiffUtil.ItemCallback<AmenityEntity>() {
                override fun areItemsTheSame(
                    oldItem: AmenityEntity,
                    newItem: AmenityEntity
                ) =
                    oldItem.uuid == newItem.uuid

                // userRating is compared too, so a rating change on its own is enough to rebind
                // the row.
                override fun areContentsTheSame(
                    oldItem: AmenityEntity,
                    newItem: AmenityEntity
                ) =
                    oldItem.name == newItem.name &&
                            oldItem.description == newItem.description &&
                            oldItem.imageUrl == newItem.imageUrl &&
                            oldItem.amenityWeight == newItem.amenityWeight &&
                            oldItem.userRating == newItem.userRating
            }
    }
}
