/*
 * Lets the application hand each in-person fragment its own Dagger subcomponent.
 */
package com.brilatix.orderahead.modules.inperson.di

import com.brilatix.orderahead.modules.inperson.view.InPersonFragment

interface InPersonComponentProvider {
    fun provideInPersonComponent(fragment: InPersonFragment): InPersonComponent
}
