/*
 * Holds compile-time String keys and event names, grouped by the section comments, plus two
 * numeric zero constants; being const val, each is inlined at every use site, so changing a value
 * needs a rebuild of dependent modules. Values mix camelCase, snake_case and spaced Title Case,
 * and each must be kept exactly as written, since string keys match only on exact text.
 */
package com.brilatix.core.utils

// Default String Field
const val BRAZE_DEFAULT_COMPANY_NAME = "ExampleCo"

const val BRAZE_BUILDINGS_UUIDS = "buildingUuids"
const val BRAZE_BUILDINGS_NAMES = "buildingName"

// User Analytics
const val BRAZE_USER_ID = "internalUserId"
/**
 * Same string as TRACK_UUID in TrackParametersConstants, so the two names are interchangeable
 * wherever only the value matters.
 */
const val BRAZE_USER_UUID = "uuid"
const val BRAZE_USER_NAME = "name"
const val BRAZE_USER_JOB_TITLE = "jobTitle"
const val BRAZE_USER_PHONE = "phone"
const val BRAZE_USER_STRIPE_ACCOUNT_ID = "stripeAccountId"
const val BRAZE_USER_STRIPE_CUSTOMER_ID = "stripeCustomerId"
/**
 * Unlike the camelCase keys around it, this and BRAZE_USER_COMPANY_NAME use snake_case with a
 * user_ prefix, while the company UUID key between them does not.
 */
const val BRAZE_USER_COMPANY_ID = "user_company_id"
const val BRAZE_USER_COMPANY_UUID = "companyUuid"
const val BRAZE_USER_COMPANY_NAME = "user_company_name"
const val BRAZE_USER_VERIFIED = "verified"
const val BRAZE_USER_TEST = "test"
const val BRAZE_USER_WHITELABEL = "whitelabel"
const val BRAZE_USER_DELETED_AT = "deletedAt"
const val BRAZE_USER_ROLES = "roles"
const val BRAZE_USER_LAST_SESSION = "lastSession"
const val BRAZE_USER_LAST_SIGN_IN = "lastSignIn"
const val BRAZE_USER_HID_USER_ID = "hidUserId"

// Location
const val BRAZE_USER_COUNTRY_CODE = "countryCode"
const val BRAZE_USER_REGION = "region"
const val BRAZE_USER_CITY = "city"
const val BRAZE_USER_ZIP_CODE = "zipCode"

// SignUp
const val BRAZE_USER_SIGN_UP_DATE = "signUpDate"
const val BRAZE_USER_SIGN_UP_APP_BRAND = "signUpAppBrand"
const val BRAZE_ACTIVE_APP_BRAND = "activeAppBrand"

// Buildings
const val BRAZE_TOTAL_BUILDINGS = "totalBuildings"
const val BRAZE_PRIMARY_BUILDING_NAME = "primaryBuildingName"
const val BRAZE_PRIMARY_BUILDING_ID = "primaryBuildingId"
const val BRAZE_BUILDING_LOCALE = "buildingLocale"

// Payment
const val BRAZE_ACTIVE_PAYMENT_TYPES = "activePaymentTypes"

// Event Tracking
const val BRAZE_EVENT_VIEWED = "Event Viewed"
const val BRAZE_DEAL_VIEWED = "Deal Viewed"
const val BRAZE_CONTENT_POST_VIEWED = "Content Post Viewed"
const val BRAZE_BRANCH_REFERRAL_SHARED = "Branch Referral Shared"

// Analytics Fields
const val BRAZE_SHARE = "Share Completed"
const val BRAZE_SHARE_BUTTON = "share button"
const val BRAZE_SHARE_TYPE = "share_type"
const val BRAZE_EVENT_NAME = "event_name"
const val BRAZE_EVENT_ID = "event_id"
const val BRAZE_CONTENT_POST_ATTACHED_TO_ID = "content_post_attached_to_id"
const val BRAZE_CONTENT_POST_ATTACHED_TO_NAME = "content_post_attached_to_name"
const val BRAZE_CONTENT_POST_ATTACHED_TO_TYPE = "content_post_attached_to_type"
const val BRAZE_CONTENT_POST_ATTACHED_TO_TYPE_ID = "content_post_attached_to_type_id"
const val BRAZE_CONTENT_POST_NAME = "content_post_name"
const val BRAZE_CONTENT_POST_ID = "content_post_id"
const val BRAZE_CONTENT_POST_EXTERNAL_URL_CTA_URL = "content_post_external_url_cta_url"
const val BRAZE_CONTENT_POST_EXTERNAL_URL_CTA_BUTTON_LABEL =
    "content_post_external_url_cta_button_label"
