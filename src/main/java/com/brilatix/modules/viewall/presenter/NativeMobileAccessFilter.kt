/*
 * Predicate accepting a trait only when its type is exactly "NATIVE" and its route equals the
 * mobile-access route name.
 */
package com.brilatix.modules.viewall.presenter

import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.home.ModuleRoutes

object NativeMobileAccessFilter : (TraitEntity) -> Boolean {
    override fun invoke(entity: TraitEntity): Boolean =
        entity.type == "NATIVE" && entity.route == ModuleRoutes.MOBILE_ACCESS.routeName
}
