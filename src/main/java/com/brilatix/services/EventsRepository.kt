/*
 * Declares event and offer actions: loading an event as Resource states, accepting or cancelling
 * attendance, and claiming or cancelling a claimed offer.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.homecontent.EventEntity
import com.brilatix.entities.homecontent.OfferResponseEntity

import kotlinx.coroutines.flow.Flow

interface EventsRepository {
    suspend fun loadEvent(eventUuid: String): Flow<Resource<EventEntity>>
    /**
     * Accepting needs the building UUID, while cancelling takes only the event UUID; both return
     * an EventEntity.
     */
    suspend fun acceptAttendance(buildingUuid: String, eventUuid: String): EventEntity
    suspend fun cancelAttendance(eventUuid: String): EventEntity
    suspend fun claimOffer(buildingUuid: String, offerUuid: String): OfferResponseEntity
    suspend fun cancelClaimedOffer(buildingUuid: String, offerUuid: String): OfferResponseEntity
}
