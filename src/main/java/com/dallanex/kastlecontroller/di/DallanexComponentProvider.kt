package com.dallanex.kastlecontroller.di

import com.dallanex.kastlecontroller.DallanexActivity

/**
 * Supplies a DallanexComponent built for the given activity, so the activity can inject itself.
 */
interface DallanexComponentProvider {
    fun provideDallanexComponent(activity: DallanexActivity): DallanexComponent
}
