/*
 * Maps code names to the text keys used to look up displayed strings for the mobile access
 * screens, onboarding, support, permission prompts, invitation codes, dialogs, and the
 * registration and PIN screens. Each const val is inlined where it is used, so the lookup receives
 * the value, never the Kotlin name. Renaming a constant therefore leaves lookups unchanged, but
 * changing its text needs a matching entry under the new key. A few entries are plain words or a
 * placeholder wrapped in braces rather than prefixed keys.
 */
package com.brilatix.mobileaccess.utils

/**
 * Each value carries an _hid marker that its constant name lacks, and the lookup uses the value.
 */
const val MOBILE_ACCESS_SCREEN_SLIDE_ONE_TITLE = "mobile_access_screen_onboarding_slide_one_hid_title"
const val MOBILE_ACCESS_SCREEN_SLIDE_ONE_TEXT = "mobile_access_screen_onboarding_slide_one_hid_sub_title"
const val MOBILE_ACCESS_SCREEN_SLIDE_TWO_TEXT = "mobile_access_screen_onboarding_slide_two_hid_sub_title"
const val MOBILE_ACCESS_SCREEN_SLIDE_TWO_TITLE = "mobile_access_screen_onboarding_slide_two_hid_title"
const val MOBILE_ACCESS_SCREEN_SLIDE_THREE_TEXT = "mobile_access_screen_onboarding_slide_three_hid_sub_title"
const val MOBILE_ACCESS_SCREEN_SLIDE_THREE_HAVING_TROUBLE = "mobile_access_screen_onboarding_having_trouble_hid"
const val MOBILE_ACCESS_SCREEN_NEXT = "mobile_access_screen_onboarding_next"
const val MOBILE_ACCESS_SCREEN_CARD_GENERATION_DESCRIPTION = "mobile_access_screen_cardGeneration_description"
const val MOBILE_ACCESS_SCREEN_CARD_GENERATION_TITLE = "mobile_access_screen_cardGeneration_header"
const val MOBILE_ACCESS_SCREEN_CONTACT_SUPPORT = "mobile_access_screen_contact_support"
/**
 * From here on, many values repeat the mobile_access_screen_ prefix twice. Keep the doubled
 * prefix, because the lookup needs each key exactly as written.
 */
const val MOBILE_ACCESS_SCREEN_SUPPORT_SUBJECT = "mobile_access_screen_mobile_access_screen_support_subject"
const val MOBILE_ACCESS_SCREEN_ERROR_OCCURRED = "mobile_access_screen_mobile_access_screen_error_occured"
const val MOBILE_ACCESS_SCREEN_ACCESS_ENABLED = "mobile_access_screen_mobile_access_screen_access_enabled"
const val MOBILE_ACCESS_SCREEN_NO_CREDENTIALS = "mobile_access_screen_mobile_access_screen_no_credentials"
const val MOBILE_ACCESS_SCREEN_HOLD_NEAR_READER = "mobile_access_screen_mobile_access_screen_hold_near_reader"
const val MOBILE_ACCESS_SCREEN_LOCATION_NOT_ENABLED = "mobile_access_screen_mobile_access_screen_location_not_enabled"
const val MOBILE_ACCESS_SCREEN_LOCATION_DENIED = "mobile_access_screen_mobile_access_screen_location_denied"
const val MOBILE_ACCESS_SCREEN_BLUETOOTH_NOT_ENABLED = "mobile_access_screen_mobile_access_screen_blutooth_not_enabled"
const val MOBILE_ACCESS_SCREEN_NO_READERS = "mobile_access_screen_mobile_access_screen_no_readers"
const val MOBILE_ACCESS_SCREEN_BLUETOOTH_LOCATION_SETTINGS = "mobile_access_screen_mobile_access_screen_location_bluetooth_settings"
const val MOBILE_ACCESS_SCREEN_SUBMIT_SUPPORT_REQUEST = "mobile_access_screen_submit_support_button"
const val MOBILE_ACCESS_SCREEN_THANK_YOU = "mobile_access_screen_mobile_access_screen_thank_you"
const val MOBILE_ACCESS_SCREEN_REQUEST_ACCESS_BUTTON = "mobile_access_screen_mobile_access_screen_request_access_button"
/**
 * Keys are case-sensitive text, so the capitalized Need_Help must stay as it is.
 */
