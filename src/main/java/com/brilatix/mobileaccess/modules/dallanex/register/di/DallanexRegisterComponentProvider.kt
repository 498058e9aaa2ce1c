/*
 * Lets a host supply the register subcomponent built around a specific register fragment.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.di

import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment

interface DallanexRegisterComponentProvider {

    fun provideDallanexRegisterComponent(fragment: DallanexRegisterFragment): DallanexRegisterComponent
}
