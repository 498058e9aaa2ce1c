/*
 * Declares only top-level compile-time String constants, grouped under short section comments by
 * screen or feature, so other code can refer to each fixed string by name instead of repeating the
 * literal. Most values are words joined by underscores, with a lowercase or capitalized prefix,
 * and a handful are tokens wrapped in braces. Nothing here holds state or runs. The Kotlin
 * compiler inlines each const val into every place that reads it, so a changed value reaches only
 * code that is recompiled afterwards. Names must be unique across the package, but values may
 * repeat, and callers receive the value, not the name.
 */
package com.brilatix.utils

/**
 * Sits before the first section heading, so it belongs to no group. Every value in this file is
 * case-sensitive under Kotlin string equality, so capitals such as the leading E here are part of
 * the string and must be kept exactly when the value is copied or compared.
 */
const val EMAIL_MARKETING_SUBJECT_HEADER = "Email_marketing_subject_header"

// signUp strings
const val SIGNUP_STEP = "signup_Step"
/**
 * Casing after the prefix changes from entry to entry, even within one group, as signup_of beside
 * signup_Step shows. A new value therefore cannot be derived from a pattern and has to be written
 * out as it stands.
 */
const val SIGNUP_OF = "signup_of"
const val SIGNUP_CREATE_ACCOUNT = "signup_Create_account"
const val SIGNUP_SELECT_BUILDING = "signup_Select_building"
const val SIGNUP_CONGRATULATIONS = "signup_congratulations"
const val SIGNUP_MY_BUILDING = "signup_My_building"
const val SIGNUP_RESET_PASSWORD = "signup_Reset_password"

// login strings
const val LOGIN_AGREE_TO = "login_agree_to"
const val LOGIN_AND_THE = "login_and_the"
const val LOGIN_TERMS_AND_CONDITIONS = "login_terms_and_conditions"
const val LOGIN_FORGOT_PASSWORD = "login_Forgot_Password"
const val LOGIN_LETS_GO = "login_Lets_go"
const val LOGIN_PASSWORD = "login_Password"
const val LOGIN_UPDATED = "login_Updated"
const val LOGIN_FARM_REMOVED = "login_Farm_removed"
/**
 * The value says updated_to while the name says UPDATE_TO. Renaming the constant affects only
 * source that mentions it, whereas editing the string changes what every caller receives once
 * rebuilt.
 */
const val LOGIN_FARM_UPDATE_TO = "login_Farm_updated_to"

// shuttle strings
const val SHUTTLE_WARNING = "shuttle_screen_warning_text"
/**
 * SHUTTLE_TITLE holds shuttle_screen_animated_text, so the name and the value use different
 * wording, and a text search for one will not find the other.
 */
const val SHUTTLE_TITLE = "shuttle_screen_animated_text"
const val SHUTTLE_INACTIVE = "shuttle_screen_shuttle_inactive"
const val SHUTTLE_ACTIVE = "shuttle_screen_shuttle_active"
const val SHUTTLE_NOT_ACTIVE = "shuttle_screen_not_active"
const val SHUTTLE_MORE_INFORMATION = "shuttle_screen_more_information"
const val SHUTTLE_NEXT_AT = "shuttle_screen_next_at"
const val SHUTTLE_OPEN_MAP = "shuttle_screen_open_map"
const val SHUTTLE_MIN = "shuttle_screen_min"

// error strings
const val ERROR_ERROR = "error_Error"
const val ERROR_INVALID_USER = "error_invalid_user"
const val ERROR_UNABLE_TO_UPDATE_HOME_SCREEN = "error_unable_to_update_home_screen"
const val ERROR_DELAYEDATTEMPT = "error_delayedAttempt"
/**
 * Unlike its neighbour, this value has no error_ prefix and its name no ERROR_ prefix, even though
 * it sits in the error group. The two strings differ by more than the word not, so neither can be
 * built from the other by simple string editing.
 */
const val NOTDELAYEDATTEMPT = "notdelayedAttempt"
const val ERROR_WARNING_NO_CONNECTION = "error_warning_no_connection"

// menu strings
const val APPLY = "Apply"
const val FILTER = "Filter"
const val CLAIM = "Claim"
const val CLAIMED = "Claimed"
const val OK = "OK"
const val ATTENDING = "Attending"
/**
 * DETAILS is written entirely in capitals, while the other entries in this group use a leading
 * capital only.
 */
const val DETAILS = "DETAILS"
const val HOSTED_BY = "Hosted_By"
const val SEND = "Send"
const val RSVP = "RSVP"
const val DISCOVER_NO_CONTENT = "Discover_no_content"
const val CONFIRMED = "Confirmed"
/**
 * EVENT_AT and EVENT_RSVP near the end share the eventcart_ prefix, which matches neither their
 * name prefix nor the group they sit in.
 */
const val EVENT_AT = "eventcart_at"
const val VIRTUAL = "Virtual"
const val CLOSE = "Close"
const val NONE = "None"
const val SAVE = "Save"
const val SURE = "Sure"

