/*
 * Single-method contract that hands a BaseFragment to an implementer so it can set up Appboy for
 * that fragment.
 */
package com.brilatix.core.modules.appboylistener

import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment

interface AppboyListener {

    fun initAppboy(fragment: BaseFragment<BasePresenter, BaseView, ViewBinding>)

}
