/*
 * Compile-time String keys for tracking parameters, grouped by the section comments; like any
 * const val they are inlined into callers. Several values repeat across names, so a key's meaning
 * comes from where it is used, not from its constant.
 */
package com.brilatix.core.utils

// Vendor Track Constants
const val TRACK_VENDOR_ID = "vendor_id"
const val TRACK_ENTRY_POINT = "entry_point"
/**
 * Same value as BRAZE_USER_UUID in AnalyticsConstants.
 */
const val TRACK_UUID = "uuid"
const val TRACK_TYPE = "type"

// Menu Item Track Event Constants
const val TRACK_MENU_ITEM_QUANTITY = "menu_item_quantity"
const val TRACK_MENU_ITEM_NAME = "menu_item_name"
const val TRACK_MENU_ITEM_ID = "menu_item_id"

// Track Routing Fields
const val TRACK_ROUTE = "route"
const val TRACK_URL = "url"

// Track Utility Button Constants
const val TRACK_UTILITY_BUTTON_UUID = "utility_button_uuid"

const val TRACK_UTILITY_NAME = "utility_name"

// Track Branch Constants
const val TRACK_BRANCH_SDK_MODULE = "sdk_module"
const val TRACK_BRANCH_SCREEN = "screen"
const val TRACK_BRANCH_REFERRAL = "referral"
/**
 * The next three values begin with a plus sign, which is part of the key and must be kept.
 */
const val TRACK_BRANCH_IS_FIRST_SESSION = "+is_first_session"
const val TRACK_BRANCH_CLICKED_BRANCH_LINK = "+clicked_branch_link"
const val TRACK_BRANCH_MATCH_GUARANTEED = "+match_guaranteed"
const val TRACK_BRANCH_APP_INSTALL = "app_install"
/**
 * content_uuid and content_type are also the values of TRACK_CONTENT_UUID and TRACK_CONTENT_TYPE
 * below.
 */
const val TRACK_BRANCH_CONTENT_UUID = "content_uuid"
const val TRACK_BRANCH_CONTENT_TYPE = "content_type"
const val TRACK_BRANCH_BUILDING_UUID = "building_uuid"
const val TRACK_BRANCH_BUILDING_UUIDS = "building_uuids"
const val TRACK_BRANCH_REFEREE_UUID = "referee_uuid"

// Track Content Track Event Constants
const val TRACK_CONTENT_POST_UUID = "content_post_uuid"
const val TRACK_CONTENT_UUID = "content_uuid"
const val TRACK_CONTENT_TYPE = "content_type"

// Track Amenity Track Event Constants
const val AMENITY_POST_UUID = "amenity_post_uuid"

// Track Menu Screen Constants
const val TRACK_MENU_ID = "menu_id"
const val TRACK_MENU_NAME = "menu_name"
const val TRACK_MENU_CATEGORY_ID = "menu_category_id"
/**
 * Value has no _name suffix, unlike TRACK_MENU_NAME.
 */
const val TRACK_MENU_CATEGORY_NAME = "menu_category"
const val TRACK_MENU_STATUS = "menu_status"

// Track Merchant Directory
const val TRACK_MERCHANT_DIRECTORY_PAGE_VIEW_UUID = "page_view_uuid"
const val TRACK_MERCHANT_DIRECTORY_PRIOR_PAGE_VIEW_UUID = "prior_page_view_uuid"
const val TRACK_MERCHANT_DIRECTORY_ORDERED_ARRAY_OF_COMPANY_UUID = "ordered_array_of_company_uuid"
const val TRACK_MERCHANT_DIRECTORY_COMPANY_UUID = "company_uuid"

/**
 * Keys below sit outside the sections above.
 */
const val TRACK_TEXT = "text"
const val TRACK_TRANSACTION_CURRENCY = "transaction_currency"
const val TRACK_TRANSACTION_TOTAL = "transaction_total"
const val TRACK_VERTICAL = "vertical"
