/*
 * A composite card view for a reader that shows the reader id, reader type, device type, RSSI and
 * powered-by text over a background chosen from a DallanexReaderState. The layout is inflated
 * unattached and added in init. setState records the state and swaps the drawable, while
 * setReaderInfo and setFont work on the same text views.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.ViewDallanexCardBinding
import com.brilatix.mobileaccess.modules.dallanex.DallanexReaderState

class DallanexCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
){

    private var cardState: DallanexReaderState

    private val binding: ViewDallanexCardBinding = ViewDallanexCardBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        // Inflate with attachToRoot false leaves the root unattached, so it is added here.
        addView(binding.root)
        // The state starts as NONE, but its orange background is not applied until setState is
        // called.
        cardState = DallanexReaderState.NONE
    }

    /**
     * If getDrawable returns null, the previous background stays.
     */
    private fun setCardBackground(@DrawableRes drawableResId: Int) {
        AppCompatResources.getDrawable(context, drawableResId)?.let {
            binding.cardBackground.background = it
        }
    }

    fun setFont(font: Typeface?) {
        // The same font is applied to all five text views, including the RSSI and powered-by
        // fields.
        font.applyToViews(
            binding.readerId,
            binding.readerType,
            binding.deviceType,
            binding.rssi,
            binding.poweredBy
        )
    }

    /**
     * Each argument maps to one text view, and a null argument clears that view's text.
     */
    fun setReaderInfo(readerId: String?, readerType: String?, deviceType: String?, readerRssi: String?){
        binding.readerId.text = readerId
        binding.readerType.text = readerType
        binding.deviceType.text = deviceType
        binding.rssi.text = readerRssi
    }

    fun setState(state: DallanexReaderState) {
        cardState = state
        when (state) {
            // NONE and ORANGE share the orange-zone drawable. Any state not listed keeps the old
            // background but is still stored in cardState.
            DallanexReaderState.NONE -> setCardBackground(R.drawable.bg_card_orange_zone)
            DallanexReaderState.PRESENCE -> setCardBackground(R.drawable.bg_card_presence_zone)
            DallanexReaderState.ACTION -> setCardBackground(R.drawable.bg_card_action_zone)
            DallanexReaderState.FAST_SCAN -> setCardBackground(R.drawable.bg_card_fast_scan_zone)
            DallanexReaderState.SURE_SHOT -> setCardBackground(R.drawable.bg_card_sure_shot_zone)
            DallanexReaderState.UNLOCKED -> setCardBackground(R.drawable.bg_card_unlocked)
            DallanexReaderState.ORANGE -> setCardBackground(R.drawable.bg_card_orange_zone)
            else -> {}
        }
    }

    /**
     * Passing null clears the powered-by text.
     */
    fun updatePoweredBy(poweredByText: String?) {
        binding.poweredBy.text = poweredByText
    }
}
