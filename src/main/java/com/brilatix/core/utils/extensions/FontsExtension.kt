/*
 * Applies typefaces from a FontsProvider or a nullable Typeface to toolbars, dialogs and text
 * views, doing nothing when the font is null, and sets a hint with its own text size.
 */
package com.brilatix.core.utils.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.R
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.core.services.FontsProvider

fun FontsProvider.applyToCollapsingToolbar(collapsingToolbar: CollapsingToolbarLayout) {
    // The expanded title takes the header font and the collapsed title takes the title font; each
    // is set only when present.
    this.headerFont?.let {
        collapsingToolbar.setExpandedTitleTypeface(it)
    }

    this.titleFont?.let {
        collapsingToolbar.setCollapsedTitleTypeface(it)
    }
}

fun Typeface?.applyToDialog(dialog: AlertDialog) {
    if (this != null) {
        // Views and buttons the dialog cannot find are skipped by the safe calls.
        dialog.findViewById<TextView>(R.id.alertTitle)?.applyTypeface(this)
        dialog.findViewById<TextView>(android.R.id.message)?.applyTypeface(this)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.applyTypeface(this)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.applyTypeface(this)
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.applyTypeface(this)
    }
}

@JvmName("applyTypefaceToViews")
fun applyToViews(typeface: Typeface?, vararg textViews: TextView?) = typeface.applyToViews(*textViews)

fun Typeface?.applyToViews(vararg textViews: TextView?) {
    if (this != null) {
        for (textView in textViews) {
            textView?.applyTypeface(this)
        }
    }
}

fun TextView.applyTypeface(typeface: Typeface) {
    // Passing the view's current style keeps any bold or italic already set on the view.
    setTypeface(typeface, this.typeface.style)
}

fun TextView.setHintSpannableString(hintText: String, @DimenRes textSizeResId: Int) {
    SpannableString(hintText).apply {
        // The span covers the whole hint and sizes it in pixels from the dimension resource.
        setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(textSizeResId)), 0, hintText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }.let(::setHint)
}
