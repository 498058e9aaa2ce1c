package com.brilatix.mobileaccess.data.mobileaccess.di

import com.brilatix.mobileaccess.services.MobileAccessRepository

/**
 * AppComponent extends this; the mobile-access data graph exposes no subcomponent of its own, only
 * the repository the home screen's component takes from it.
 */
interface MobileAccessInjectionsProvider {
    fun mobileAccessRepository(): MobileAccessRepository
}
