/*
 * Shows log source names as plain strings in a RecyclerView list. Rows are created as
 * LocalLoggerViewHolder, the base adapter binds their text, and each bound row then gets a click
 * listener built from this adapter and the row's position.
 */
package com.brilatix.modules.locallogger.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.LoggerItemClickListener
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemLocalLoggerBinding

class LocalLoggerAdapter(
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    internal val onItemClick: (String) -> Unit
) : BaseAdapter<String>(ACCESS_SDK_DIFF) {

    companion object {
        /**
         * Both callbacks compare strings by value, so two equal names count as the same row. A
         * renamed entry shows up as a removal plus an insertion, not as a content change.
         */
        val ACCESS_SDK_DIFF: DiffUtil.ItemCallback<String> = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<String>, position: Int) {
        super.onBindViewHolder(holder, position)
        // A new listener replaces the old one on every bind, so a recycled row keeps the position
        // it was last bound at.
        holder.itemView.setOnClickListener(LoggerItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalLoggerViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Attaching it here as
        // well would make adding the row fail.
        val binding = ItemLocalLoggerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LocalLoggerViewHolder(binding, fontsProvider, colorsProvider)
    }
}
