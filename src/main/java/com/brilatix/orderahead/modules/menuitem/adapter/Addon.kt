/*
 * Pairs an add-on with a single-choice flag that picks its check mark.
 */
package com.brilatix.orderahead.modules.menuitem.adapter

import com.brilatix.orderahead.entities.menuitem.AddonEntity

class Addon(val addonEntity: AddonEntity, val isSingleChoice: Boolean)
