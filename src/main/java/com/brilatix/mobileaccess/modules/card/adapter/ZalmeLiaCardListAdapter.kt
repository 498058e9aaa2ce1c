/*
 * Builds ZalmeLia card rows. Each submitted CardEntity list is diffed by id and then by whole
 * content. Every row is a full-width AccessCardView bound by ZalmeLiaCardViewHolder, which also
 * receives the shared preferences. After the base bind, each row is disabled whatever the card's
 * state. Unlike CardListAdapter, this adapter sets no click listener and has no in-place state
 * update, so changes reach the rows only through new lists.
 */
package com.brilatix.mobileaccess.modules.card.adapter

import android.content.SharedPreferences
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.views.AccessCardView

/**
 * Lists cards for the ZalmeLia provider, passing shared preferences to each holder for the
 * card image.
 */
class ZalmeLiaCardListAdapter(
    private val provider: String,
    private val fontsProvider: FontsProvider,
    private val localizedStrings: Map<String, String>?,
    private val sharedPreferences: SharedPreferences,
    private val onCardClick: (String, String) -> Unit
) : BaseAdapter<CardEntity>(cardDiff) {

    companion object {
        private val cardDiff = object : DiffUtil.ItemCallback<CardEntity>() {
            override fun areItemsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean =
                oldItem.id == newItem.id

            // Content equality compares the whole entity, so a changed state on the same id is
            // rebound by the diff.
            override fun areContentsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean =
                oldItem == newItem
        }
    }

    /**
     * The width matches the parent and the height wraps the content, so each card takes the list's
     * full width and sizes itself vertically.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZalmeLiaCardViewHolder {
        val view = AccessCardView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return ZalmeLiaCardViewHolder(
            view,
            provider,
            fontsProvider,
            localizedStrings,
            sharedPreferences
        )
    }

    /**
     * Rows are disabled in every state, including the non-GENERATING cards that CardListAdapter
     * would enable.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<CardEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val entity = getItem(position)


        holder.itemView.isEnabled = false
    }
}
