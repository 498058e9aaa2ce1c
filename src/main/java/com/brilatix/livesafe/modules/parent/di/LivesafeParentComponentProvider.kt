/*
 * The application context is cast to this interface to obtain a LivesafeParentComponent for a
 * given fragment.
 */
package com.brilatix.livesafe.modules.parent.di

import com.brilatix.livesafe.modules.parent.view.LivesafeParentFragment

interface LivesafeParentComponentProvider {
    fun provideLivesafeParentComponent(fragment: LivesafeParentFragment): LivesafeParentComponent
}
