/*
 * Supplies a drop-down list of strings whose rows use the app's default text colour and regular
 * body font. ArrayAdapter builds both the closed view and each drop-down row, and this class then
 * restyles them.
 */
package com.brilatix.modules.languagepicker.v2.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews

class LanguagesV2Adapter(
    context: Context,
    resource: Int,
    objects: MutableList<String>,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : ArrayAdapter<String>(context, resource, objects) {

    /**
     * The cast requires the given resource to inflate a TextView root, otherwise it throws
     * ClassCastException.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        colorsProvider.defaultTextColor.setColorToViews(view)
        fontsProvider.bodyRegularFont.applyToViews(view)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        colorsProvider.defaultTextColor.setColorToViews(view)
        fontsProvider.bodyRegularFont.applyToViews(view)
        return view
    }

    /**
     * Reports every position as enabled, so no row is greyed out or unselectable.
     */
    override fun isEnabled(position: Int) = true
}
