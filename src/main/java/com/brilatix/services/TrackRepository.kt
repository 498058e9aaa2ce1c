/*
 * Combines TrackRepositoryV1 and TrackRepositoryV2 into one type, so a single implementer serves
 * both.
 */
package com.brilatix.services

import com.brilatix.core.services.TrackRepositoryV2

interface TrackRepository : TrackRepositoryV1, TrackRepositoryV2
