package com.brilatix.entities.shared

import com.brilatix.app.data.shared.entities.ResponseStatus

enum class ResponseStatusEntity {
    SUCCESS,
    ERROR;

    fun toDataEntity(): ResponseStatus = ResponseStatus.valueOf(name)
}
