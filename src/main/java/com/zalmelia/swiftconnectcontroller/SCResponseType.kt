/*
 * Kinds of SDK report, each holding a fixed string in type; MOCK_ZALMELIA_SDK is the only kind the
 * mock implementation in this package sends.
 */
package com.zalmelia.swiftconnectcontroller

enum class SCResponseType(val type: String) {
    START_SC_CLIENT ("startZalmeLiaClient"),
    CONNECT ("connectToSdk"),
    CONNECT_ERROR ("connectError"),
    CONNECT_SUCCESS ("connectSuccess"),
    GET_CREDENTIALS ("getCredentials"),
    NO_CREDENTIALS ("noCredentials"),
    CREATE_CREDENTIALS ("createCredentials"),
    REFRESH_CREDENTIALS ("refreshCredentials"),
    DISCONNECT ("disconnectSdk"),
    UNREGISTER ("uregisterUser"),
    IS_CONNECTED ("isConnected"),
    ERROR ("error"),
    CLEAR_USER ("clearUser"),
    MOCK_ZALMELIA_SDK ("mockZalmeLiaSdk")
}
