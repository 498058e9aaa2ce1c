package com.brilatix.modules.articleview.universal.view

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import org.xml.sax.XMLReader
import java.util.ArrayDeque

/**
 * Renders the renamed list tags of rich descriptions (UL_TAG, OL_TAG, LI_TAG of the fragment):
 * items of an unordered list get a bullet, items of an ordered list their number.
 */
class ListTagHandler : Html.TagHandler {

    /** One entry per open list: the next item number, or an empty array for an unordered list. */
    private val lists = ArrayDeque<IntArray?>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when (tag) {
            UniversalArticleViewFragment.UL_TAG -> if (opening) lists.push(IntArray(0)) else lists.pollFirst()
            UniversalArticleViewFragment.OL_TAG -> if (opening) lists.push(intArrayOf(1)) else lists.pollFirst()
            UniversalArticleViewFragment.LI_TAG -> if (opening) openItem(output) else closeItem(output)
        }
    }

    private fun openItem(output: Editable) {
        if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
        val counter = lists.peekFirst()
        if (counter != null && counter.isNotEmpty()) {
            output.append("${counter[0]++}. ")
        }
        output.setSpan(ItemMark(), output.length, output.length, Spanned.SPAN_MARK_MARK)
    }

    private fun closeItem(output: Editable) {
        if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
        val mark = output.getSpans(0, output.length, ItemMark::class.java).lastOrNull() ?: return
        val start = output.getSpanStart(mark)
        output.removeSpan(mark)
        val depth = lists.size.coerceAtLeast(1)
        val span: Any = if (lists.peekFirst()?.isNotEmpty() != true) {
            BulletSpan(INDENT * depth)
        } else {
            LeadingMarginSpan.Standard(INDENT * depth)
        }
        if (start < output.length) {
            output.setSpan(span, start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private class ItemMark

    private companion object {
        const val INDENT = 20
    }
}
