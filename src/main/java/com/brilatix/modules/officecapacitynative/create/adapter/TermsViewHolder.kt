/*
 * Fills one agreement row: a description that can hold a tappable link, a title ending in a red
 * asterisk, a checkbox and an optional error label. The adapter calls bindView, then
 * selectPriority to set the box, then checkValidation and setCheckboxColor when validation is on.
 * A link tap goes to policyDetailsClick when the agreement has policy details and to onUrlClick
 * with the url otherwise.
 */
package com.brilatix.modules.officecapacitynative.create.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan

import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setSpannableText
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemGarvaRelTermBinding
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity

class TermsViewHolder(
        private val binding: ItemGarvaRelTermBinding,
        private val localizedStrings: Map<String, String>?,
        private val onUrlClick: ((String) -> Unit),
        private val policyDetailsClick: ((OfficeAgreementPolicyEntity) -> Unit),
        private val primaryColor: Int,
        private val fontsProvider: FontsProvider,
        private val colorsProvider: ColorsProvider,
) : BaseViewHolder<OfficeAgreementEntity>(binding.root) {

    override fun bindView(item: OfficeAgreementEntity) {
        binding.apply {
            // Only agreements with a url get a link; the rest show the plain description.
            val text = if (item.url != null) {
                // Replaces the placeholder marker in the description with the link text, matching
                // case exactly, so the link text appears inline where the marker was.
                val string = item.description?.replace(
                        item.urlPlaceholder ?: "",
                        item.urlText ?: "",
                        false)

                val spannable = SpannableString(string)
                // The click action is attached to the link text inside the spannable; without
                // urlText no click action is set.
                item.urlText?.let { text ->
                    spannable.setSpannableText(text) {
                        if (item.agreementPolicyDetails != null) {
                            policyDetailsClick(item.agreementPolicyDetails)
                        } else {
                            onUrlClick.invoke(item.url)
                        }
                    }
                }
                description.text = spannable
                // LinkMovementMethod lets the TextView pass taps to clickable spans; without it
                // the link text would not react.
                description.movementMethod = LinkMovementMethod.getInstance()
                spannable
            } else {
                item.description
            }
            description.text = text
            // With no localized strings or no entry for this key the title is empty, and after the
            // append it shows just the red asterisk.
            title.text = localizedStrings?.get("Office_Requests_I_agree")

            val asteriskSpannable = SpannableString(" *")
            val color = Color.RED
            asteriskSpannable.setSpan(
                    ForegroundColorSpan(color),
                    0,  // start index (including the space)
                    asteriskSpannable.length,  // end index (length of the " *" string)
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // span flag
            )

// Append the asterisk spannable to the existing title text
            title.append(asteriskSpannable)
            // Each bind resets to the normal tint and hides the error label, so a recycled row
            // starts clean; the adapter reapplies both afterwards when validation is on.
            setCheckboxColor(false)
            validationError?.setVisible(false)
            applyToViews(
                    fontsProvider.bodyFont,
                    title,
                    description,
            )
            setColorToViews(
                    colorsProvider.defaultTextColor,
                    title,
            )
        }
    }

    fun checkValidation() {
        binding.apply {
            // The label shows exactly when the box is unchecked, so this must run after the box
            // state is set for this item.
            validationError?.setVisible(!binding.checkbox.isChecked)
        }
    }

    fun selectPriority(isSelected: Boolean) {
        binding.checkbox.isChecked = isSelected
    }

    fun setCheckboxColor(validationMode: Boolean) {
        val context = binding.checkbox.context
        // Unchecked boxes turn admin_pink in validation mode and use the inactive menu color
        // otherwise; checked boxes always take primaryColor.
        val validationErrorColor = getIfOrElse(validationMode, context.getColor(R.color.admin_pink), context.getColor(R.color.bottom_nav_menu_inactive))
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
        )

        val colorStateList = ColorStateList(states, intArrayOf(validationErrorColor, primaryColor))
        binding.checkbox.buttonTintList = colorStateList
    }
}
