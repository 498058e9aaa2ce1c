/*
 * Renders access cards in a RecyclerView. The base adapter diffs each submitted CardEntity list by
 * id and then by whole content. Each row is a full-width AccessCardView, bound by CardViewHolder
 * with the provider string, fonts and localized strings passed through. Binding also sets the
 * row's enabled flag from the card state and wires a click that reports the state name and id.
 * updateCardState changes a listed entity in place and then redraws every row.
 */
package com.brilatix.mobileaccess.modules.card.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.views.AccessCardView

class CardListAdapter(
    private val macProvider: String,
    private val fontsProvider: FontsProvider,
    private val localizedStrings: Map<String, String>?,
    private val onCardClick: (String, String) -> Unit
) : BaseAdapter<CardEntity>(cardDiff) {

    companion object {
        private val cardDiff = object : DiffUtil.ItemCallback<CardEntity>() {
            override fun areItemsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean =
                oldItem.id == newItem.id

            // Compares the whole entity, so a new list with a changed state on the same id is
            // rebound; an in-place change by updateCardState is redrawn there.
            override fun areContentsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = AccessCardView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return CardViewHolder(view, macProvider, fontsProvider, localizedStrings)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CardEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val entity = getItem(position)


        // Only GENERATING disables the row; other states enable it.
        holder.itemView.isEnabled = entity.state != CardState.GENERATING

        // The listener keeps the bound entity object and reads its state at click time, so a later
        // in-place change from updateCardState is what gets reported. The state name comes first
        // and the id second.
        holder.itemView.setOnClickListener {
            onCardClick.invoke(entity.state.name, entity.id)
        }
    }

    fun updateCardState(cardId: String, cardState: CardState) {
        // Takes the first entry with a matching id. With no match, the list is left as it is. A
        // card that is already GECINA keeps that state whatever state is passed.
        val item = currentList.firstOrNull { it.id == cardId }
        if(item != null && item.state != CardState.GECINA){
            item.state = cardState
        }
        // The entity is changed rather than replaced, so a diff would find nothing new. Only this
        // full redraw shows the new state, and it runs even when nothing was updated.
        notifyDataSetChanged()
    }
}