const val MOBILE_ACCESS_SCREEN_NEED_HELP = "mobile_access_screen_Need_Help"
const val MOBILE_ACCESS_SCREEN_REQUEST_ACCESS_CF = "mobile_access_screen_mobile_access_screen_request_access_cf"
const val MOBILE_ACCESS_SCREEN_REQUEST_ACCESS_DEFAULT = "mobile_access_screen_mobile_access_screen_request_access_default"
const val MOBILE_ACCESS_SCREEN_BUILDUNG_ACCESS = "mobile_access_screen_building_access"
/**
 * Holds the same text as PERMISSIONS_FEATURE_REQUIRED below, so the two constants name one key,
 * yet changing one of them leaves the other on the old key.
 */
const val MOBILE_ACCESS_SCREEN_PERMISSIONS_FEATURE_REQUIRED = "MobileAccessScreen_permissions_featureRequired"
/**
 * These invitation code keys sit under the doubled mobile access prefix even though their constant
 * names leave it out.
 */
const val MOBILE_ACCESS_INVITATION_CODE_TITLE = "mobile_access_screen_mobile_access_invitation_code_title"
const val MOBILE_ACCESS_INVITATION_CODE_REDEEMED = "mobile_access_screen_mobile_access_invitation_code_redeemed"
const val MOBILE_ACCESS_INVITATION_CODE_ERROR = "mobile_access_screen_mobile_access_invitation_code_error"
const val MOBILE_ACCESS_INVITE_CODE_BUTTON = "mobile_access_screen_mobile_access_invite_code_button"
const val MOBILE_ACCESS_OOPS_DIALOG_TITLE = "mobile_access_oops_dialog_title"
/**
 * Takes its message and button text from keys under other prefixes rather than the mobile access
 * one.
 */
const val MOBILE_ACCESS_OOPS_DIALOG_MESSAGE = "ProxyController_not_set_up_message"
const val MOBILE_ACCESS_OOPS_DIALOG_GO_BACK = "constants_Go_Back"
const val MOBILE_ACCESS_INVITATION_CODE_ADDED = "mobile_access_screen_mobile_access_invitation_code_added"
const val MOBILE_ACCESS_INVITATION_CODE_DESCRIPTION = "mobile_access_screen_mobile_access_invitation_code_description"
/**
 * The value ends in activate_card while the constant's name says ACTIVE_CARD, and the lookup
 * follows the value.
 */
const val MOBILE_ACCESS_SCREEN_ACTIVE_CARD = "mobile_access_screen_onboarding_activate_card"
const val MOBILE_ACCESS_SCREEN_TITLE = "mobile_access_screen_headerTitle"
/**
 * A key from the feedback screen's namespace.
 */
const val FEEDBACK = "feedback_screen_your_feedback"
const val MOBILE_ACCESS_SCREEN_POWERED_BY = "mobile_access_screen_powered_by"
const val DIALOG_TITLE = "dialog_title"
const val DIALOG_DESCRIPTION = "dialog_description"
/**
 * The name says cancel but the key is close, and the lookup follows the value.
 */
const val DIALOG_CANCEL = "close"
/**
 * Plain words with no screen prefix; OKAY here and OK further down are different strings.
 */
const val OKAY = "Okay"
const val CANCEL = "Cancel"
const val SUBMIT = "Submit"
/**
 * Keeps the braces as part of its text, so any search for this token inside a looked-up string
 * must match them too.
 */
const val APP_NAME_KEY = "{appName}"
const val LOCATION_PERMISSION = "mobile_access_screen_location_permission"
const val PERMISSIONS_FEATURE_REQUIRED = "MobileAccessScreen_permissions_featureRequired"
/**
 * Despite the names, the values point at prompts to enable NFC, location and Bluetooth.
 */
const val NFC_ENABLED = "mobile_access_screen_MobileAccessError_enableNfc"
const val LOCATION_ENABLED = "mobile_access_screen_MobileAccessError_enableLocation"
const val BLUETOOTH_ENABLED = "mobile_access_screen_MobileAccessError_enableBluetooth"
const val MOBILE_ACCESS_LOCATION_PERMISSION_EXPLANATION = "mobile_access_screen_permissions_explanation"
/**
 * These keys sit under the proxy screen prefix rather than the mobile access one.
 */
