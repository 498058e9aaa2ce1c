package com.brilatix.livesafe.modules.reports.di

interface ReportsInjectionsProvider {
    fun takeReportsComponent(): ReportsComponent.Factory
}
