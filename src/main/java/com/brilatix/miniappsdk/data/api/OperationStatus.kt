package com.brilatix.miniappsdk.data.api

/**
 * Outcome the proxy reports in its operation-status header, by ordinal.
 */
enum class OperationStatus {
    OPERATION_SUCCESS,
    OPERATION_FAILURE
}
