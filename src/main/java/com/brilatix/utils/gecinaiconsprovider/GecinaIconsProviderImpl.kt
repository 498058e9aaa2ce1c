/*
 * Maps a feature's display name to a drawable resource id so that it can be shown with an icon.
 * The lookup is a fixed table, and it returns null for names that are not in it.
 */
package com.brilatix.utils.gecinaiconsprovider

import com.brilatix.R
import com.brilatix.core.services.GecinaIconsProvider
import javax.inject.Inject

class GecinaIconsProviderImpl @Inject constructor() : GecinaIconsProvider {

    override fun getIcon(name: String): Int? {
        // The name is trimmed before matching, so " Badge " matches "Badge", but matching is exact
        // and case-sensitive, so "badge" returns null. Several names share one drawable; for
        // example, "Parking" and "Bepark" both give the same icon.
        return when (name.trim()) {
            SPOTLIGHT_TAB -> R.drawable.ic_gecina_bureau
            "Wallet MiniApp" -> R.drawable.ic_wallet_miniapp
            "Conciergerie" -> R.drawable.ic_gecina_conciergerie
            "Badge" -> R.drawable.ic_gecina_badge
            "Amenities" -> R.drawable.ic_gecina_bureau
            "Transport" -> R.drawable.ic_gecina_transport
            "Maintenance" -> R.drawable.ic_gecina_maintenance
            "Parking" -> R.drawable.ic_gecina_autopartage
            "Bepark" -> R.drawable.ic_gecina_autopartage
            "Salle de sport" -> R.drawable.ic_gecina_salle_de_sport
            "YouFirst café" -> R.drawable.ic_gecina_youfirst_caf__and_frigo
            "YouFirst Manager" -> R.drawable.ic_gecina_youfirst_manager
            "Restaurant" -> R.drawable.ic_gecina_youfirst_caf__and_frigo
            "SamFM" -> R.drawable.ic_gecina_maintenance
            "Frigo connectés" -> R.drawable.ic_gecina_youfirst_caf__and_frigo
            "Salle de réunion" -> R.drawable.ic_gecina_salle_de_r_union
            "Visitor Registration" -> R.drawable.ic_gecina_gestion_visiteurs
            "Colis" -> R.drawable.ic_gecina_colis
            "Casiers" -> R.drawable.ic_gecina_colis
            "Visitor Registration MiniApp" -> R.drawable.ic_gecina_gestion_visiteurs
            "Service Requests MiniApp" -> R.drawable.ic_gecina_maintenance
            "Resource Booking MiniApp" -> R.drawable.ic_gecina_salle_de_r_union
            "Tickets resto" -> R.drawable.ic_tickets_resto
            "Visite virtuelle" -> R.drawable.ic_visite_virtuelle
            else -> null
        }
    }

    companion object {
        /**
         * This key is exposed as a constant so that other code can reuse it, and it maps to the
         * same drawable as "Amenities".
         */
        const val SPOTLIGHT_TAB = "Spotlight tab"
    }
}
