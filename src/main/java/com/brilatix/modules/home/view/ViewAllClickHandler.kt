/*
 * Forwards a view-all tap on a category to the fragment's child callback, and does nothing when
 * that callback is null.
 */
package com.brilatix.modules.home.view

import com.brilatix.entities.homecontent.CategoryDataEntity

class ViewAllClickHandler(val fragment: HomeFragment) : (CategoryDataEntity) -> Unit {
    override fun invoke(categoryDataEntity: CategoryDataEntity) {
        fragment.childFragmentCallback?.onViewAllClick(categoryDataEntity)
    }
}
