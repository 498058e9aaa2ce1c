/*
 * Wraps the generated FragmentMenuBinding.inflate as a three-argument function, so MenuFragment
 * can return it as bindingInflater; because the constructor is private, the shared instance is the
 * only object.
 */
package com.brilatix.orderahead.modules.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilatix.orderahead.databinding.FragmentMenuBinding

class MenuFragmentBindingInflater private constructor() :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMenuBinding> {

    override operator fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentMenuBinding {
        return FragmentMenuBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }

    companion object {
        internal val instance = MenuFragmentBindingInflater()
    }
}
