package com.brilatix.mobileaccess.data.mobileaccess.di

/**
 * AppComponent extends this; the mobile-access data graph exposes no subcomponent of its own.
 */
interface MobileAccessInjectionsProvider
