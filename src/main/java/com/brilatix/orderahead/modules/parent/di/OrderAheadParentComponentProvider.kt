/*
 * Implemented by the application object; the fragment casts its application context to this to
 * obtain its component.
 */
package com.brilatix.orderahead.modules.parent.di

import com.brilatix.orderahead.modules.parent.view.OrderAheadParentFragment

interface OrderAheadParentComponentProvider {

    fun provideOrderAheadParentComponent(fragment: OrderAheadParentFragment): OrderAheadParentComponent
}
