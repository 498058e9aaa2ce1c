/*
 * Turns substrings of a TextView's current text into clickable spans, each tied to its own
 * listener. Every variant copies the text into a SpannableStringBuilder, finds each key by its
 * first occurrence, optionally rewrites it, attaches a span, and installs LinkMovementMethod so
 * touches reach the spans.
 */
package com.brilatix.utils.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Returns the index of the first occurrence, or -1 when absent, so a repeated key links only its
 * first copy.
 */
fun SpannableStringBuilder.indexOfSubstring(value: String): Int =
    indexOf(value)

// Span that forwards clicks on the linked text to the given listener
private fun createClickableSpan(context: Context, onClickListener: View.OnClickListener): ClickableSpan =
    object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener.onClick(widget)
        }
    }

/**
 * Links each found substring without changing the text; keys that are not found are skipped.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableStringBuilder(this.text)
    for (link in links) {
        val startIndexOfLink = spannableString.indexOfSubstring(link.first)
        if (startIndexOfLink >= 0) {
            spannableString.setSpan(createClickableSpan(context, link.second), startIndexOfLink, startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod is needed for ClickableSpan.onClick to fire on touch.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}

/**
 * Replaces each found key with viewDetailsText and links the replacement, e.g. a key at 10
 * replaced by "View details" gets a span from 10 to 22; later keys are searched in the already
 * edited text.
 */
fun TextView.makeLinksWithDetails(viewDetailsText: String, vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableStringBuilder(this.text)
    for (link in links) {
        val startIndexOfLink = spannableString.indexOfSubstring(link.first)
        if (startIndexOfLink >= 0) {
            spannableString.replace(startIndexOfLink, startIndexOfLink + link.first.length, viewDetailsText)
            spannableString.setSpan(createClickableSpan(context, link.second), startIndexOfLink, startIndexOfLink + viewDetailsText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}

/**
 * Removes each prefix and links the firstName.length characters that then start where it was: for
 * "#Ann hi" with ("#", "Ann") the span covers 0 to 3, "Ann", which assumes the name directly
 * follows the prefix.
 */
fun TextView.makeLinksWithPrefix(vararg links: Pair<Pair<String, String>, View.OnClickListener>) {
    val spannableString = SpannableStringBuilder(this.text)
    for (link in links) {
        val prefix = link.first.first
        val firstName = link.first.second
        val startIndexOfFirstName = spannableString.indexOfSubstring(prefix)
        if (startIndexOfFirstName >= 0) {
            spannableString.delete(startIndexOfFirstName, startIndexOfFirstName + prefix.length)
            spannableString.setSpan(createClickableSpan(context, link.second), startIndexOfFirstName, startIndexOfFirstName + firstName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}
