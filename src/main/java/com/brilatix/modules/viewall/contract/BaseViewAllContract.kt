/*
 * Generic contract for a view-all screen listing items of Type. The view receives the list, the
 * presenter handles item clicks, and the router opens an item either as web content or as a native
 * screen.
 */
package com.brilatix.modules.viewall.contract

import android.os.Bundle
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface BaseViewAllContract {

    interface Router<Type> : BaseRouter {
        /**
         * sharedElements maps views to transition names; by default no arguments and no shared
         * elements are passed.
         */
        fun openWebItem(item: Type, arguments: Bundle? = null, sharedElements: Map<android.view.View, String> = emptyMap())
        fun openNativeItem(item: Type, arguments: Bundle? = null, sharedElements: Map<android.view.View, String> = emptyMap())
    }

    interface Presenter<Type : Any> : BasePresenter {
        /**
         * Connection is required unless the caller passes false.
         */
        fun handleItemClick(item: Type, sharedElements: Map<android.view.View, String> = emptyMap(), isConnectionRequired: Boolean = true)
    }

    interface View<Type : Any> : BaseView {
        /**
         * isGecinaBuilding defaults to false.
         */
        fun setList(list: List<Type>, isGecinaBuilding: Boolean = false)
    }
}