// password strings
const val PASSWORD_CHANGE_PASSWORD = "password_Change_Password"
const val PASSWORD_CONFIRM_NEW_PASSWORD = "password_Confirm_New_Password"
const val PASSWORD_CURRENT_PASSWORD = "password_Current_Password"
const val PASSWORD_NEW_PASSWORD = "password_New_Password"
const val PASSWORD_UPDATE_PASSWORD = "password_Update_Password"
const val PASSWORD_SUCCESS = "password_Success"
const val PASSWORD_ENTER_CURRENT_PASSWORD = "password_enter_current_password"
/**
 * The literal continues on the next line only because of its length. The value is a single string
 * with no line break or added spacing.
 */
const val PASSWORD_ENTER_NEW_PASSWORD_OLD_PASSWORD_CANT_REUSED =
    "password_enter_new_password_old_password_cant_reused"
const val PASSWORD_PASSWORD_MUST_BE_UNIQUE = "password_password_must_be_unique"
const val PASSWORD_PASSWORD_UPDATED = "password_password_updated"
const val PASSWORD_NEW_PASSWORD_NOT_VALID = "password_new_password_not_valid"
const val PASSWORD_CURRENT_PASSWORD_NOT_VALID = "password_current_password_not_valid"
const val PASSWORD_MINIMUM_CHARACTERS = "password_minimum_characters"
const val PASSWORD_CONTACT_US = "password_Contact_Us"

// settings strings
const val SETTINGS_TITLE = "Settings"
const val SETTINGS_DUTCH = "settings_Dutch"
const val SETTINGS_ENGLISH = "settings_English"
const val SETTINGS_ENGLISH_UNITED_KINGDOM = "settings_English_United_Kingdom"
const val SETTINGS_FRENCH = "settings_French"
const val SETTINGS_FRENCH_CANADIAN = "settings_French_Canadian"
const val SETTINGS_GERMAN = "settings_German"
const val SETTINGS_ITALY = "settings_Italy"
const val SETTINGS_NORWEGIAN = "settings_Norwegian"
const val SETTINGS_POLISH = "settings_Polish"
const val SETTINGS_SPANISH = "settings_Spanish"
/**
 * PRIVACY_POLICY and SETTINGS_PRIVACY_POLICY hold the same string, so code that compares values
 * cannot tell which constant supplied it. Each is inlined on its own, so changing one leaves the
 * other, and everything that reads the other, on the old value.
 */
const val PRIVACY_POLICY = "settings_Privacy_Policy"
const val SETTINGS_PRIVACY_POLICY = "settings_Privacy_Policy"

const val SETTINGS_TERMS_OF_SERVICE = "settings_Terms_Of_Service"
const val SETTINGS_LOGOUT = "settings_Logout"
/**
 * This value has no settings_ prefix, and it is distinct from the nav_left_Farm_Selected value
 * further down, so the two constants are not interchangeable.
 */
const val SETTINGS_FARM_SELECTED = "Farm_Selected"
const val SETTINGS_CLEAR_CACHE = "settings_Clear_cache"
const val SETTINGS_UPDATE_PASSWORD = "settings_Update_Password"
const val SETTINGS_OPEN_SOURCE_ATTRIBUTIONS = "settings_Open_Source_Attributions"
const val SETTINGS_REQUEST_DATA = "settings_Request_Data"
/**
 * The capital S makes this prefix differ from the settings_ prefix of its neighbours. Under
 * case-sensitive comparison, the two prefixes never match each other.
 */
const val SETTINGS_DELETE_ACCOUNT_CONFIRM = "Settings_delete_account_confirm"
const val SETTINGS_DELETE_YOUR_ACCOUNT = "settings_Delete_Your_Account"

// open source strings
const val OPEN_SOURCE_TITLE = "Opensource_title_android"

// profile strings
const val PROFILE = "Profile"
const val PROFILESCREEN_ACCOUNT = "ProfileScreen_Account"
const val PROFILE_MY_PROFILE = "profile_my_profile"
/**
 * Several profile values repeat their prefix as profile_Profile_. The doubled segment is part of
 * the string, so shortening it produces a different value. The auth_Auth_,
 * Home_Screen_Home_screen_, Outage_Page_Outage_Page_ and community_forum_Community_forum_ values
 * follow the same rule.
 */
