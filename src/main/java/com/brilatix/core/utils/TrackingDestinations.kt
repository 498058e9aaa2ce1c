/*
 * Two enum constants naming tracking destinations, with no attached fields or methods.
 */
package com.brilatix.core.utils

enum class TrackingDestinations {
    DESTINATION_HELIX_V1, DESTINATION_HELIX_V2
}
