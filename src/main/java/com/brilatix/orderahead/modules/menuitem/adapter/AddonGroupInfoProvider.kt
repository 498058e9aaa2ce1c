package com.brilatix.orderahead.modules.menuitem.adapter

/**
 * How many add-ons of a group may be chosen; null where the server sets no bound.
 */
interface AddonGroupInfoProvider {
    val minSelectionsCount: Int?
    val maxSelectionsCount: Int?
}
