/*
 * The kinds of MACResponse, each paired with a string key; most keys are camelCase, while the
 * permission and restart entries reuse their constant names.
 */
package com.brilatix.macmanager.entities

enum class MACResponseType(val type: String) {
    ACTIVE_CREDENTIALS("activeCredentials"),
    ERROR("error"),
    FATAL_ERROR("fatalError"),
    IS_SETUP("isSetup"),
    LOG("log"),
    READER_CONNECTED("readerConnected"),
    READER_FAIL("readerFail"),
    READERS_IN_RANGE("readersInRange"),
    /**
     * These share strings with READER_FAIL and READERS_IN_RANGE, so the string alone does not tell
     * them apart.
     */
    OPENPATH_READER_FAIL("readerFail"),
    OPENPATH_READERS_IN_RANGE("readersInRange"),
    SETUP_STATUS("setupStatus"),
    STARTUP_STATUS("startupStatus"),
    SYNC_STATUS("syncStatus"),
    CLEAR_USER("clearUser"),
    /**
     * Its key, getLogsStatus, differs from the entry name.
     */
    SEND_LOGS("getLogsStatus"),
    CLEAR_ACTIVE_CREDENTIALS("clearActiveCredentials"),
    IS_SCANNING("isScanning"),
    LOCATION_PERMISSION("LOCATION_PERMISSION"),
    BLUETOOTH_PERMISSION("BLUETOOTH_PERMISSION"),
    RESTART_ACTIVITY("RESTART_ACTIVITY"),
}