const val MOBILE_ACCESS_LAUNCH_REQUIRED = "proxy_screen_app_launch_required"
const val MOBILE_ACCESS_ENABLE_ALWAYS_LOCATION = "proxy_screen_enable_always_location_message"
const val MOBILE_ACCESS_CONTACT_SUPPORT = "mobile_access_contact_support"
/**
 * Keys for the sc screens, under the mobile_access_sc_ prefix, except the plain
 * mobile_access_try_again.
 */
const val MOBILE_ACCESS_SWIFT_CONNECT_SCREEN_DESCRIPTION = "mobile_access_sc_landing_page_description"
const val MOBILE_ACCESS_SWIFT_CONNECT_SCREEN_EXPANDED_DESCRIPTION = "mobile_access_sc_landing_page_expanded_description"
const val MOBILE_ACCESS_SWIFT_CONNECT_SCREEN_ACTIVATE_DIGITAL_KEY = "mobile_access_sc_activate_digital_key"
const val MOBILE_ACCESS_SWIFT_CONNECT_SCREEN_ACTIVATING_DIGITAL_KEY = "mobile_access_sc_activating_digital_key"
const val MOBILE_ACCESS_SC_CONTACT_SUPPORT_TEXT = "mobile_access_sc_contact_support_text"
const val MOBILE_ACCESS_SC_TRY_AGAIN_TEXT = "mobile_access_sc_try_again_text"
const val MOBILE_ACCESS_SC_SCREEN_TITLE = "mobile_access_sc_screen_title"
const val MOBILE_ACCESS_TRY_AGAIN = "mobile_access_try_again"
const val MOBILE_ACCESS_SC_SOMETHING_WENT_WRONG = "mobile_access_sc_something_went_wrong"
const val MOBILE_ACCESS_SC_DEVICE_NOT_SUPPORTED_TITLE = "mobile_access_sc_device_not_supported_title"
const val MOBILE_ACCESS_SC_DEVICE_NOT_SUPPORTED_DESCRIPTION = "mobile_access_sc_device_not_supported_description"

/**
 * Service provider keys, written in that screen's capitalized style.
 */
const val SERVICE_PROVIDER_QUESTIONS = "service_provider_Questions"
const val SERVICE_PROVIDER_CONTACT_US = "service_provider_Contact_Us"
const val OK = "OK"
const val SETTINGS = "Settings"

/**
 * Registration and PIN screen keys, each under the doubled dallanex_screen_dallanex_ prefix, which
 * must stay exactly as written for the lookup to match.
 */
const val DALLANEX_REGISTER_SCREEN_TITLE = "dallanex_screen_dallanex_register_screen_title"
const val DALLANEX_REGISTER_SCREEN_EMAIL = "dallanex_screen_dallanex_register_screen_email"
const val DALLANEX_REGISTER_SCREEN_PHONE = "dallanex_screen_dallanex_register_screen_phone"
const val DALLANEX_REGISTER_SCREEN_PHONE_INVALID = "dallanex_screen_dallanex_register_screen_phone_invalid"
const val DALLANEX_PIN_SCREEN_TITLE = "dallanex_screen_dallanex_pin_screen_title"
const val DALLANEX_PIN_SCREEN_PIN_EXPIRES_IN = "dallanex_screen_dallanex_pin_screen_pin_exrire_in"
const val DALLANEX_PIN_SCREEN_RESEND_PIN = "dallanex_screen_dallanex_pin_screen_resend_pin"
const val DALLANEX_PIN_SCREEN_PIN_INVALID = "dallanex_screen_dallanex_pin_screen_pin_invalid"
const val DALLANEX_PIN_SCREEN_DESCRIPTION = "dallanex_screen_dallanex_pin_screen_description"
/**
 * An ordinary proxy screen key; the missing space before the equals sign makes no difference to
 * Kotlin.
 */
const val PROXY_SUPPORT_MESSAGE= "proxy_screen_proxy_support_message"
/**
 * A Dallanex screen constant that reads a key under the mobile access namespace.
 */
const val DALLANEX_CARD_SCREEN_PERMISSIONS_NOT_PROVIDED = "mobile_access_screen_mobile_access_screen_permissions_not_provided"
