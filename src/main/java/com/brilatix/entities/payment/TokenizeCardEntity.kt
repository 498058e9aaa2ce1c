/*
 * Wraps a TokenizeCardDataEntity; conversion maps the nested value first, then wraps it in
 * TokenizeCard.
 */
package com.brilatix.entities.payment

import com.brilatix.app.data.payments.entities.TokenizeCard

import java.io.Serializable

data class TokenizeCardEntity(val data: TokenizeCardDataEntity) : Serializable {

    fun toDataEntity() = TokenizeCard(data.toDataEntity())
}
