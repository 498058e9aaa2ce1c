package com.brilatix.core.data.repository

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
