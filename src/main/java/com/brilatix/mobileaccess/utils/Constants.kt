/*
 * Collects the string and number constants shared by the mobile access code: log labels and
 * messages, identifiers for three access implementations, storage and cache keys, event names and
 * dialog text. Each entry is a top-level const val, so the compiler inlines its value at every
 * use, and an edit takes effect only in recompiled code. The editor-fold markers group some
 * entries under headings but do not change the code.
 */
package com.brilatix.mobileaccess.utils

/**
 * The text of each of these three kinds equals its constant name, so the value reads as the same
 * word wherever it is logged or stored.
 */
const val ACS_INITIATED = "ACS_INITIATED"
const val MANUAL_INITIATED = "MANUAL_INITIATED"
const val USER_INITIATED = "USER_INITIATED"
const val START_SCANNING = "Start Scanning"
const val STOP_SCANNING = "Stop Scanning"
const val LOCATION_LOG = "Location"
const val BLUETOOTH_LOG = "Bluetooth"
const val STARTING_SCANNING_SERVICE = "Starting scanning service"
/**
 * These implementation identifiers are exact text, including case and hyphens, so an equality
 * check matches only identical strings.
 */
const val STID_IMPLEMENTATION = "stid"
const val HID_IMPLEMENTATION = "hid-origo"
const val OPENPATH_IMPLEMENTATION = "openpath-access"
const val BUILDING_LOG = "Building"
const val BLE_READER_VALIDATION = "Ble reader validation"
const val BLE_READER_IS_NULL = "Ble reader is null"
const val IS_READER_VALID = "Is reader valid"
const val LIST_READERS_IS_EMPTY = "List readers is empty"
const val BLE_READER_IS_IN_MOTION_RANGE = "Is in motion range"
const val SHOW_CARD = "show card"
const val HID_CARD_NUMBER = "cardNumber"
/**
 * Starts with its own dot, so it is appended straight to a base name with no separator added.
 */
const val TXT_FILE = ".txt"
const val HID_CARDS = "HID_CARDS"
const val OPENPATH_CARDS = "OPENPATH_CARDS"
const val DALLANEX_CARD = "dallanex_cardObject"
const val OPENPATH_CARD = "cardObject"
const val STID_CARDS = "STID_CARDS"
/**
 * The text is ACS_STATE, not the constant's name, so anything that reads this key without the
 * constant must use ACS_STATE.
 */
const val HID_STATE = "ACS_STATE"
const val IS_CF_PORTFOLIO = "IS_CF_PORTFOLIO"
const val START_TIME = "start_time"
const val VORNADO_APP = "VORNADO_APP"
const val GECINA_APP = "GECINA_APP"
const val CF_REQUEST_URL =
    "<a href=\"https://property-portal.example/atrium/property-access-card-forms/\">Property Access Authorization</a>"
/**
 * Built at compile time from CF_REQUEST_URL through a string template, which a const val allows
 * because both values are constants. The result contains an HTML anchor, so the markup shows
 * literally if it is displayed as plain text.
 */
const val CF_CONCIERGE_MESSAGE =
    "We hope you are enjoying the Atrium app experience.  For safety and security reasons, you will need to complete a $CF_REQUEST_URL form to access Atrium Mobile Key features."
const val REQUEST_ACCESS_CUSTOM_APP_MESSAGE = "request_access_custom_app_message"
const val COUNT_DOWN_INTERVAL = 1000L
const val EVENT_SETUP = "setup"
const val EVENT_UPDATED = "updated"
const val EVENT_CONNECTED = "connected"
const val EVENT_UNUSED_METHOD = "UNUSED BUT REQUIRED"
const val EVENT_PARAMS = "params"
const val SHOW_NO_READER_VIEW = "show no reader view"
const val SHOW_REQUEST_PERMISSIONS_MESSAGE = "show request permissions message"
const val CARDS_CACHE = "CARDS_CACHE"
/**
 * These are capitalized, unlike Boolean.toString(), which gives lowercase true and false, so
 * compare against these strings rather than a Boolean's text.
 */
const val TRUE_VALUE = "True"
const val FALSE_VALUE = "False"
const val CARD_PRESENTER_TAG = "CardPresenter"
const val LOCATION = "location"
const val URI_SCHEME_PACKAGE = "package"
/**
 * Only its distinctness matters: a result is paired with its request by an equal code, so no other
 * request on the same screen should reuse this value.
 */
const val BACKGROUND_LOCATION_REQUEST_CODE = 1
const val CARD_SCREEN_IS_DISPLAYED = "cardScreenIsDisplayed"


//<editor-fold desc="STID">
const val STID_NAME = "STid"
const val STID_AUTHORIZATION_API = "stid authorization api /GetUUIDV3/"
//</editor-fold>

//<editor-fold desc="Openpath">
const val OPENPATH_ALREADY_START = "should be starting openpath"
const val OPENPATH_SUCCESS_START = "should be starting openpath"
/**
 * Ends with a colon and a space, so it works as a prefix for appended error text.
 */
const val OPENPATH_FAILED_START = "error on init: "
const val OPENPATH_DOOR_NOT_FOUND = "Door not found"
const val OPENPATH_READERS_NOT_FOUND = "Readers not found"
/**
 * Ends in an underscore, so it is a name prefix rather than a full file name.
 */
const val OPENPATH_LOG_FILE = "OpenPath_logs_"
const val OPENPATH_CONTROLLER = "Openpath Controller"
const val OPENPATH_OPEN_DOOR_ATTEMPT = "Trying to open the door"
const val OPENPATH_START = "start"
const val OPENPATH_ITEMS = "Openpath items"
const val OPENPATH_ERROR_INIT = "Openpath is not initialized"
//</editor-fold>

//<editor-fold desc="HID">
const val HID_NAME = "HID Origo"
const val HID_READER_STATE = "Hid reader state"
const val HID_READER_ERROR = "Trying to open reader when not scanning, please verify that scanning has started"
const val HID_ERROR_NFC = "NFC not enabled"
const val HID_ERROR_BLUETOOTH = "Bluetooth not enabled"
const val HID_ERROR_KEYS = "There was an error getting your mobile keys."
const val HID_MOVE_CLOSER = "No readers in range. Try moving closer."
//</editor-fold>

//<editor-fold desc="Device Setup">
const val DEVICE_SETUP_API = "device setup api /device-setups"
const val SC_TOKEN_API = "get SC token api /user-token"
const val INVITATION_CODE_API = "invitation code api /invitations"
const val REQUEST_ACCESS_API = "request access api /request-access"
const val DEVICE_SETUP_ERROR = "Device setup error"
const val GET_CARD_STATUS_API = "get card status api /acs-state"
const val MARK_DEVICE_SETUP_API = "mark device as setup api /setup-completed"
//</editor-fold>

const val INVITATION_CODE_ADDED = "INVITATION_CODE_ADDED"
/**
 * Begins with a dot, so it is a suffix joined to another name, not a complete name on its own.
 */
const val FILE_PROVIDER = ".fileprovider"
const val EMAIL_TYPE = "text/plain"
const val IS_SCANNING = "Is scanning"
const val READER_STATUS = "Reader status"
const val BLUETOOTH = "bluetooth"
const val OPENPATH_NAME = "Openpath"
const val MOBILE_ACCESS_APP_ID = "MOBILE_ACCESS_APPLICATION_ID"
const val PHONE_CODE_US = "+1"
const val DEFAULT_PHONE_NUMBER = "5555555555"
