/*
 * Binds a ZalmeLia card. A ready card shows its state with blank title and powered-by texts, over
 * a background image whose path is read from shared preferences. A GENERATING card shows the
 * localized building-access title and a powered-by line that names the provider.
 */
package com.brilatix.mobileaccess.modules.card.adapter

import android.content.SharedPreferences
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.views.AccessCardView

class ZalmeLiaCardViewHolder(
    itemView: AccessCardView,
    private val provider: String,
    private val fontsProvider: FontsProvider,
    private val localizedStrings: Map<String, String>?,
    private val sharedPreferences: SharedPreferences,
) : BaseViewHolder<CardEntity>(itemView) {

    override fun bindView(item: CardEntity) = with(itemView as AccessCardView) {
        setFont(fontsProvider.bodyFont)
        if (item.state != CardState.GENERATING) {
            setState(item.state)
            updateTitle("")
            updatePoweredBy("")
            // A missing key returns the empty default, and that empty path is still passed to
            // setCardBackground; only a null result skips the call.
            val imagePath = sharedPreferences.getString("zalmeLiaCardImage", "")
            if (imagePath != null)
                setCardBackground(imagePath)
        } else {
            setState(CardState.GENERATING)
            updateTitle(localizedStrings?.get("mobile_access_screen_building_access").toString())
            updatePoweredBy("${localizedStrings?.get("mobile_access_screen_powered_by")} $provider")
        }
    }
}
