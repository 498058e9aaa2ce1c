/*
 * Catalogues error conditions. Each constant carries a string code, a user-facing message and a
 * public flag, which the constructor sets and the three getters return unchanged.
 */
package app.openpath.support;

/**
 * The digit before the dash groups the codes: 4 for user switching, 1 for token and provisioning
 * steps, 2 for mobile sync, 3 for feedback, 5 for logout and 6 for hardware status. The two
 * Bluetooth codes have no dash.
 */
public enum ErrorCode {
    // Switched User Error
    USER_SWITCH_ERROR("4-101", "Can not switch to the current user.", true),
    USER_SWITCH_USER_NOT_FOUND_ERROR("4-102", "User does not exist or was unprovisioned.", true),
    TOKEN_PARSING_ERROR("1-101", "Your token is invalid. This can happen when the token has already been used or is expired.", true),
    TOKEN_VALIDATION_HELIUM_API_ERROR("1-102", "Sorry, an error has occurred while trying to provision your phone.", true),
    TOKEN_VALIDATION_NETWORK_CALL_ERROR("1-103", "Sorry, an error has occurred while trying to provision your phone.", true),
    TOKEN_VALIDATION_JSON_EXCEPTION_ERROR("1-104", "Sorry, an error has occurred while trying to provision your phone.", true),
    TOKEN_VALIDATION_TOKEN_INVALID_ERROR("1-105", "Your token is invalid. This can happen when the token has already been used or is expired.", true),
    TOKEN_VALIDATION_TOKEN_INVALID_JSON_EXCEPTION_ERROR("1-106", "Your token is invalid. This can happen when the token has already been used or is expired.", true),
    GENERATE_CERTIFICATE_ERROR("1-108", "Sorry, an error has occurred while trying to provision your phone.", true),
    SETUP_MOBILE_TOKENS_HELIUM_API_ERROR("1-109", "Sorry, an error has occurred while trying to provision your phone.", true),
    SETUP_MOBILE_TOKENS_HELIUM_API_JSON_EXCEPTION_ERROR("1-110", "Sorry, an error has occurred while trying to provision your phone.", true),
    SETUP_MOBILE_TOKENS_NETWORK_CALL_ERROR("1-111", "Sorry, an error has occurred while trying to provision your phone.", true),
    /**
     * Declaration order does not follow the codes: 1-107 comes after 1-111 and 1-108 comes before
     * 1-109, so find a constant by its code value, not by its position.
     */
    CLEAR_USER_DATA_ERROR("1-107", "Sorry, an error has occurred while trying to provision your phone.", true),
    SAVING_USER_DATA_JSON_EXCEPTION_ERROR("1-112", "Sorry, an error has occurred while trying to provision your phone.", true),
    SAVING_USER_DATA_COMBINED_ERROR("1-113", "Sorry, an error has occurred while trying to provision your phone.", true),
    /**
     * These sync messages contain a %s placeholder, and message() returns that raw template, so it
     * must be formatted with a value before it reads as a sentence.
     */
    SYNC_MOBILE_HELIUM_API_ERROR("2-101", "Sorry, an error has occurred while starting the %s App.", true),
    SYNC_MOBILE_NETWORK_CALL_ERROR("2-102", "Sorry, an error has occurred while starting the %s App.", true),
    SYNC_MOBILE_JSON_EXCEPTION_ERROR("2-103", "Sorry, an error has occurred while starting the %s App.", true),
    SYNC_MOBILE_COMBINED_ERROR("2-104", "Sorry, an error has occurred while starting the %s App.", true),
    SYNC_MOBILE_PACKAGE_NAME_NOT_FOUND_ERROR("2-105", "Sorry, an error has occurred while starting the %s App.", true),
    SYNC_MOBILE_HELIUM_API_RE_PROVISION_ERROR("2-106", "This app was provisioned on another device. If you'd like to re-provision this device, logout and tap on Get Started.", true),
    SEND_FEEDBACK_COMBINED_ERROR("3-101", "Sorry, an error has occurred while trying to send your feedback.", true),
    SEND_FEEDBACK_NETWORK_CALL_ERROR("3-102", "Sorry, an error has occurred while trying to send your feedback.", true),
    SEND_FEEDBACK_HELIUM_API_ERROR("3-103", "Sorry, an error has occurred while trying to send your feedback.", true),
    /**
     * The two Bluetooth codes are plain three-digit strings and are flagged not public.
     */
    BLE_SCAN_ERROR("401", "Bluetooth scanning error", false),
    BLE_RESTART_ERROR("402", "Bluetooth restarting error. Please restart Bluetooth from device settings", false),
    LOGOUT_ERROR("5-101", "Not implemented", false),
    HARDWARE_SERVICE_NFC_ERROR("6-101", "Cannot get NFC status", true);

    private String code;
    private String message;
    /**
     * This flag is true for every constant except BLE_SCAN_ERROR, BLE_RESTART_ERROR and
     * LOGOUT_ERROR.
     */
    private boolean isPublic;

    ErrorCode(String eCode, String eMessage, boolean isPublic) {
        this.code = eCode;
        this.message = eMessage;
        this.isPublic = isPublic;
    }

    /**
     * Returns the string form, for example "2-105" for SYNC_MOBILE_PACKAGE_NAME_NOT_FOUND_ERROR,
     * not the constant's name.
     */
    public String code() {
        return this.code;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public String message() {
        return message;
    }
}
