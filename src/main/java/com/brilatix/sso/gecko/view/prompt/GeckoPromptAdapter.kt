/*
 * Adapts a flat list of ModifiableChoice rows to a ListView for a GeckoView choice prompt.
 * getItemViewType picks one of six row kinds from each item's separator, group and selected state
 * and from the prompt's choiceType. getView inflates the matching built-in Android layout and
 * fills in the label, enabled state and check state. isEnabled stops separators, disabled rows and
 * option-group headers from being clicked. For multiple-choice rows the check state is kept by the
 * ListView passed in, so that must be the list showing this adapter.
 */
package com.brilatix.sso.gecko.view.prompt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.TextView
import org.mozilla.geckoview.GeckoSession.PromptDelegate.ChoicePrompt

// Choice types: 1 = menu, 2 = single choice, 3 = multiple choice
class GeckoPromptAdapter(
    ctx: Context, val list: ListView, val choiceType: Int
): ArrayAdapter<ModifiableChoice>(
    ctx, android.R.layout.simple_list_item_1
) {

    /**
     * Row view types, which must stay in the range 0 until ITEM_VIEW_TYPE_COUNT because ListView
     * recycles views per type.
     */
    companion object {
        const val ITEM_VIEW_TYPE_BASIC = 0
        const val ITEM_VIEW_TYPE_CHECKED = 1
        const val ITEM_VIEW_TYPE_SEPARATOR = 2
        const val ITEM_VIEW_TYPE_GROUP = 3
        const val ITEM_VIEW_TYPE_MENU = 4
        const val ITEM_VIEW_TYPE_MULTI_MENU = 5
        const val ITEM_VIEW_TYPE_COUNT = 6
    }

    /**
     * Created on the first inflation and kept for later rows.
     */
    private var inflater: LayoutInflater? = null
    /**
     * A single divider view, built lazily and returned for every separator row.
     */
    private var dividerView: View? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Branch order matters: separators win in every prompt type, and the MENU check comes
        // before the group check, so a group entry in a menu shows as a plain or checked row
        // rather than a category header.
        return when {
            item?.choice?.separator == true -> ITEM_VIEW_TYPE_SEPARATOR
            choiceType == ChoicePrompt.Type.MENU -> {
                if (item?.modifiableSelected == true) ITEM_VIEW_TYPE_CHECKED else ITEM_VIEW_TYPE_BASIC
            }

            item?.choice?.items != null -> ITEM_VIEW_TYPE_GROUP
            // Single-choice leaves map to ITEM_VIEW_TYPE_MENU, which getView inflates as the
            // single-choice layout.
            choiceType == ChoicePrompt.Type.SINGLE -> ITEM_VIEW_TYPE_MENU
            choiceType == ChoicePrompt.Type.MULTIPLE -> ITEM_VIEW_TYPE_MULTI_MENU
            else -> throw UnsupportedOperationException()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewType = getItemViewType(position)
        if (viewType == ITEM_VIEW_TYPE_SEPARATOR) {
            if (dividerView == null) {
                // The divider is two pixels high, carries its view type in its LayoutParams, and
                // takes its background from the theme's listDivider.
                dividerView = View(context).apply {
                    layoutParams = AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 2, viewType
                    )
                }
                val style = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
                dividerView?.setBackgroundResource(style.getResourceId(0, 0))
                // The TypedArray must be recycled once it has been read.
                style.recycle()
            }
            return dividerView!!
        }
        val res = when (viewType) {
            ITEM_VIEW_TYPE_BASIC -> android.R.layout.simple_list_item_1
            ITEM_VIEW_TYPE_CHECKED -> android.R.layout.simple_list_item_checked
            ITEM_VIEW_TYPE_GROUP -> android.R.layout.preference_category
            ITEM_VIEW_TYPE_MENU -> android.R.layout.simple_list_item_single_choice
            ITEM_VIEW_TYPE_MULTI_MENU -> android.R.layout.simple_list_item_multiple_choice
            else -> throw UnsupportedOperationException()
        }
        // ListView only passes back a view of the same type, so a non-null convertView already has
        // the right layout.
        var reusedView = convertView
        if (reusedView == null) {
            if (inflater == null) {
                inflater = LayoutInflater.from(context)
            }
            reusedView = inflater?.inflate(res, parent, false)
        }
        val item = getItem(position)
        (reusedView as? TextView)?.isEnabled = item?.choice?.disabled != true
        (reusedView as? TextView)?.text = item?.modifiableLabel
        // In a multiple-choice list the ListView keeps the check state, so it is set through
        // setItemChecked; in the other types the row itself is checked.
        if (reusedView is CheckedTextView) {
            val checked = item?.modifiableSelected == true
            if (viewType == ITEM_VIEW_TYPE_MULTI_MENU) {
                list.setItemChecked(position, checked)
            } else {
                reusedView.isChecked = checked
            }
        }
        return reusedView!!
    }

    override fun getViewTypeCount() = ITEM_VIEW_TYPE_COUNT
    /**
     * Group headers stay enabled in MENU prompts, where they show as ordinary rows.
     */
    override fun isEnabled(position: Int): Boolean {
        val item = getItem(position)
        return !(item?.choice?.separator == true ||
                item?.choice?.disabled == true ||
                ((choiceType == ChoicePrompt.Type.SINGLE || choiceType == ChoicePrompt.Type.MULTIPLE) &&
                item?.choice?.items != null))
    }
}
