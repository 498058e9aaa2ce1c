/*
 * Lets a DallanexCardFragment obtain its Dagger subcomponent from an implementer that builds one
 * for it.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.di

import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment

interface DallanexCardComponentProvider {
    fun provideDallanexCardComponent(fragment: DallanexCardFragment): DallanexCardComponent
}
