/*
 * Multi-check expandable group of add-ons carrying minimum and maximum selection counts, which
 * AddonGroupViewHolder reads when it writes the header description.
 */
package com.brilatix.orderahead.modules.menuitem.adapter

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup

class AddonGroupMultiCheck(
    title: String?,
    items: List<Addon>?,
    override val minSelectionsCount: Int?,
    override val maxSelectionsCount: Int?
) : MultiCheckExpandableGroup(title, items), AddonGroupInfoProvider
