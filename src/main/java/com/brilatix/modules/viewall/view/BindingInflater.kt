/*
 * Inflates the view-all layout into its generated binding, as a function object the base fragment
 * hands to its toolbar fragment base.
 */
package com.brilatix.modules.viewall.view

import android.view.LayoutInflater
import android.view.ViewGroup

import com.brilatix.databinding.FragmentViewAllBinding

class BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewAllBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean)
            = FragmentViewAllBinding.inflate(inflater, container, attachToRoot)
    companion object {
        // One shared instance, so the bindingInflater getter returns the same object on every
        // access.
        val instance = BindingInflater()
    }
}
