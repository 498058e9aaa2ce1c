/*
 * Backs the list of open source licenses by inflating one row layout per item and binding it
 * through the view holder, which gets the shared font and color providers. Rows are matched during
 * diffing by project and redrawn only when the entity's equals reports a change. Item ids come
 * from the project's hash. Each bind attaches a click listener that passes the row's entity to
 * onClick.
 */
package com.brilatix.modules.opensourcelicenses.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemOpenSourceLisenseBinding
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity

class OpenSourceLicensesAdapter(
    internal val onClick: (OpenSourceLicenseEntity) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<OpenSourceLicenseEntity>(OPEN_SOURCE_DIFF) {

    override fun onBindViewHolder(holder: BaseViewHolder<OpenSourceLicenseEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, so a click reaches the item currently
            // at that row even if the list changed without a rebind.
            currentItem(holder)?.let { onClick(it) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OpenSourceLicensesViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself; attaching here
        // would add it to the parent twice.
        val binding = ItemOpenSourceLisenseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OpenSourceLicensesViewHolder(binding, fontsProvider, colorsProvider)
    }

    /**
     * The id uses the same key as areItemsTheSame, the project's hashCode widened to Long, so two
     * projects with equal hashes would share an id.
     */
    override fun getItemId(position: Int) = getItem(position).project.hashCode().toLong()

    companion object {
        private val OPEN_SOURCE_DIFF = object : DiffUtil.ItemCallback<OpenSourceLicenseEntity>() {
            // Keying on project alone means a new version of the same project counts as an updated
            // row rather than a removal plus an insertion.
            override fun areItemsTheSame(
                oldItem: OpenSourceLicenseEntity,
                newItem: OpenSourceLicenseEntity
            ) =
                oldItem.project == newItem.project

            override fun areContentsTheSame(
                oldItem: OpenSourceLicenseEntity,
                newItem: OpenSourceLicenseEntity
            ) =
                oldItem == newItem
        }
    }
}