const val PROFILE_PERSONAL_INFO = "profile_Profile_personal_info"
const val PROFILE_CHANGE_PICTURE = "profile_change_picture"
const val PROFILE_GALLERY = "profile_gallery"
const val PROFILE_CAMERA = "profile_camera"
const val PROFILE_CHOOSE_IMAGE = "profile_choose_image"
const val PROFILE_GALLERY_PERMISSION = "profile_Profile_gallery_permision"
const val PROFILE_PHOTO_PERMISSION = "profile_Profile_photo_permission"
const val PROFILE_FEATURE_PREFERENCES = "profile_Profile_feature_preferences"
const val PROFILE_NOTIFICATIONS = "profile_notifications"
const val PROFILE_ALLOW_OTHER_TITLE = "profile_allow_others_title"
const val PROFILE_ALLOW_OTHER_DESCRIPTION = "profile_allow_others_description"
const val PROFILE_HIDE_MY_TITLE = "profile_hide_my_title"
const val PROFILE_HIDE_MY_DESCRIPTION = "profile_hide_my_description"
const val PROFILE_APP_SETTINGS = "profile_app_settings"
const val PROFILE_PRIMARY_BUILDING = "profile_primary_building"
const val PROFILE_APP_LANGUAGE = "profile_app_language"
const val PROFILE_PRIMARY_BUILDING_SAVED = "profile_primary_building_saved"
const val PROFILE_APP_LANGUAGE_SAVED = "profile_app_language_saved"
const val PROFILE_ADD_CARD = "profile_Profile_add_card"
const val PROFILE_CARD_ENDING = "profile_Profile_card_ending"
const val PROFILE_SET_BUILDING_TO = "profile_set_building_to"
const val PROFILE_SUCCESSFULLY_UPDATE = "profile_successfully_update"
const val PROFILE_MOBILE_SETTINGS = "profile_mobile_settings"
const val PROFILE_COMMUNITY_FORUM = "profile_community_forum"
const val PROFILE_PRIVACY_AND_SEQURITY = "profile_privacy_and_sequrity"
const val PROFILE_ABOUT_THIS_APP = "profile_about_this_app"
const val PROFILE_ENVIRONMENT_SELECTED = "profile_environment_selected"
const val PROFILE_LOG_OUT = "profile_Log_out"
const val PROFILE_SIGN_OUT = "profile_Profile_sign_out"

// auth strings
const val AUTH_AUTH_ACCESS_THE_APP_WITH_YOUR_EMAIL = "auth_Auth_access_the_app_with_your_email"
const val AUTH_ENTER_YOUR_EMAIL = "auth_Enter_your_email"
const val AUTH_TAP_TO_TYPE_WORK_EMAIL = "auth_Auth_tap_to_type_work_email"
const val AUTH_NEXT = "auth_Next"
const val AUTH_ENTER_FARM_URL = "auth_Enter_farm_url"
const val AUTH_SELECT_ONE = "auth_Auth_select_one"
const val AUTH_COMPANY_EMAIL_NOT_FOUND = "auth_Company_Email_Not_Found"
const val AUTH_DONT_HAVE_A_WORK_EMAIL = "auth_Auth_dont_have_a_work_email"
/**
 * BACK has neither an auth_ value prefix nor an AUTH_ name prefix, although it sits in the auth
 * group. The same holds for SUCCESS and OOPS further down.
 */
const val BACK = "Back"
const val AUTH_WE_SENT_YOU_EMAIL = "auth_We_sent_you_email"
const val AUTH_ENTER_THE_FOUR_DIGIT_CODE = "auth_Enter_the_four_digit_code"
const val AUTH_LOGIN = "auth_Login"
const val AUTH_CODES_EXPIRE_AFTER_5_MINUTES = "auth_Codes_expire_after_5_minutes"
const val AUTH_NOT_GET_CODE = "auth_not_get_code"
const val AUTH_CORRECT_EMAIL_SEEING_ERROR = "auth_correct_email_seeing_error"
const val AUTH_ENTER_CODE = "auth_Enter_code"
const val AUTH_CODE_INCORRECT = "auth_Code_incorrect"
const val AUTH_CANCEL = "auth_Cancel"
const val AUTH_REPORT = "auth_Report"
/**
 * The name says SELECTION while the value says Farm_Section, and only the value reaches callers.
 */
const val AUTH_FARM_SELECTION = "auth_Farm_Section"
const val AUTH_SELECT = "auth_Select"
const val AUTH_ACCESS_THE_APP_WITH_EMAIL = "auth_Auth_access_the_app_with_email"
const val AUTH_WELCOME_BACK = "auth_Welcome_back"
const val AUTH_CLOSE = "auth_Close"
/**
 * Sits in the auth group but carries the signup_ prefix in its value and no prefix in its name.
 */
const val CREATE_PASSWORD = "signup_Create_password"
const val AUTH_NEED_HELP = "auth_Need_help"
const val AUTH_REMOVE_FARM = "auth_Auth_remove_farm"
const val AUTH_ARE_YOU_SURE = "auth_Are_you_sure"
const val AUTH_CHECK_EMAIL_FOUR_DIGIT_CODE = "auth_Check_email_four_digit_code"
const val AUTH_REVIEW_APP_POLICIES = "auth_Review_app_policies"
const val AUTH_YOU_AGREE_TO_OUR = "auth_you_agree_to_our"
const val AUTH_SAVED_FARM = "auth_Saved_Farm"
const val AUTH_FIRST_NAME = "auth_First_name"
const val AUTH_EMAIL_NOT_REGISTERED_TO_BUILDINGS = "auth_email_not_registered_to_buildings"
const val AUTH_WORK_EMAIL_NOT_PERSONAL_ADDRESS = "auth_work_email_not_personal_address"
const val AUTH_LAST_NAME = "auth_Last_name"
const val AUTH_PASSWORD = "auth_Password"
const val AUTH_8_CHARACTERS = "auth_8_characters"
const val AUTH_ONE_NUMBER = "auth_one_number"
const val AUTH_ONE_SPECIAL_CHARACTER = "auth_one_special_character"
const val AUTH_UPPER_AND_LOWER_CASES = "auth_upper_and_lower_cases"
const val AUTH_SHOW = "auth_show"
const val AUTH_HIDE = "auth_hide"
const val AUTH_VERIFY_ACCOUNT = "auth_Verify_account"
/**
 * The name shortens the wording, while the value spells out after_24_hours in full.
 */
