/*
 * Serializable holder for one card token string, mapped one-to-one onto TokenizeCardData.
 */
package com.brilatix.entities.payment

import com.brilatix.app.data.payments.entities.TokenizeCardData

import java.io.Serializable

data class TokenizeCardDataEntity(val token: String) : Serializable {

    fun toDataEntity() = TokenizeCardData(token)
}
