/*
 * Declares presenter hooks for binding a view, view creation and destruction, and loading
 * localization.
 */
package com.brilatix.core.modules.presenter

import com.brilatix.core.modules.view.BaseView

interface BasePresenter {
    fun <ViewType : BaseView> bindView(view : ViewType)
    fun unbindView()
    fun onViewCreated()
    fun onViewDestroyed()
    fun loadLocalization(keys: List<String>?)
}
