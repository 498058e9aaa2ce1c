package com.brilatix.modules.home.adapter.utilitybuttons

import androidx.recyclerview.widget.DiffUtil
import com.brilatix.entities.trait.TraitEntity

/**
 * A utility button keeps its tile while its uuid stays the same; the tile rebinds when any field
 * changes.
 */
object ModuleDiff : DiffUtil.ItemCallback<TraitEntity>() {

    override fun areItemsTheSame(oldItem: TraitEntity, newItem: TraitEntity): Boolean =
        oldItem.uuid == newItem.uuid

    override fun areContentsTheSame(oldItem: TraitEntity, newItem: TraitEntity): Boolean =
        oldItem == newItem
}

/**
 * Blank tiles shown until the building's utility buttons arrive.
 */
val emptyTraitsList: List<TraitEntity> = (0 until 4).map { index ->
    TraitEntity(
        "empty_trait_$index", null, null, null, null, null, null, null, index, null, null, null,
        null, null, null, null, null, null
    )
}
