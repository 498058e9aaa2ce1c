/*
 * Injectable concrete repository adding no behavior; the injected service and token provider pass
 * straight to BaseSsoRepositoryImpl.
 */
package com.brilatix.app.data.sso.repositories

import com.brilatix.app.data.sso.services.SsoApiService
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject

class SsoRepositoryImpl @Inject constructor(
        service: SsoApiService,
        tokenProvider: TokenProvider
) : BaseSsoRepositoryImpl(service, tokenProvider)
