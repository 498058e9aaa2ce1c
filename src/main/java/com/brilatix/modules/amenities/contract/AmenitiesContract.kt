/*
 * Defines the contract of the amenities screen as three roles: the view receives category lists,
 * the presenter loads pages and reacts to item taps, and the router opens an item's details with
 * an optional bundle and shared-element views mapped to names.
 */
package com.brilatix.modules.amenities.contract

import android.os.Bundle
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.entities.amenities.AmenityEntity

interface AmenitiesContract {

    interface View : BaseView {

        fun setCategories(list: List<AmenityCategoryEntity>?)

    }

    interface Presenter : BasePresenter {

        fun loadData(page: Int = 0)

        fun handleItemClick(item: AmenityEntity, sharedElements: Map<android.view.View, String>)

    }

    interface Router : BaseRouter {

        fun openNativeItem(
            item: AmenityEntity,
            arguments: Bundle?,
            sharedElements: Map<android.view.View, String>
        )

    }

}
