/*
 * Fills an AccessCardView from a CardEntity, picking the title and the powered-by text by
 * comparing the provider string with the MacImplementation values and the literal "Dallanex". The
 * font and the localized building-access title are set first, then the provider text, then the
 * state. GECINA cards finally get French operator and building labels from resources.
 */
package com.brilatix.mobileaccess.modules.card.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.views.AccessCardView

class CardViewHolder(
    itemView: AccessCardView,
    private val macProvider: String,
    private val fontsProvider: FontsProvider,
    private val localizedStrings: Map<String, String>?
) : BaseViewHolder<CardEntity>(itemView) {

    override fun bindView(item: CardEntity) = with (itemView as AccessCardView) {
        setFont(fontsProvider.bodyFont)
        setLocalisedTitle(localizedStrings?.get("mobile_access_screen_building_access"))
        // Only the OPENPATH and Dallanex branches set a title. STID and the fallback put the card
        // number on the powered-by line instead, so card 1234 under STID reads "<powered by text>
        // STid 1234".
        when(macProvider){
            MacImplementation.OPENPATH.implementation -> {
                // While a card is GENERATING, the localized building-access text stands in for the
                // card number as the title.
                updateTitle(if(item.state != CardState.GENERATING) item.cardNumber else localizedStrings?.get("mobile_access_screen_building_access").toString())
                updatePoweredBy("${localizedStrings?.get("mobile_access_screen_powered_by")} Openpath")
            }
            MacImplementation.STID.implementation -> {
                updatePoweredBy("${localizedStrings?.get("mobile_access_screen_powered_by")} STid ${item.cardNumber}")
            }
            "Dallanex" -> {
                updateTitle(item.cardNumber)
                updatePoweredBy("${localizedStrings?.get("mobile_access_screen_powered_by")} Dallanex")
            }
            else -> {
                updatePoweredBy("${localizedStrings?.get("mobile_access_screen_powered_by")} HID Origo ${item.cardNumber}")
            }
        }
        setState(item.state)
        if (item.state == CardState.GECINA){
            // Unlike every other label in this method, these two come from string resources rather
            // than the localized map.
            setGecinaCardInfo("${context.getString(R.string.operated_by_fr)} STid", context.getString(R.string.building_access_fr))
        }
    }
}
