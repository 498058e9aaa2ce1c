/*
 * Lists every kind of Dallanex response, each carrying the string that identifies it.
 */
package com.brilatix.mobileaccess.entities.shared

/**
 * Each entry's string is its wire name. Most names share the mockSdk prefix; UNREGISTER_USER and
 * READER_SCAN use bare names, so any lookup by string must match them exactly.
 */
enum class DallanexResponseType(val type: String) {
    VALIDATE_AUTHORIZED_USER("mockSdkValidateAuthorizedUser"),
    VALIDATE_USER("mockSdkValidateUser"),
    GENERATE_TEMP_PIN("mockSdkGenerateTempPin"),
    REGISTER_USER_WITH_PIN("mockSdkRegisterUserWithPin"),
    INIT_BLE("mockSdkinitBle"),
    PERMISSIONS_GRANTED("mockSdkPermissionsGranted"),
    PERMISSIONS_DENIED("mockSdkPermissionsDenied"),
    LOCATION_PERMISSIONS_GRANTED("mockSdkLocationPermissionsGranted"),
    LOCAION_PERMISSIONS_DENIED("mockSdkLocationPermissionsDenied"),
    REGISTER_READER_MODEL("mockSdkRegisterReaderModel"),
    REGISTER_READER_ERROR("mockSdkRegisterReaderError"),
    READER_UNLOCKED("mockSdkReaderUnlocked"),
    REGISTER_UPDATED("mockSdkReaderUpdated"),
    REMOTE_READERS("mockSdkRemoteReaders"),
    REMOTE_UNLOCK("mockSdkRemoteUnlock"),
    UNREGISTER_USER("unregisterUser"),
    READER_SCAN("bleReaderScan"),
    ERROR("mockSdkError");
}
