/*
 * Wraps the generated FragmentFiltersBinding.inflate in a function object, which the filters
 * fragment hands to its base class as its binding inflater.
 */
package com.brilatix.modules.filters.view

import android.view.LayoutInflater
import android.view.ViewGroup

import com.brilatix.databinding.FragmentFiltersBinding

class FiltersBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFiltersBinding {
    override fun invoke(inflater: LayoutInflater, view: ViewGroup?, attachToRoot: Boolean): FragmentFiltersBinding {
        return FragmentFiltersBinding.inflate(inflater, view, attachToRoot)
    }
}
