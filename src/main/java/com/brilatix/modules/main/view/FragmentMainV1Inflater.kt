/*
 * Wraps the generated binding's static inflate in a three-argument function object, so binding
 * inflation can be passed around as a value.
 */
package com.brilatix.modules.main.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilatix.databinding.FragmentMainV1Binding

object FragmentMainV1Inflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMainV1Binding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentMainV1Binding {
        return FragmentMainV1Binding.inflate(inflater, container, attachToParent)
    }
}
