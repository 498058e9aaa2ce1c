/*
 * Supplies the building names shown in a drop-down, with the first entry left unselectable. Each
 * row and the closed view come from ArrayAdapter's own inflation and are then restyled through the
 * injected colour and font providers.
 */
package com.brilatix.modules.signup.building.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews

class BuildingsAdapter(
        context: Context,
        resource: Int,
        objects: MutableList<String>,
        private val fontsProvider: FontsProvider,
        private val colorsProvider: ColorsProvider
) : ArrayAdapter<String>(context, resource, objects) {

    // The first entry acts as a non-selectable placeholder
    override fun isEnabled(position: Int): Boolean {
        return position != 0;
    }

    override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
    ): View {
        // The cast requires the resource layout's root to be a TextView. Any other root throws a
        // ClassCastException here.
        val view = super.getDropDownView(position, convertView, parent) as TextView

        // Colour and font are applied on every call, so views that are reused get the same styling
        // as newly inflated ones.
        colorsProvider.defaultTextColor.setColorToViews(view)
        fontsProvider.bodyFont.applyToViews(view)

        return view
    }

    override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
    ): View {
        val view = super.getView(position, convertView, parent) as TextView

        colorsProvider.defaultTextColor.setColorToViews(view)
        fontsProvider.bodyFont.applyToViews(view)

        return view
    }
}
