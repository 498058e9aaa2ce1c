/*
 * Declares one accessor for each of the five home-content services. HomeScreenContentModule binds
 * every one of these return types to an Impl class, so whatever implements this interface can hand
 * out those bound instances.
 */
package com.brilatix.app.data.homecontent.di

import com.brilatix.services.EventsRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.PromotedContentRepository
import com.brilatix.services.UniversalContentRepository
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProvider

interface HomeScreenContentInjectionsProvider {
    fun eventsRepository(): EventsRepository
    fun homeScreenConfigProvider(): HomeScreenConfigProvider
    fun homeScreenContentRepository(): HomeScreenContentRepository
    fun promotedContentRepository(): PromotedContentRepository
    fun universalContentRepository(): UniversalContentRepository
}
