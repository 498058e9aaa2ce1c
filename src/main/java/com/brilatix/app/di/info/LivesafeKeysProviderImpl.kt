package com.brilatix.app.di.info

import com.brilatix.livesafe.data.di.LivesafeKeysProvider
import javax.inject.Inject

/**
 * No LiveSafe keys are configured for this app, so areKeysValid is false.
 */
class LivesafeKeysProviderImpl @Inject constructor() : LivesafeKeysProvider {
    override val key: String? = null
    override val secretKey: String? = null
}
