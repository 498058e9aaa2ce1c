package com.brilatix.app.data.track.di

import com.brilatix.services.TrackRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the track binding from the
 * application graph.
 */
interface TrackInjectionsProvider {
    fun trackRepository(): TrackRepository
}
