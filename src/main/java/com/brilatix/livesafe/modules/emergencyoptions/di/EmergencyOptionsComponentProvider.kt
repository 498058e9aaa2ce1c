/*
 * The application context must implement this, because EmergencyOptionsFragment casts to it to
 * build its subcomponent.
 */
package com.brilatix.livesafe.modules.emergencyoptions.di

import com.brilatix.livesafe.modules.emergencyoptions.view.EmergencyOptionsFragment

interface EmergencyOptionsComponentProvider {

    fun provideEmergencyOptionsComponent(fragment: EmergencyOptionsFragment): EmergencyOptionsComponent
}
