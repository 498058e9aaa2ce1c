/*
 * String texts for SDK events, scan states and download results. The error texts pair by name with
 * the StidStatusCode entries, and the same texts appear as literals in StidController's log calls.
 */
package com.ixtarex.stidcontroller

const val SERVICE_START_ERROR = "service start error"
const val UUID_RECEIVED = "Card UUID is received"
const val INSTANCE_FOUND = "Instance Found"
const val DOWNLOAD_COMPLETE = "Card Downloaded Successfully"

const val SERVER_SIDE_ERROR = "Server Side Error"
const val ERROR_BAD_DATA = "Bad Data"
const val ERROR_NO_REVOKED_CARD = "No Revoked VCard"
const val INSTANCE_CREATED = "Instance Created"
const val CARD_REVOKED = "Card is revoked"
const val ERROR_UNKNOWN = "Error Unknown"
const val ERROR_MISMATCH_CARD_TYPE = "Mismatch Card Type"
const val ERROR_INSUFFICIENT_CREDITS = "Insufficient Credits"
const val ERROR_SHARED_KEY_MISMATCH = "Shared Key Mismatch"
const val ERROR_HASH_SIGNATURE_MISMATCH = "Hash Signature Mismatch"
const val ERROR_BAD_JSON = "Bad JSON"
const val ERROR_LINK_EXPIRED = "Link Expired"
/**
 * Card name that StidController removes from every SDK card list it filters, both when
 * authenticating and when listing saved cards. The value is compared exactly as written.
 */
const val DEFAULT_SDK_CARD_NAME = "53546964204D6F62696C65204944"
/**
 * These two texts match what StidController's startScan and stopScanning log.
 */
const val START_SCANNING = "Start Scanning"
const val STOP_SCANNING = "Stop Scanning"
const val CARD_VERIFICATION_STARTED = "Card verification has been started"
const val CARD_VERIFICATION_ENDED = "Card verification has been ended"
const val REQUESTING_ACTIVE_CREDENTIALS = "Requesting Active Credentials"
const val DOWNLOADING_CARD = "Downloading Card"
const val ACTIVATED = "Activated"
const val FAILED_TO_START_SCANNING = "Scanning Failed to Start"
const val NO_CARDS_FOUND = "No Cards Found"
const val ALREADY_SCANNING = "Scanning already running"

const val ERROR_KEY_MISMATCH = "Key Mismatch"
const val ERROR_CSN_ALREADY_UPDATED = "CSN Already Updated"
const val ERROR_BAD_UUID = "Bad UUID"
const val ERROR_DOMAIN_NOT_ALLOWED = "Domain Not Allowed"
const val ERROR_UPDATE_FAILURE = "Update Failure"
const val ERROR_INCOMPATIBLE_VCARD = "Incompatible VCard"
