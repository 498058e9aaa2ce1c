/*
 * A ConstraintLayout composite that inflates the access-card layout into itself and exposes
 * setters for the background, font, title, powered-by text and logo. A background comes from one
 * of two sources: a remote URL loaded with rounded corners, or a local drawable picked by setState
 * from a CardState. Calls replace each other, so the background a caller sees is the one set by
 * the last call, whichever setter it was.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.ViewAccessCardBinding

class AccessCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {

    private var cardState: CardState

    /**
     * Inflating with attachToRoot true adds the layout as a child of this view.
     */
    private val binding: ViewAccessCardBinding = ViewAccessCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The state starts as READY, but no background is applied until a setter runs.
        cardState = CardState.READY
    }

    /**
     * If getDrawable returns null, the current background is kept.
     */
    private fun setCardBackground(@DrawableRes drawableResId: Int) {
        AppCompatResources.getDrawable(context, drawableResId)?.let {
            binding.cardBackground.background = it
        }
    }

    fun setCardBackground(backgroundUrl: String) {
        // An empty URL falls back to the default drawable instead of starting a load.
        if (backgroundUrl != "") {
            // getDimension returns pixels as a Float and toInt truncates the value, so 12.75 px
            // becomes 12.
            val corners = context.resources.getDimension(R.dimen.image_corners_radius).toInt()
            binding.cardBackground.loadImage(
                backgroundUrl,
                corners
            )
        } else {
            setCardBackground(R.drawable.bg_card_default)
        }
    }

    fun setFont(font: Typeface?) {
        font.applyToViews(
            binding.title,
            binding.poweredBy
        )
    }
    /**
     * This sets the navy background, both texts and a visible logo in one call; a later setState
     * or setCardBackground call replaces only the background.
     */
    fun setGecinaCardInfo(gecinaText: String, gecinaTitle: String) {
        setCardBackground(R.drawable.bg_card_navy_blue)

        binding.poweredBy.text = gecinaText
        binding.title.text = gecinaTitle
        binding.logo.isVisible = true
    }

    fun setLocalisedTitle(text: String?) {
        binding.title?.text = text
    }

    fun setLogo(logoUrl: String) {
        binding.logo.loadImage(logoUrl)
    }

    /**
     * READY and DONE share the default drawable. Any state not listed leaves the background
     * unchanged, although it is still recorded.
     */
    fun setState(state: CardState) {
        cardState = state
        when (state) {
            CardState.READY -> setCardBackground(R.drawable.bg_card_default)
            CardState.ACTIVE -> setCardBackground(R.drawable.bg_card_active)
            CardState.GENERATING -> setCardBackground(R.drawable.bg_card_generate)
            CardState.DONE -> setCardBackground(R.drawable.bg_card_default)
            else -> {}
        }
    }

    fun updatePoweredBy(poweredByText: String?) {
        binding.poweredBy.text = poweredByText
    }

    fun updateTitle(titleText: String) {
        binding.title.text = titleText
    }
}
