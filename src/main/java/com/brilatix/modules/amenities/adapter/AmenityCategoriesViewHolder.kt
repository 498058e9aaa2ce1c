/*
 * Binds one amenity category: a title plus a nested RecyclerView holding that category's
 * amenities. On each bind a fresh AmenityAdapter is built for the nested list, with an
 * AmenityClickForwarder made from this holder as its click callback. The spacing decoration is
 * attached only once per holder. GridSpacingItemDecoration sizes the item gaps for a two-column
 * layout.
 */
package com.brilatix.modules.amenities.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import amenities.viewholder.AmenityClickForwarder
import com.brilatix.databinding.ItemAmenitySectionBinding
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.entities.amenities.AmenityEntity

class AmenityCategoriesViewHolder(
    val binding: ItemAmenitySectionBinding,
    internal val onAmenityClick: (AmenityEntity, View) -> Unit,
    private val fontProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val spacingAdjustmentsEnabled: Boolean
) : BaseViewHolder<AmenityCategoryEntity>(binding.getRoot()) {
    /**
     * One decoration instance per holder, reused across every bind.
     */
    private val itemDecoration =
        GridSpacingItemDecoration(itemView.context.resources.getDimensionPixelSize(R.dimen.default_margin))

    /**
     * A new inner AmenityAdapter is made on every bind. When the amenity list is null, the nested
     * list's adapter is cleared.
     */
    override fun bindView(item: AmenityCategoryEntity) {
        with(binding) {
            title.text = item.name

            item.amenities?.also {
                amenitiesList.adapter = AmenityAdapter(
                    AmenityClickForwarder(this@AmenityCategoriesViewHolder),
                    fontProvider,
                    colorsProvider,
                    spacingAdjustmentsEnabled
                ).apply {
                    submitList(it)
                }
                // The holder is recycled, so adding the decoration on every bind would stack its
                // offsets; the count check adds it only the first time.
                if (amenitiesList.itemDecorationCount == 0) amenitiesList.addItemDecoration(
                    itemDecoration
                )
            } ?: run { amenitiesList.adapter = null }
        }
        fontProvider.bodyBoldFont.applyToViews(binding.title)
        colorsProvider.defaultTextColor.setColorToViews(binding.title)
    }

    private inner class GridSpacingItemDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        private val spanCount = 2
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position >= 0) {
                // Example with spacing 16: column 0 gets left 24 and right 12, and column 1 gets
                // left 12 and right 24. Both outer edges are therefore 24, and the middle gap is
                // 12+12=24. The divisions are integer ones and happen before the 1.5 scale.
                val column: Int = position % spanCount
                outRect.left = ((spacing - column * spacing / spanCount) * 1.5f).toInt()
                outRect.right = ((column + 1) * spacing / spanCount * 1.5).toInt()
                // Only the first row (positions 0 and 1) gets a top offset, while every row gets a
                // bottom one, so rows are spaced once between each other.
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                // A view with no adapter position, such as one being removed, gets no offsets at
                // all.
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = 0
            }
        }
    }
}
