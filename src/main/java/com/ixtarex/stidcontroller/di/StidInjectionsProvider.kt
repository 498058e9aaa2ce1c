package com.ixtarex.stidcontroller.di

/**
 * AppComponent extends this; the STID graph exposes no subcomponent of its own.
 */
interface StidInjectionsProvider
