package com.brilatix.app.data.payments.repositories

import com.brilatix.app.data.payments.database.dao.PaymentCardDao
import com.brilatix.app.data.payments.database.dao.PaymentDao
import com.brilatix.app.data.payments.services.PaymentsApiService
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import javax.inject.Inject

/** All behaviour comes from BasePaymentsRepositoryImpl; this type exists to be built by injection. */
class PaymentsRepositoryImpl @Inject constructor(
    service: PaymentsApiService,
    paymentDao: PaymentDao,
    userInfoDao: UserInfoDao,
    paymentCardDao: PaymentCardDao
) : BasePaymentsRepositoryImpl(service, paymentDao, userInfoDao, paymentCardDao)
