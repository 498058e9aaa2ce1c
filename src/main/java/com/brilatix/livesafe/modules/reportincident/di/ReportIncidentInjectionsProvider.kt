package com.brilatix.livesafe.modules.reportincident.di

interface ReportIncidentInjectionsProvider {
    fun takeReportIncidentComponent(): ReportIncidentComponent.Factory
}
