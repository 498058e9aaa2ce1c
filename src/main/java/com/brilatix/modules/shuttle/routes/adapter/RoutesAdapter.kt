/*
 * Shows RouteEntity items in a RecyclerView, building a RoutesViewHolder for each row from the
 * styling values given to the adapter, and sends row taps to onClick. The base adapter gets
 * ROUTE_DIFF, so list updates are matched by route id first and then compared by full equality.
 * onBindViewHolder runs the base binding first and then attaches the click listener for the bound
 * item.
 */
package com.brilatix.modules.shuttle.routes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemRouteBinding
import com.brilatix.entities.shuttle.RouteEntity

class RoutesAdapter(
    internal val onClick: (RouteEntity) -> Unit,
    internal val noConnectionClick: () -> Unit,
    private val primaryColor: Int,
    private val localizedStrings: Map<String, String>?,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<RouteEntity>(ROUTE_DIFF) {

    companion object {

        /**
         * Two routes with the same id count as the same row, so a changed name or status on that
         * id updates the row in place instead of removing it and inserting a new one.
         */
        private val ROUTE_DIFF = object : DiffUtil.ItemCallback<RouteEntity>() {

            override fun areContentsTheSame(oldItem: RouteEntity, newItem: RouteEntity): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: RouteEntity, newItem: RouteEntity): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RouteEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only creates RoutesViewHolder instances. The
        // listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        val routesHolder = holder as RoutesViewHolder
        routesHolder.itemView.setOnClickListener {
            onClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutesViewHolder {
        return RoutesViewHolder(
            ItemRouteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            primaryColor,
            localizedStrings,
            fontsProvider,
            colorsProvider
        )
    }
}
