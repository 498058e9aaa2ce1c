/*
 * Renders an expandable list of add-on groups whose add-on rows can be checked, using the
 * thoughtbot checkable adapter. Group rows get a localized title. Each add-on row is bound with a
 * flag saying whether its group is disabled. disableItems and enableItems edit a shared list of
 * disabled groups and then rebind the whole list, so every row picks up the new flag.
 */
package com.brilatix.orderahead.modules.menuitem.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.orderahead.databinding.ItemAddonBinding
import com.brilatix.orderahead.databinding.ItemAddonGroupBinding
import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class AddonsAdapter(
    val context: Context?,
    items: MutableList<out CheckedExpandableGroup>,
    val localizedStrings: Map<String, String>?,
    val fontsProvider: FontsProvider,
    val colorsProvider: ColorsProvider
) : CheckableChildRecyclerViewAdapter<AddonGroupViewHolder, AddonViewHolder>(items) {

    /**
     * Membership is tested with list equality. A group added twice stays listed after one
     * enableItems call, because remove drops only the first match.
     */
    private val disabledGroups = mutableListOf<CheckedExpandableGroup>()

    override fun onCreateCheckChildViewHolder(viewGroup: ViewGroup?, viewType: Int): AddonViewHolder {
        val binding = ItemAddonBinding.inflate(
            LayoutInflater.from(context),
            viewGroup,
            false
        )
        return AddonViewHolder(binding, fontsProvider)
    }

    override fun onBindCheckChildViewHolder(
        holder: AddonViewHolder?,
        flatPosition: Int,
        checkedGroup: CheckedExpandableGroup?,
        childIndex: Int
    ) {
        // childIndex indexes the group's own items, not the flat adapter position. The second
        // argument tells the row whether its group is currently in disabledGroups.
        holder?.bind(checkedGroup?.items?.get(childIndex) as Addon, disabledGroups.contains(checkedGroup))
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup?, viewType: Int): AddonGroupViewHolder {
        val binding = ItemAddonGroupBinding.inflate(
            LayoutInflater.from(context),
            viewGroup,
            false
        )
        return AddonGroupViewHolder(binding, fontsProvider, colorsProvider)
    }

    override fun onBindGroupViewHolder(holder: AddonGroupViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?) {
        // The title is built from the group together with the optional localized strings map
        // passed into the adapter.
        holder?.setTitle(group as CheckedExpandableGroup, localizedStrings)
    }

    fun disableItems(group: CheckedExpandableGroup) {
        disabledGroups.add(group)
        // A full rebind is needed because each add-on row reads its disabled flag only when it is
        // bound. Rows already on screen would otherwise keep the old state.
        notifyDataSetChanged()
    }

    fun enableItems(group: CheckedExpandableGroup) {
        disabledGroups.remove(group)
        notifyDataSetChanged()
    }

}
