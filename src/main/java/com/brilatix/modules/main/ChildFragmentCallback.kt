/*
 * Calls a child fragment makes on its host to set up the toolbar, the title and category
 * navigation.
 */
package com.brilatix.modules.main

import androidx.appcompat.widget.Toolbar
import com.brilatix.entities.homecontent.CategoryDataEntity

interface ChildFragmentCallback {
    fun initDrawer(toolbar: Toolbar)
    fun enableHomeButton(toolbar: Toolbar)
    fun setTitle(title: String)
    fun onViewAllClick(category: CategoryDataEntity)
}
