package com.brilatix.core.utils.extensions

import android.content.res.ColorStateList
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.R
import androidx.appcompat.app.AlertDialog

/**
 * Apply the given color to a varargs of [textViews] in the case that [this] is non-null.
 */
@JvmName("applyColorToViews")
fun setColorToViews(color: Int?, vararg textViews: TextView) = color.setColorToViews(*textViews)

fun Int?.setColorToViews(vararg textViews: TextView) {
    // A null color leaves the views unchanged.
    this?.let {
        textViews.forEach { view ->
            view.setTextColor(it)
        }
    }
}

/**
 * Apply a color state list built from [this] and [colorChecked] to [checkedTextViews] in the case that [this] is non-null.
 */
fun Int?.setColorToCheckedTextViews(checkedTextViews: Array<CheckedTextView>, colorChecked: Int) {
    this?.let {
        // ColorStateList uses the first state that matches, so the checked entry must come before
        // the unchecked one.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        // colorChecked is used for the checked state and the receiver color for the unchecked
        // state.
        val colors = intArrayOf(colorChecked, it)

        val colorStateList = ColorStateList(states, colors)

        checkedTextViews.forEach { view ->
            view.setTextColor(colorStateList)
        }
    }
}

/**
 * Apply the given color to a dialog's title, body, and buttons
 */
fun Int?.setColorToDialog(dialog: AlertDialog) {
    this?.let {
        // The title comes from an appcompat id and the message from a platform id. Each lookup can
        // return null and is then skipped.
        dialog.findViewById<TextView>(R.id.alertTitle)?.setTextColor(it)
        dialog.findViewById<TextView>(android.R.id.message)?.setTextColor(it)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(it)
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(it)
    }
}
