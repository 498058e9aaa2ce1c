/*
 * Supplies a dialog component per fragment; the fragment casts its application context to this
 * type.
 */
package com.brilatix.core.modules.connectivity.noconnection.di

import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment

interface NoConnectionDialogComponentProvider {

    fun provideNoConnectionComponent(fragment: NoConnectionDialogFragment): NoConnectionDialogComponent
}
