/*
 * The application context must implement this, because TakeActionFragment casts to it to build its
 * subcomponent.
 */
package com.brilatix.livesafe.modules.action.di

import com.brilatix.livesafe.modules.action.view.TakeActionFragment

interface TakeActionComponentProvider {

    fun provideTakeActionComponent(fragment: TakeActionFragment): TakeActionComponent
}
