/*
 * Serves single events by UUID through the CoNetworkBoundResource base, with the event UUID string
 * as the query. The local binder reads and saves rows via EventsDao, the remote binder fetches
 * from HomeScreenContentApiService, and loadEvent runs fetchResource and converts each emitted
 * Event to the domain EventEntity. Offer claims and attendance changes go straight to the API
 * service and return converted responses without touching the dao.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.app.data.homecontent.database.dao.EventsDao
import com.brilatix.app.data.homecontent.database.entities.articles.events.EventPostDb
import com.brilatix.app.data.homecontent.entities.Event
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.homecontent.EventEntity
import com.brilatix.entities.homecontent.OfferResponseEntity
import com.brilatix.services.EventsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EventsRepositoryImpl @Inject constructor(
    val service: HomeScreenContentApiService,
    val dao: EventsDao
) : CoNetworkBoundResource<String, Event>(), EventsRepository {

    /**
     * A getter, so each access builds a new binder object, which holds nothing beyond the injected
     * dao.
     */
    override val localResourceBinder: CoLocalResourceBinder<String, Event>? get() {
        return object : CoLocalResourceBinder<String, Event> {
            override suspend fun getResource(query: String): Flow<Event> {
                // The stored row is turned into the data-layer Event with toDataEntity before it
                // is emitted.
                return emitFlow { dao.readResource(query).toDataEntity() }
            }

            override fun saveResource(query: String, resource: Event): Flow<Long> {
                // The Event is wrapped in an EventPostDb row, and the Long the dao returns is what
                // the Flow emits.
                return emitFlow { dao.saveResource(EventPostDb(resource)) }
            }
        }
    }

    /**
     * Also rebuilt on each access; the query string goes to the service unchanged.
     */
    override val remoteResourceBinder: CoRemoteResourceBinder<String, Event>? get() {
        return object : CoRemoteResourceBinder<String, Event> {
            override suspend fun getResource(query: String): Flow<Event> {
                return emitFlow { service.getEvent(query) }
            }
        }
    }

    override suspend fun loadEvent(eventUuid: String): Flow<Resource<EventEntity>> {
        // Each emitted Resource keeps its status, and its error in the ERROR case, while its data
        // is converted to EventEntity; null data stays null through the safe call.
        return fetchResource(eventUuid).map { resource ->
            when (resource.status) {
                Status.LOADING -> Resource.loading(resource.data?.toDomainEntity())
                Status.ERROR -> Resource.error(resource.error, resource.data?.toDomainEntity())
                Status.SUCCESS -> Resource.success(resource.data?.toDomainEntity())
            }
        }
    }

    /**
     * The service response is converted and returned, and nothing is written through the dao.
     */
    override suspend fun claimOffer(buildingUuid: String, offerUuid: String): OfferResponseEntity {
        return service.claimOffer(buildingUuid, offerUuid).toDomainEntity()
    }

    override suspend fun cancelClaimedOffer(buildingUuid: String, offerUuid: String): OfferResponseEntity {
        return service.cancelClaimedOffer(buildingUuid, offerUuid).toDomainEntity()
    }

    /**
     * The returned EventEntity is not saved through the dao, unlike the Event that the local
     * binder's saveResource stores.
     */
    override suspend fun acceptAttendance(buildingUuid: String, eventUuid: String): EventEntity {
        return service.acceptAttendance(buildingUuid, eventUuid).toDomainEntity()
    }

    override suspend fun cancelAttendance(eventUuid: String): EventEntity {
        return service.cancelAttendance(eventUuid).toDomainEntity()
    }
}