const val AUTH_CODES_EXPIRE_24 = "auth_Codes_expire_after_24_hours"
const val AUTH_NO_INTERNET_ERROR = "auth_no_internet_error"
const val AUTH_TRY_LATER = "auth_try_later"
const val AUTH_WELCOME_TO_HQO = "auth_Welcome_to_HqO"
const val AUTH_LOGIN_TO = "auth_Login_to"
const val AUTH_ACCOUNT_CREATED_SUCCESSFULLY = "auth_account_was_created_successfully"
const val AUTH_TAP_TO_TYPE_FIRST_NAME = "auth_tap_to_type_first_name"
const val AUTH_TAP_TO_TYPE_LAST_NAME = "auth_tap_to_type_last_name"
const val AUTH_PASSWORD_SAVED_SUCCESSFULLY = "auth_password_saved_successfully"
const val SUCCESS = "Success"
const val OOPS = "Oops"
/**
 * TAP_TO_TYPE_PASSWORD takes the auth_ prefix in its value but drops AUTH_ from its name, unlike
 * the other tap-to-type entries above.
 */
const val TAP_TO_TYPE_PASSWORD = "auth_tap_to_type_password"
const val AUTH_LETS_GO = "auth_lets_go"

// constants
const val SESSION_EXPIRED = "Session_expired"
const val VALID_INPUT = "Valid_input"
const val BUILDING_SELECTOR_NO_BUILDING = "building_selector_no_building"
const val BUILDING_SELECTOR_TAP_BUILDING = "building_selector_tap_building"
const val OUTAGE_PAGE_TITLE = "Outage_Page_title"
const val OUTAGE_PAGE_DESCRIPTION = "Outage_Page_description"
const val OUTAGE_PAGE_PROXY_DESCRIPTION = "Outage_Page_proxy_description"
const val OUTAGE_PAGE_VORNADO_DESCRIPTION = "Outage_Page_vornado_description"
const val OUTAGE_PAGE_EMPTY_DESCRIPTION = "Outage_Page_Outage_Page_empty_description"
const val UH_OH = "constants_Uh_Oh"
/**
 * The value uses the mobile_access_screen_ prefix, not the constants_ prefix used by UH_OH above
 * or by WENT_WRONG further down, so it is a separate string from both.
 */
const val OOPS_WENT_WRONG = "mobile_access_screen_went_wrong"
const val VERSION = "Version"
const val WHITE_LABEL_BLOCKER_ANDROID = "White_Label_Blocker_android"

const val ON = "on"
/**
 * SETTINGS holds the same Settings value as SETTINGS_TITLE in the settings group. As with the two
 * privacy-policy constants, each is inlined separately, so editing one does not change the other.
 */
const val SETTINGS = "Settings"

const val ALL = "All"
const val TODAY = "Today"
/**
 * The values from here to TITLE_KEY are wrapped in braces instead of being plain keys. The braces
 * are characters of the string, so a search or replace done with these constants matches only text
 * that contains the same braced token with the same casing.
 */
const val APP_BRAND_KEY = "{appBrand}"
const val APP_NAME_KEY = "{appName}"
/**
 * {app_name} and {appName} differ in case and by the underscore, so they are two distinct tokens.
 * Text that carries one will not match a comparison against the other.
 */
const val APP_NAME_SSO_KEY = "{app_name}"
const val COMMON_APP_NAME_KEY = "{commonAppName}"
const val COMMON_NAME_KEY = "{commonName}"
const val APP_EMAIL = "{email}"
const val TITLE_KEY = "{title}"

const val ACCOUNT_DELETED = "Account_deleted"
const val MORE_INFORMATION = "More_Information"
const val APP_FOR = "app_for"

const val YOU_WILL_BE_ATTENDING = "You_will_be_attending"
const val STILL_GOING = "Still_going"
const val YOUR_BOOKING_WITH = "Your_booking_with"
const val IS_CONFIRMED = "is_confirmed"
const val IS_CONFIRMED_FOR = "is_confirmed_for"
const val YOUR_CLAIM_OF = "Your_claim_of"
const val ABOUT_CONFIRM = "about_confirm"
const val ABOUT_CONFIRM_CLAIM = "about_confirm_claim"
const val ATTENDANCE_CONFIRMED = "attendance_confirmed"
/**
 * Unlike the rest of this run, the value is written in camelCase with no underscores.
 */
const val IS_AT_CAPACITY = "isAtCapacity"

// ll strings
const val LL_DIALOG_ACTION_EXPORT = "ll_dialog_action_export"
const val LL_DIALOG_ACTION_CANCEL = "ll_dialog_action_cancel"

