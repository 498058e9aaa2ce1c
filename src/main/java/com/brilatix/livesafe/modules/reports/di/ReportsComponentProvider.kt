/*
 * Implemented by the application object, since ReportsFragment casts its application context to
 * this type to get its component.
 */
package com.brilatix.livesafe.modules.reports.di

import com.brilatix.livesafe.modules.reports.view.ReportsFragment

interface ReportsComponentProvider {
    fun provideReportsComponent(fragment: ReportsFragment): ReportsComponent
}
