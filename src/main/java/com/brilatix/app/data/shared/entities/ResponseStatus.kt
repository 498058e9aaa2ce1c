package com.brilatix.app.data.shared.entities

import com.brilatix.entities.shared.ResponseStatusEntity

/** status holds the wire string of each constant. */
enum class ResponseStatus(val status: String) {
    SUCCESS("success"),
    ERROR("error");

    fun toDomainEntity(): ResponseStatusEntity = ResponseStatusEntity.valueOf(name)

    companion object {
        fun forStatus(status: String?): ResponseStatus? = values().firstOrNull { it.status == status }
    }
}