// event cart
const val CANCEL_ATTENDANCE = "cancel_attendance"
const val CANCEL = "Cancel"
const val CONFIRM = "Confirm"
const val PLEASE_CONFIRM = "Please_confirm"
const val CANCEL_RSVP = "Cancel_RSVP"
const val CONFIRM_RSVP = "Confirm_RSVP"
/**
 * The value cancel_claim differs from the Cancel_Claim value of CANCEL_CLAIM below only in letter
 * case. Kotlin equality keeps them apart, but any comparison that ignores case would treat the two
 * as one.
 */
const val CANCEL_CLAIM_CONFIRMATION = "cancel_claim"
const val KEEP_CLAIM = "Keep_claim"
const val CANCEL_CLAIM = "Cancel_Claim"
const val CONFIRM_CLAIM = "Confirm_Claim"
const val PROBLEM_RESCINDING_RSVP = "problem_rescinding_RSVP"
const val PROBLEM_RSVPING = "problem_RSVPing"
const val ADD_TO_CALENDAR = "Add_to_calendar"

// common app name
const val CHECK_OUT_THE = "Check_out_the"

// discover screen string
const val DISCOVER_SCREEN_ANIMATED_TEXT = "Discover_Screen_animatedText"
const val DISCOVER_SCREEN_CATEGORY = "Discover_Screen_Category"
const val DISCOVER_SCREEN_CONTENT_TYPE = "Discover_Screen_Content_type"
const val DISCOVER_SCREEN_CLEAR_FILTER = "Discover_Screen_Clear_Filter"
const val DISCOVER_SCREEN_POSTS = "Discover_Screen_Posts"
const val DISCOVER_SCREEN_DEALS = "Discover_Screen_Deals"
const val DISCOVER_SCREEN_EVENTS = "Discover_Screen_Events"
/**
 * The value No_filter_result_body shares no prefix with the DISCOVER_ name.
 */
const val DISCOVER_NO_FILTER_RESULT = "No_filter_result_body"

// option menu string
const val FILTERS = "Filters"
const val FILTER_SECTION_TITLE = "Filter_section_title"
const val FILTER_SHOW_RESULTS = "Filter_Show_results"
const val FILTER_CLEAR_ALL = "Clear_all"

// company strings
const val AMENITIES_TITLE = "Amenities_title"
/**
 * COMPANIES_TITLE holds Company_Directory, so the name and the value share no wording.
 */
const val COMPANIES_TITLE = "Company_Directory"
const val COMPANY_VIEW_DETAILS = "company_View_details"
const val COMPANY_OPEN_IN_MAPS = "company_Open_in_Maps"
const val COMPANY_VIEW_NOW = "company_View_Now"

// privacy strings
const val PRIVACY_CLEAR_CACHE = "privacy_Clear_cache"
const val PRIVACY_REQUEST_MY_DATA = "privacy_Request_my_data"
const val PRIVACY_DELETE_MY_ACCOUNT = "privacy_Delete_my_account"
const val PRIVACY_KEEP_ACCOUNT_GO_BACK = "privacy_Keep_account_go_back"
const val PRIVACY_CLEAR_CACHE_MESSAGE = "privacy_clear_cache_message"
const val PRIVACY_DELETE_ACCOUNT_MESSAGE = "privacy_delete_account_message"
const val PRIVACY_ALERT_CLEAR_CACHE = "privacy_alert_Clear_cache"
const val PRIVACY_ALERT_DELETE_ACCOUNT = "privacy_alert_Delete_account"
const val PRIVACY_UPDATE_PASSWORD = "privacy_Update_password"
const val PRIVACY_BACK_TO_SETTINGS = "privacy_Back_to_settings"

// nav left strings
const val NAV_LEFT_MY_PROFILE = "nav_left_My_profile"
const val NAV_LEFT_SETTINGS = "nav_left_Settings"
const val NAV_LEFT_PAYMENT = "nav_left_Payment"
const val NAV_LEFT_BUILDINGS = "nav_left_Buildings"
const val NAV_LEFT_PUSH_NOTIFICATIONS = "nav_left_Push_notifications"
const val NAV_LEFT_FARM_SELECTED = "nav_left_Farm_Selected"
const val NAV_LEFT_SHARE = "nav_left_Share"
const val NAV_LEFT_SHARE_LINK = "nav_left_Share_Link"
const val NAV_LEFT_REFERRAL_PROGRAM = "nav_left_Referral_Program"
/**
 * NAV_LEFT_REFERRAL_LINK_FULL holds nav_left_Referral_Link without the full suffix. The next
 * constant's value carries both the doubled nav_left_ prefix and _full, so the names do not show
 * which value each holds.
 */
const val NAV_LEFT_REFERRAL_LINK_FULL = "nav_left_Referral_Link"
const val NAV_LEFT_NAV_LEFT_REFERRAL_LINK_FULL = "nav_left_nav_left_Referral_Link_full"

// nav bottom strings
const val NAV_BOTTOM_HOME = "nav_bottom_HOME"
const val NAV_BOTTOM_DISCOVER = "nav_bottom_Discover"
const val NAV_BOTTOM_NOTIFICATIONS = "nav_bottom_Notifications"

