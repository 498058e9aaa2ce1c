/*
 * A function object that inflates the card screen's view binding from the given parent and attach
 * flag; the fragment returns it as its bindingInflater.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilatix.mobileaccess.databinding.FragmentZalmeLiaCardBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentZalmeLiaCardBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean):
            FragmentZalmeLiaCardBinding {
        return FragmentZalmeLiaCardBinding.inflate(inflater,
            container, attachToRoot)
    }
}
