/*
 * Supplies PasswordFragment's binding inflater as one shared function object that forwards its
 * three arguments straight to FragmentPasswordBinding.inflate.
 */
package com.brilatix.modules.password.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilatix.databinding.FragmentPasswordBinding

object FragmentPasswordBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPasswordBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentPasswordBinding.inflate(inflater, parent, attachToParent)
}
