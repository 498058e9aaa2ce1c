/*
 * The application context is cast to this interface so that a ReportIncidentFragment can obtain
 * its ReportIncidentComponent.
 */
package com.brilatix.livesafe.modules.reportincident.di

import com.brilatix.livesafe.modules.reportincident.view.ReportIncidentFragment

interface ReportIncidentComponentProvider {
    fun provideReportIncidentComponent(fragment: ReportIncidentFragment): ReportIncidentComponent
}
