package com.brilatix.app.di.info

import com.brilatix.livesafe.data.di.LivesafeKeysProvider
import javax.inject.Inject

/**
 * This build ships no LiveSafe keys, so both are null and the keys are not valid.
 */
class LivesafeKeysProviderImpl @Inject constructor() : LivesafeKeysProvider {
    override val key: String? = null
    override val secretKey: String? = null
}
