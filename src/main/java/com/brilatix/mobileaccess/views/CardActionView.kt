/*
 * A composite view that shows a CardState through three parts: a phone image that moves
 * vertically, a done mark and a circle foreground. setCardState is the entry point. It moves the
 * phone and toggles the mark for each state, then always updates the circle, so every call resets
 * the circle image, even for states it does not handle.
 */
package com.brilatix.mobileaccess.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.ViewCardActionBinding

class CardActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCardActionBinding = ViewCardActionBinding.inflate(LayoutInflater.from(context), this, true)

    private fun changeCircleImage(state: CardState) {
        val resId = when (state) {
            CardState.ACTIVE -> R.drawable.ic_card_action_circle_activated_layer
            CardState.DONE -> R.drawable.ic_card_action_circle_done_layer
            else -> null
        }

        // States other than ACTIVE and DONE give a null resId, which clears the foreground
        // drawable.
        binding.circleForeground.setImageDrawable(resId?.let { AppCompatResources.getDrawable(context, it) })
    }

    private fun changePhonePosition(isCenter: Boolean) {
        // When the parent has a LayoutTransition, enabling CHANGING makes the bias change animate
        // instead of jump.
        if (parent is ViewGroup) {
            (parent as ViewGroup).layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        }

        val constraints = binding.phone.layoutParams as LayoutParams
        constraints.verticalBias = if (isCenter) {
            CENTER_BIAS
        } else {
            // The off-center bias is read from an integer resource, so within the 0 to 1 bias
            // range only 0 (top) or 1 (bottom) can be set.
            val floatPosition = context.resources.getInteger(R.integer.card_action_view_phone_vertical_bias)
            floatPosition.toFloat()
        }

        // Reassigning layoutParams requests a new layout, so the changed bias takes effect.
        binding.phone.layoutParams = constraints
    }

    fun setCardState(state: CardState) {
        when (state) {
            CardState.READY -> {
                binding.doneMark.setVisible(false)
                changePhonePosition(false)
            }
            // ACTIVE centers the phone but leaves the done mark as it was, and DONE shows the mark
            // without moving the phone.
            CardState.ACTIVE -> changePhonePosition(true)
            CardState.DONE -> {
                binding.doneMark.setVisible(true)
            }
            else -> {}
        }
        changeCircleImage(state)
    }

    companion object {
        private const val CENTER_BIAS = 0.5F
    }
}
