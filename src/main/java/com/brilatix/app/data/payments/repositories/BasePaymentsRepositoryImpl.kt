/*
 * Combines a network-bound card list with local DAO storage and exposes it as payment repository
 * operations. The inherited fetchResource(Unit) drives the two binders below: the remote one loads
 * cards from the API service, and the local one reads and saves them through paymentCardDao.
 * observePaymentCards then converts the data-layer cards into domain entities. Other operations
 * call the service, the payment DAO or the user-info DAO directly, without going through the
 * binders.
 */
package com.brilatix.app.data.payments.repositories

import com.brilatix.app.data.payments.database.dao.PaymentCardDao
import com.brilatix.app.data.payments.database.dao.PaymentDao
import com.brilatix.app.data.payments.database.entities.PaymentCardDb
import com.brilatix.app.data.payments.database.entities.PaymentDb
import com.brilatix.app.data.payments.entities.PaymentCard
import com.brilatix.app.data.payments.services.PaymentsApiService
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.payment.PaymentAddCardEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.payment.PaymentEntity
import com.brilatix.entities.payment.TokenizeCardDataEntity
import com.brilatix.entities.payment.TokenizeCardEntity
import com.brilatix.services.PaymentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class BasePaymentsRepositoryImpl(
    private val service: PaymentsApiService,
    private val paymentDao: PaymentDao,
    private val userInfoDao: UserInfoDao,
    private val paymentCardDao: PaymentCardDao
) : CoNetworkBoundResource<Unit, List<PaymentCard>>(),
    PaymentsRepository {

    /**
     * The getter builds a new anonymous binder on every access, so the binder holds no state
     * between calls.
     */
    override val remoteResourceBinder: CoRemoteResourceBinder<Unit, List<PaymentCard>>?
        get() = object : CoRemoteResourceBinder<Unit, List<PaymentCard>> {
            // The query is Unit because the card list takes no parameters.
            override suspend fun getResource(query: Unit) = emitFlow { service.getPaymentCards() }
        }

    override val localResourceBinder: CoLocalResourceBinder<Unit, List<PaymentCard>>?
        get() = object : CoLocalResourceBinder<Unit, List<PaymentCard>> {
            // Stored rows are converted to data-layer PaymentCard objects so they have the same
            // type as the remote result.
            override suspend fun getResource(query: Unit) = emitFlow { paymentCardDao.readResource().map { it.toDataEntity() } }

            override fun saveResource(query: Unit, resource: List<PaymentCard>) = emitFlow {
                // Emits the first id the DAO returns for the saved rows, or 0L when it returns
                // none, for example when the list is empty.
                paymentCardDao.saveResource(resource.map { PaymentCardDb(it) }).firstOrNull() ?: 0L
            }
        }

    private suspend fun readCachedPaymentCards(): List<PaymentCardEntity> {
        return paymentCardDao.readResource().map { it.toDataEntity().toDomainEntity() }
    }

    private suspend fun readDefaultPaymentId(): Long {
        // Long.MIN_VALUE is returned when the DAO yields null, so callers always get a non-null
        // Long.
        return userInfoDao.getSelectedPaymentId() ?: Long.MIN_VALUE
    }

    private suspend fun observePaymentCards(): Flow<Resource<List<PaymentCardEntity>>> {
        // Status is kept as it is and only the payload is mapped; null data stays null in every
        // branch.
        return fetchResource(Unit)
            .map { resource ->
                when (resource.status) {
                    Status.LOADING -> Resource.loading(resource.data?.map { it.toDomainEntity() })
                    Status.ERROR -> Resource.error(resource.error, resource.data?.map { it.toDomainEntity() })
                    Status.SUCCESS -> Resource.success(resource.data?.map { it.toDomainEntity() })
                }
            }
    }

    private suspend fun requestTokenizedCard(cardId: Long, gatewayId: Long): TokenizeCardEntity {
        // Any exception from the service call or the conversion is caught here instead of being
        // passed to the caller.
        return runCatching {
            service.tokenizePaymentCard(cardId, gatewayId)
                .toDomainEntity()
        }.getOrElse {
            // On failure the caller gets a TokenizeCardEntity wrapping an empty string rather than
            // an exception.
            TokenizeCardEntity(TokenizeCardDataEntity(""))
        }
    }

    override suspend fun addPaymentCard(paymentCard: PaymentAddCardEntity) {
        // Only the remote service is called; paymentCardDao is not touched by this method or by
        // deletePaymentCard.
        service.addPaymentCard(paymentCard.toDataEntity())
    }

    override suspend fun deletePaymentCard(cardId: Long) {
        service.deletePaymentCard(cardId)
    }

    override suspend fun getCachedPaymentCards(): List<PaymentCardEntity> = readCachedPaymentCards()

    override suspend fun getDefaultPaymentId(): Long = readDefaultPaymentId()

    override suspend fun getPaymentCards(): Flow<Resource<List<PaymentCardEntity>>> = observePaymentCards()

    /**
     * Returns the DAO's Long result from the insert unchanged.
     */
    override suspend fun insertPayment(paymentEntity: PaymentEntity): Long {
        return paymentDao.insertPayment(
            PaymentDb(paymentEntity.toDataEntity())
        )
    }

    override suspend fun tokenizePaymentCard(cardId: Long, gatewayId: Long): TokenizeCardEntity = requestTokenizedCard(cardId, gatewayId)

    override suspend fun updateDefaultPaymentId(paymentId: Long) {
        userInfoDao.updateSelectedPaymentId(paymentId)
    }
}
