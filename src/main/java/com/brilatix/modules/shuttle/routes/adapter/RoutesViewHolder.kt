/*
 * Fills one route row from a RouteEntity. Title and description come from the entity, the icon
 * background takes the primary color, and a localized running label appears only when the route
 * status equals SHUTTLE_ACTIVE_STATE. Fonts and text colors are applied from the injected
 * providers on every bind.
 */
package com.brilatix.modules.shuttle.routes.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemRouteBinding
import com.brilatix.entities.shuttle.RouteEntity

class RoutesViewHolder(
    private val binding: ItemRouteBinding,
    private val primaryColor: Int,
    private val localizedStrings: Map<String, String>?,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<RouteEntity>(binding.root) {

    companion object {

        // Route status value meaning the shuttle is currently running
        private const val SHUTTLE_ACTIVE_STATE = 1

        /**
         * This value becomes the service label text. A null map or a missing key sets that text to
         * null.
         */
        private const val SHUTTLE_SCREEN_SHUTTLE_ACTIVE = "shuttle_screen_shuttle_active"
    }

    override fun bindView(item: RouteEntity) {
        with(binding) {
            title.text = item.name
            description.text = item.description
            routeIconBackground.setBackgroundColor(primaryColor)
            serviceInfo.setVisible(item.status == SHUTTLE_ACTIVE_STATE)
            serviceInfo.text = localizedStrings?.get(SHUTTLE_SCREEN_SHUTTLE_ACTIVE)
            applyToViews(
                fontsProvider.bodyFont,
                title,
                description,
                serviceInfo
            )
            setColorToViews(
                colorsProvider.defaultTextColor,
                title,
                description
            )
        }
    }
}
