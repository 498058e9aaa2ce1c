/*
 * String helpers for URLs and link text: recognizing URI schemes, filling "{buildingUuid}" and
 * "{categoryUuid}" placeholders, routing PDFs through an embedded viewer and making part of a
 * SpannableString clickable. Null receivers map to empty strings or false.
 */
package com.brilatix.core.utils.extensions

import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

fun dropUrlHost(url: String) = when {
    url.contains("http://") -> url.drop(7)
    url.contains("https://") -> url.drop(8)
    else -> url
}

fun String?.insertBuildingUuid(buildingUuid: String) = this?.replace("{buildingUuid}", buildingUuid).orEmpty()

fun String?.insertCategoryUuid(categoryUuid: String) = this?.replace("{categoryUuid}", categoryUuid) ?: ""

fun String?.normalizeBDString() = this?.replace("\\", "") ?: ""

/** The URL's scheme and authority ("https://host:port"), which the pages of one site share. */
fun String.urlOrigin() = Uri.parse(this).run { "$scheme://$authority" }

fun String.isPdf(): Boolean {
    // Exact, case-sensitive match on the last path segment's final four chars, so "a.PDF" gives
    // false.
    return Uri.parse(this).lastPathSegment?.takeLast(4) == ".pdf"
}

fun String?.isTelPhoneNumber() =  !this.isNullOrBlank() && this.startsWith(
    prefix = "tel:",
    ignoreCase = true
)

fun String?.isSms() = !this.isNullOrBlank() && this.startsWith(
    prefix = "sms:",
    ignoreCase = true
)

fun String?.isGeo() = !this.isNullOrBlank() && this.startsWith(
    prefix = "geo:",
    ignoreCase = true
)

fun String?.isIntent() = !this.isNullOrBlank() && this.startsWith(
    prefix = "intent:",
    ignoreCase = true
)

fun String?.isMailTo() = !this.isNullOrBlank() && this.startsWith(
    prefix = "mailto:",
    ignoreCase = true
)

fun String.linkForPdf(): String {
    return if (isPdf() && !contains("docs.google.com/gview?embedded=true&url=")) {
        "https://docs.google.com/gview?embedded=true&url=${this}"
    } else if (!startsWith("http") && !isTelPhoneNumber() && !isSms() && !isMailTo()) {
        "https://$this"
    } else {
        this
    }
}

fun SpannableString.setSpannableText(
    textPart: String,
    onClick: () -> Unit
) {
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }
    }
    // The first case-insensitive match of textPart gets the span, so textPart must occur in the
    // text.
    val start: Int = indexOf(textPart, 0, true)
    setSpan(
        clickableSpan, start, start + textPart.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
