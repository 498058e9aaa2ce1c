/*
 * Single-check expandable group of add-ons that also carries the minimum and maximum selection
 * counts shown in its header.
 */
package com.brilatix.orderahead.modules.menuitem.adapter

import com.thoughtbot.expandablecheckrecyclerview.models.SingleCheckExpandableGroup

class AddonGroup(
    title: String?,
    items: List<Addon>?,
    override val minSelectionsCount: Int?,
    override val maxSelectionsCount: Int?
) : SingleCheckExpandableGroup(title, items), AddonGroupInfoProvider