// notification
const val NOTIFICATIONS_PAGE_SETTINGS_HEADER = "notifications_page_page_header"
const val NOTIFICATIONS_PAGE_SETTINGS_DESCRIPTION = "notifications_page_notifications_android"
const val NOTIFICATIONS_PAGE_POP_UP_HEADER_WARNING = "notifications_page_pop_up_header_warning"
const val NOTIFICATIONS_PAGE_APP_SETTINGS = "notifications_page_app_settings"

/**
 * The value puts CamelCase words between its underscores, unlike the lowercase words of most other
 * values, and the next constant follows the same form.
 */
const val MISSING_CREDENTIALS_CONTENT_WARNINGMESSAGE =
    "MissingCredentials_Content_WarningMessage"
const val MISSINGCREDENTIALS_BACKBUTTON_BACKTOHOME =
    "MissingCredentials_BackButton_BackToHome"
const val WENT_WRONG = "constants_went_wrong"
const val GO_BACK = "constants_Go_Back"
const val MISSINGCREDENTIALS_TITLE_MISSINGCREDENTIALS = "MissingCredentials_Title_MissingCredentials"
/**
 * LINK_KEY is a braced token placed among plain keys. As with the braced values near
 * APP_BRAND_KEY, the braces belong to the string.
 */
const val LINK_KEY = "{link}"
const val CACHE_BANNER_ERROR = "cache_banner_error"
const val CACHE_BANNER_INFO = "cache_banner_info"
const val CACHE_BANNER_SUCCESS = "cache_banner_success"
const val CACHE_BANNER_WARNING = "cache_banner_warning"
const val USER_INTERFACE_BUTTON = "user_interface_button"
const val OPEN_IN_MAPS = "Open_in_maps"
const val DONE = "Done"
const val HOME_SCREEN_ACCEPTANCES_DESCRIPTION = "Home_Screen_Home_screen_acceptances_description"
const val HOME_SCREEN_I_UNDERSTAND = "Home_Screen_Home_screen_i_understand"
const val HOME_SCREEN_ACCEPTANCES_TITLE = "Home_Screen_Home_screen_acceptances_title"
const val SHARE_LINK_TEXT = "share_link_text"

const val ADD_CARD_SCREEN_DEFAULT = "add_card_screen_default"

const val ENVIRONMENT_SELECTOR_RESET_ENVIRONMENT = "environment_selector_reset_environment"
const val ENVIRONMENT_SELECTOR_SWITCH_ENVIRONMENT = "environment_selector_switch_environment"
const val ENVIRONMENT_SELECTOR_SWITCH_BY_ENTERING_ENVIRONMENT_ID  = "environment_selector_switch_by_entering_environment_id"
const val ENVIRONMENT_SELECTOR_ENTER_ENVIRONMENT_ID = "environment_selector_enter_environment_id"
const val ENVIRONMENT_SELECTOR_ENVIRONMENT_ID  = "environment_selector_environment_id"
const val ENVIRONMENT_SELECTOR_ENTER_VALID_ID = "environment_selector_enter_valid_id"

// Error constants
const val ENVIRONMENT_SELECTOR_ERROR_TRY_AGAIN  = "environment_selector_error_try_again"
const val ENVIRONMENT_SELECTOR_ERROR_SOMETHING_WENT_WRONG  = "environment_selector_error_something_went_wrong"
const val ENVIRONMENT_SELECTOR_ERROR_CONTACT_SUPPORT = "environment_selector_error_contact_support"
const val ENVIRONMENT_SELECTOR_ERROR_BACK_TO_SELECTION = "environment_selector_error_back_to_selection"

const val SSO_SIGN_IN = "SSO_sign_in"
const val SSO_OR = "SSO_or"
/**
 * The name drops SCREEN while the value keeps Home_Screen_. HOME_SEE_LIST and HOME_SCREEN_SEE_MORE
 * therefore share a value prefix despite their different name prefixes.
 */
const val HOME_SEE_LIST = "Home_Screen_See_list"
const val HOME_SCREEN_SEE_MORE = "Home_Screen_see_more"
const val VIEW_ALL_TITLE = "Viewall_title"

//promo details strings
const val ARTICLE_HAVE_CLAIMED_THIS = "promotionText_have_claimed_this"
const val ARTICLE_PEOPLE_ATTENDING_THIS = "promotionText_people_attending_this"
const val ORDER_OFFERS_AND = "Order_Offers_And"
/**
 * The two ssologin_ values sit under the promo heading. Their prefix differs in case and form from
 * the SSO_ values elsewhere, so comparisons on the prefix will not group them together.
 */
const val SSOLOGIN_ERROR_EMAIL_MISMATCH = "ssologin_error_email_mismatch"
const val SSOLOGIN_ERROR_EMAIL_MISMATCH_TITLE = "ssologin_error_email_mismatch_title"

// branch error strings
const val BRANCH_SERVICE_ROUTER_CONTENT_HAS_EXPIRED = "BranchServiceRouter_content_has_expired"

/**
 * CONTENT_NAME is another braced token, named without the _KEY suffix that most of the other
 * tokens use.
 */
const val CONTENT_NAME = "{content_name}"

const val ACCESSIBILITY_UNDER_MAINTENANCE_IMAGE = "Accessibility_under_maintenance_image"
const val ACCESSIBILITY_GLOBE_ICON_LINK_OUT_TO_URL =
    "Accessibility_globe_icon_link_out_to_url"
