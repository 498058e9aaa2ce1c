/*
 * Each branch reads target, payload, value and extra as different types. In the map branch they
 * are the fragment, an address string, the longitude and the latitude. In the building branch they
 * are the view holder, the adapter, the chosen building and the bound holder.
 */
package app.articleview.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.main.adapter.BuildingsViewHolder
import com.brilatix.modules.main.adapter.MainSelectorBuildingAdapterV2
import java.io.Serializable

/**
 * Handles two separate click sites:
 *  - [kind] == 0: map view click (Maps intent)
 *  - else: building adapter click (select-building bookkeeping)
 */
class MapOrBuildingClickListener(
    val target: Any,
    val payload: Any?,
    val value: Serializable?,
    val extra: Any?,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as UniversalArticleViewFragment
                // Note that value carries the longitude and extra carries the latitude, while the
                // geo URI puts the latitude first.
                val address = payload as String?
                val longitude = value as Double?
                val latitude = extra as Double?
                fragment.activity
                    ?.packageManager
                    ?.run {
                        // The address is encoded before it goes into the q= query. A null or empty
                        // address drops the query, leaving only geo:lat,lng.
                        val encodedAddress = Uri.encode(address)
                        val uri =
                            if (!address.isNullOrEmpty())
                                Uri.parse("geo:$latitude,$longitude?q=$encodedAddress")
                            else Uri.parse("geo:$latitude,$longitude")

                        val mapIntent =
                            Intent(Intent.ACTION_VIEW, uri).apply {
                                setPackage("com.google.android.apps.maps")
                            }
                        // The intent is pinned to one maps package, so it starts only if that app
                        // resolves it; otherwise the click does nothing.
                        if (mapIntent.resolveActivity(this) != null) {
                            fragment.startActivity(mapIntent)
                        }
                    }
            }
            else -> {
                val buildingsViewHolder = target as BuildingsViewHolder
                val adapter = payload as MainSelectorBuildingAdapterV2
                val building = value as BuildingEntity
                val holder = extra as BaseViewHolder<*>
                // Without a connection, the selection stays as it is and the adapter's
                // noConnectionClick handles the click.
                if (buildingsViewHolder.itemView.context.hasConnection()) {
                    with(adapter) {
                        (holder as BuildingsViewHolder).let { h ->
                            if (selectedPosition != h.layoutPosition) {
                                // The old row is redrawn before selectedPosition is overwritten,
                                // and then the new row is redrawn. Tapping the row that is already
                                // selected does nothing.
                                notifyItemChanged(selectedPosition)
                                onClick(building)
                                selectedPosition = h.layoutPosition
                                notifyItemChanged(selectedPosition)
                            }
                        }
                    }
                } else {
                    adapter.noConnectionClick()
                }
            }
        }
    }
}
