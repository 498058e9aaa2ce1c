package com.brilatix.miniappsdk.data.api.entities

/**
 * HTTP method of a mini-app command.
 */
enum class Verb {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE
}