const val ACCESSIBILITY_SHARE_BUTTON = "Accessibility_share_button"
const val ACCESSIBILITY_HAMBURGER_MENU_BUTTON = "Accessibility_hamburger_menu_button"
const val ACCESSIBILITY_BACK_BUTTON = "Accessibility_back_button"

const val ACCESSIBILITY_GET_IT_ON_APP_STORE_BUTTON =
    "Accessibility_Get_it_On_App_Store_button"

// SSO
const val SSO_PROVIDER_KEY = "{sso_provider}"
const val SSO_CREATE_ACCOUNT_STANDARD = "SSO_create_account_standard"
const val SSO_CHOOSE_SIGN_IN = "SSO_choose_sign_in"
const val SSO_SIGN_IN_STANDARD = "SSO_sign_in_standard"
/**
 * SSO_SUPPORTED holds SSO_sso_supported, which repeats the prefix in lowercase. Both parts belong
 * to the value.
 */
const val SSO_SUPPORTED = "SSO_sso_supported"
const val SSO_SIGN_IN_WITH_PROVIDER = "SSO_sign_in_with_provider"

// empty constants
const val COMPANIES_NO_CONTENT = "Companies_no_content"

// support constants
const val SUPPORT_EMAIL_SUBJECT_SIGN_IN_ISSUE = "support_email_subject_sign_in_issue"

//login constants
const val CF_EMAIL_ACCEPTANCE = "login_cf_email_acceptance"
const val EMAIL_ACCEPTANCE = "login_email_acceptance"

// offline
const val ELEVATOR_ALERT_NO_CONNECTION_BODY = "elevator_alert_no_connection_body"

// office request module
const val OFFICE_REQUESTS_NEW_REQUEST = "Office_Requests_New_Request"
const val OFFICE_REQUESTS_AGREEMENT_EXPANDED = "Office_Requests_Agreement_expanded"
/**
 * The name says WORKING_HOME while the value ends in Working_from, and the value is what callers
 * get.
 */
const val OFFICE_REQUESTS_WORKING_HOME = "Office_Requests_Working_from"
const val OFFICE_REQUESTS_COMING_INTO_OFFICE = "Office_Requests_coming_into_office"
const val OFFICE_REQUESTS_POLICY = "Office_Requests_Policy"
const val OFFICE_REQUESTS_HERE_LINK = "Office_Requests_here_link"
const val OFFICE_REQUESTS_REQUEST_CANNOT_BE = "Office_Requests_request_cannot_be"
const val OFFICE_REQUESTS_ATTENDANCE_TERMS = "Office_Requests_attendance_terms"
const val OFFICE_REQUESTS_WILL_NOTIFY = "Office_Requests_will_notify"
const val OFFICE_REQUESTS_DEPARTMENT = "Office_Requests_Department"
const val OFFICE_REQUESTS_TAP_TO_SELECT = "Office_Requests_Tap_to_select"
const val OFFICE_REQUESTS_REASON = "Office_Requests_Reason"
const val OFFICE_REQUESTS_TAP_TO_ENTER = "Office_Requests_Tap_to_enter"
const val OFFICE_REQUESTS_ARRIVAL_TIME = "Office_Requests_Arrival_time"
const val OFFICE_REQUESTS_ARRIVAL_TIME_DESC = "Office_Requests_Arrival_time_desc"
const val OFFICE_REQUESTS_DATE = "Office_Requests_Date"
const val OFFICE_REQUESTS_TERMS = "Office_Requests_Terms"
const val OFFICE_REQUESTS_LOOKING_FORWARD = "Office_Requests_looking_forward"
const val OFFICE_REQUESTS_I_AGREE = "Office_Requests_I_agree"
const val OFFICE_REQUESTS_SUBMIT = "Office_Requests_Submit"
const val OFFICE_REQUESTS_MAXIMUM_CAPACITY = "Office_Requests_maximum_capacity"
/**
 * WILL_NOTIFY_YOU and WILL_NOTIFY above differ only by the trailing _you, so each is its own
 * value.
 */
const val OFFICE_REQUESTS_WILL_NOTIFY_YOU = "Office_Requests_will_notify_you"
const val OFFICE_REQUESTS_ATTENDANCE_REQUEST = "Office_Requests_Attendance_Request"
const val OFFICE_REQUESTS_REQUEST_PENDING = "Office_Requests_Request_pending"
const val OFFICE_REQUESTS_REQUEST_APPROVED = "Office_Requests_Request_approved"
const val OFFICE_REQUESTS_REQUEST_DENIED = "Office_Requests_Request_denied"
const val OFFICE_REQUESTS_APPROVED_REQUESTS = "Office_Requests_approved_requests"
const val OFFICE_REQUESTS_LOW = "Office_Requests_Low"
const val OFFICE_REQUESTS_MEDIUM = "Office_Requests_Medium"
const val OFFICE_REQUESTS_HIGH = "Office_Requests_High"
const val OFFICE_REQUESTS_PRIORITY = "Office_Requests_Priority"
/**
 * The name drops REQUEST while the value is Office_Requests_Request_sent.
 */