const val BRAZE_CONTENT_CATEGORY_NAME = "content_category_name"
const val BRAZE_CONTENT_CATEGORY_UUID = "content_category_uuid"
const val BRAZE_DEAL_COMPANY_NAME = "deal_company_name"
const val BRAZE_DEAL_COMPANY_ID = "deal_company_id"
const val BRAZE_DEAL_NAME = "deal_name"
const val BRAZE_DEAL_ID = "deal_id"
const val BRAZE_DEAL_EXPIRE = "deal_expire"
const val BRAZE_DEAL_AVALABLE = "deal_available"
const val BRAZE_DEAL_REQUIRES_CLAIM_BUTTON = "deal_requires_claim_button"
const val BRAZE_EVENT_HOST_COMPANY_NAME = "event_host_company_name"
const val BRAZE_EVENT_HOST_COMPANY_ID = "event_host_company_id"
const val BRAZE_EVENT_START = "event_start"
const val BRAZE_EVENT_END = "event_end"
const val BRAZE_EVENT_ENTRANCE_FEE = "event_entrance_fee"
const val BRAZE_EVENT_ENTRANCE_FEE_CURRENCY = "event_entrance_fee_currency"
const val BRAZE_EVENT_GUEST_LIST_LIMIT = "event_guest_list_limit"
/**
 * Mixed case in the value; string keys are compared exactly, so event_requires_rsvp would be a
 * different key.
 */
const val BRAZE_EVENT_REQUIRES_RSVP = "event_requires_RSVP"
/**
 * These EMBRACE_ constants reuse the strings region and whitelabel already held by
 * BRAZE_USER_REGION and BRAZE_USER_WHITELABEL.
 */
const val EMBRACE_REGION = "region"
const val EMBRACE_WHITELABEL = "whitelabel"
const val EMBRACE_APP_VERSION = "V2"
const val EMBRACE_APP_ITERATION = "appIteration"
/**
 * The only non-String constants here: zero as Long and as Int.
 */
const val BRAZE_NEGATIVE_LONG_FIELD = 0L
const val BRAZE_NEGATIVE_INT_FIELD = 0
const val BRAZE_BRANCH_CHANNEL = "channel"
const val BRAZE_BRANCH_LOCATION = "location"
const val BRAZE_BRANCH_COMPLETED = "completed"
const val BRAZE_BRANCH_ERROR = "error"
const val BRAZE_APP_UUID = "app_uuid"
const val BRAZE_AMENITY_NAME = "amenity_name"
const val BRAZE_AMENITY_ID = "amenity_id"
const val BRAZE_ITEM_ID = "item_id"
const val BRAZE_ITEM_TYPE = "item_type"
const val BRAZE_COMPONENT_TYPE = "component_type"
const val BRAZE_COMPONENT_LOCATION_POSITION = "component_location_position"
const val BRAZE_AUDIENCE_ID = "audience_id"
const val BRAZE_AUDIENCE_NAME = "audience_name"
const val BRAZE_DISPLAY_START_DATE = "display_start_date"
const val BRAZE_DISPLAY_START_TIME = "display_start_time"
const val BRAZE_DISPLAY_END_DATE = "display_end_date"
const val BRAZE_DISPLAY_END_TIME = "display_end_time"
const val BRAZE_AMENITIES_POST_CLICKED = "Amenity Post Clicked"
const val BRAZE_AMENITIES_POST_CLOSED = "Amenity Post Closed"
const val BRAZE_AMENITIES_OPENED = "Amenities Opened"
/**
 * Holds a platform name as its value, not a field name like its neighbors.
 */
const val BRAZE_OS_NAME_ANDROID = "Android"

/**
 * Device and app description keys, all snake_case.
 */
const val BRAZE_DEVICE_FAMILY = "device_family"
const val BRAZE_DEVICE_MODEL = "device_model"
const val BRAZE_OS_NAME = "os_name"
const val BRAZE_OS_VERSION = "os_version"
const val BRAZE_APP_VERSION = "app_version"

const val BRAZE_DEVICE_NAME = "device_name"
