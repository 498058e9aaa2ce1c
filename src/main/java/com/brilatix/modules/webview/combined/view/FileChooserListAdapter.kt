/*
 * Adapter for a file-chooser option list in which each item is a label paired with an optional
 * icon. Each row is styled with the default text colour and body font from the injected providers
 * before the label is set.
 */
package com.brilatix.modules.webview.combined.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.brilatix.R
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyTypeface
import com.brilatix.core.utils.extensions.setColorToViews

class FileChooserListAdapter(
    private val ctx: Context,
    private val items: List<Pair<String, Drawable?>>,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : ArrayAdapter<Pair<String, Drawable?>>(ctx, R.layout.item_app_option, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when the list provides one; otherwise it inflates the same layout
        // given to the superclass.
        val view = convertView ?: LayoutInflater.from(ctx).inflate(R.layout.item_app_option, parent, false)
        // A null item leaves the row as inflated or recycled without restyling it.
        getItem(position)?.let { item ->
            view.findViewById<TextView>(R.id.app_option_title)?.run {
                setColorToViews(colorsProvider.defaultTextColor, this)
                // With no body font configured, the row keeps the layout's typeface.
                fontsProvider.bodyFont?.let { applyTypeface(it) }
                text = item.first
            }
            // A null drawable clears any icon left on a recycled row.
            view.findViewById<ImageView>(R.id.app_option_icon)?.setImageDrawable(item.second)
        }
        return view
    }
}