const val OFFICE_REQUESTS_SENT = "Office_Requests_Request_sent"
const val OFFICE_REQUESTS_UPDATE = "Office_Requests_Update"
const val OFFICE_REQUESTS_COMPANY_NOT_ASSOCIATED = "Office_Requests_company_not_associated"


//Outage screen strings
const val CLEAR_CACHE = "Clear_cache"
const val SURE_CLEAR_CACHE = "sure_clear_cache"

// community forum
const val COMMUNITY_FORUM_TITLE = "community_forum_community_forum"
const val COMMUNITY_FORUM_NO_POSTS = "community_forum_no_posts"
const val COMMUNITY_FORUM_TAP_TO_MESSAGE = "community_forum_tap_to_message"
const val COMMUNITY_FORUM_POST_A_REPLY = "community_forum_post_a_reply"
const val COMMUNITY_FORUM_POST_DELETED = "community_forum_post_deleted"
const val COMMUNITY_FORUM_CATEGORY_MY_POSTS = "community_forum_Community_forum_category_my_posts"
const val COMMUNITY_FORUM_COMMENT_POSTED = "community_forum_comment_posted"
const val COMMUNITY_FORUM_POSTED = "community_forum_posted"
const val COMMUNITY_FORUM_POSTED_ME = "community_forum_posted_me"
/**
 * Holds the bare braced token {count} with no community_forum_ prefix, unlike every other value in
 * this group. The braces and lowercase letters are part of the string.
 */
const val COMMUNITY_FORUM_COMMENTS_POSTED_COUNT = "{count}"
const val COMMUNITY_FORUM_COMMENTS_POSTED = "community_forum_comments_posted"
const val COMMUNITY_FORUM_POST_TO_FORUM = "community_forum_post_to_forum"
const val COMMUNITY_FORUM_CLICK_BELOW_TO_START = "community_forum_Community_forum_click_below_to_start_thread"
const val COMMUNITY_FORUM_ANONYMOUS = "community_forum_Anonymous"
const val COMMUNITY_FORUM_DELETE = "community_forum_Community_forum_delete"
const val COMMUNITY_FORUM_CREATE_POST = "community_forum_create_post"
const val COMMUNITY_FORUM_COMMENTS = "community_forum_comments"
const val COMMUNITY_FORUM_YES_DELETE = "community_forum_yes_delete"
const val COMMUNITY_FORUM_YES_POST = "community_forum_yes_post"
const val COMMUNITY_FORUM_ARE_YOU_SURE = "community_forum_are_you_sure"
const val COMMUNITY_FORUM_YOUR_POST_WILL_BE_VIEWABLE = "community_forum_your_post_will_be_viewable"
const val COMMUNITY_FORUM_YOUR_POST_IS_LIVE = "community_forum_your_post_is_live"
const val COMMUNITY_FORUM_WILL_DELETE = "community_forum_will_delete"
const val COMMUNITY_FORUM_DELETED = "community_forum_deleted"
const val COMMUNITY_FORUM_CREATE_POST_TOS = "community_forum_Community_forum_create_post_tos"
const val COMMUNITY_FORUM_TERMS_OF_USE = "community_forum_terms_of_use"

// service provider
const val PROCEED_TO_SECONDARY_CONTENT = "service_provider_Proceed_to_Secondary_Content"
const val PROCEED_TO_COMMUNITY_FORUM = "service_provider_Proceed_to_Community_Forum"
const val PROCEED_TO_OFFICE_CAPACITY = "service_provider_Proceed_to_Office_Capacity"

//Reply email dialog
const val COMMUNITY_FORUM_RESPONSES_WILL_BE = "community_forum_responses_will_be"
const val COMMUNITY_FORUM_EMAIL = "community_forum_Email"
const val COMMUNITY_FORUM_RECIPIENT = "community_forum_recipient"
const val COMMUNITY_FORUM_SEND_EMAIL = "community_forum_send_email"
const val COMMUNITY_FORUM_YES_SEND = "community_forum_yes_send"
const val COMMUNITY_FORUM_YOUR_EMAIL_SENT = "community_forum_your_email_sent"
const val COMMUNITY_FORUM_EMAIL_SENT = "community_forum_email_sent"
const val COMMUNITY_FORUM_RE_SUBJECT = "community_forum_Community_forum_re_subject"
const val COMMUNITY_FORUM_SUBJECT_LINE = "community_forum_subject_line"
const val COMMUNITY_FORUM_MESSAGE_BODY = "community_forum_message_body"
const val COMMUNITY_FORUM_FILL_IN_REQUIRED_FIELDS = "community_forum_fill_in_required_fields"
const val COMMUNITY_FORUM_ENTER_MESSAGE_BODY = "community_forum_enter_message_body"
const val COMMUNITY_FORUM_YOU_ARE_ABLE_EMAIL_ONCE = "community_forum_you_are_able_email_once"
const val COMMUNITY_FORUM_BACK_TO_FORUM = "community_forum_back_to_forum"

//Event details page buttons
const val EVENT_RSVP = "eventcart_RSVP"

// work order
const val WORK_ORDER_TRY_LATER_ERROR_MESSAGE = "work_order_try_later_error_message"
