/*
 * Names the app's screens for tracking, one constant per screen with the string it reports as
 * screenName. Most strings are the constant name with each word capitalised, but acronyms, vendor
 * names and some words keep their own casing or wording. Code must therefore read screenName
 * rather than build it from the constant name.
 */
package com.brilatix.core.entities.track.v2

/**
 * screenName keeps its exact casing, such as "STid" and "ZalmeLia"; normalizing it would
 * record a new screen and break reports on the old one.
 */
enum class TrackScreensV2(val screenName: String) {

    // auth
    AUTH_ENTER_EMAIL("Auth_Enter_Email"),
    AUTH_WELCOME_BACK("Auth_Welcome_Back"),
    AUTH_SSO_SIGN_IN("Auth_SSO_Sign_In"),
    AUTH_SELECT_BUILDING("Auth_Select_Building"),
    AUTH_CREATE_ACCOUNT("Auth_Create_Account"),
    AUTH_CREATE_PASSWORD("Auth_Create_Password"),
    AUTH_VERIFY_ACCOUNT("Auth_Verify_Account"),
    AUTH_ENTER_CODE("Auth_Enter_Code"),
    AUTH_ENABLE_NOTIFICATIONS("Auth_Enable_Notifications"),
    AUTH_CONGRATULATIONS("Auth_Congratulations"),

    HOMEPAGE("Homepage"),
    SPOTLIGHT("Spotlight"),
    DISCOVER("Discover"),
    DISCOVER_FILTER("Discover_Filter"),
    CONTENT("Content"),
    HAMBURGER_MENU("Hamburger_Menu"),
    MY_PROFILE("My_Profile"),
    PRIMARY_BUILDING_SELECTION("Primary_Building_Selection"),
    PAYMENT("Payment"),
    COMMUNITY_FORUM_PREFERENCES("Community_Forum_Preferences"),
    UPDATE_PASSWORD("Update_Password"),
    NOTIFICATION_SETTINGS("Notification_Settings"),
    SETTINGS("Settings"),
    /**
     * Keeps a lowercase "of", so Terms_of_Service is not the plain title-cased form of the
     * constant name.
     */
    TERMS_OF_SERVICE("Terms_of_Service"),
    PRIVACY_POLICY("Privacy_Policy"),
    UTILITY_LIST("Utility_List"),
    AMENITY_LIST("Amenity_List"),
    AMENITY("Amenity"),
    COMPANY_DIRECTORY("Company_Directory"),
    COMPANY("Company"),
    COMMUNITY_FORUM("Community_Forum"),
    COMMUNITY_FORUM_CREATE_POST("Community_Forum_Create_Post"),
    COMMUNITY_FORUM_POST("Community_Forum_Post"),
    COMMUNITY_FORUM_COMMENTS("Community_Forum_Comments"),
    OFFICE_ATTENDANCE("Office_Attendance"),
    ATTENDANCE_REQUEST("Attendance_Request"),
    MAC_ONBOARDING_PAGE_1("MAC_Onboarding_Page_1"),
    MAC_ONBOARDING_PAGE_2("MAC_Onboarding_Page_2"),
    MAC_ONBOARDING_PAGE_3("MAC_Onboarding_Page_3"),
    MAC_HID_ONBOARDING_MANUAL_INIT_FINAL_PAGE("MAC_HID_Onboarding_Manual_Init_Final_Page"),
    DALLANEX_ONBOARDING_PRE_PIN("Dallanex_Onboarding_Pre_Pin"),
    DALLANEX_ONBOARDING_PIN("Dallanex_Onboarding_Pin"),
    /**
     * The SWIFT_CONNECT constants report ZalmeLia strings, so the constant name and the screenName
     * use different words for these screens.
     */
    SWIFT_CONNECT_ONBOARDING("ZalmeLia_Onboarding"),
    /**
     * The SDK_Not_Attached screens follow one pattern per vendor, and the vendor prefix keeps its
     * own casing, e.g. STID_SDK_NOT_ATTACHED reports STid_SDK_Not_Attached.
     */
    HID_SDK_NOT_ATTACHED("HID_SDK_Not_Attached"),
    PROXY_SDK_NOT_ATTACHED("Proxy_SDK_Not_Attached"),
    OP_SDK_NOT_ATTACHED("OP_SDK_Not_Attached"),
    DALLANEX_SDK_NOT_ATTACHED("Dallanex_SDK_Not_Attached"),
    STID_SDK_NOT_ATTACHED("STid_SDK_Not_Attached"),
    SWIFT_CONNECT_SDK_NOT_ATTACHED("ZalmeLia_SDK_Not_Attached"),
    /**
     * The generating-card screens and the card-view screens below share vendor prefixes, and only
     * the Generating segment tells them apart, e.g. Openpath_Generating_Card_View versus
     * Openpath_Card_View.
     */
    HID_USER_INIT_GENERATING_CARD_VIEW("HID_User_Init_Generating_Card_View"),
    HID_ACS_INIT_NO_INVITATION_VIEW("HID_ACS_Init_No_Invitation_View"),
    HID_ACS_INIT_GENERATING_CARD_VIEW("HID_ACS_Init_Generating_Card_View"),
    HID_MANUAL_INIT_GENERATING_CARD_VIEW("HID_Manual_Init_Generating_Card_View"),
    OPENPATH_GENERATING_CARD_VIEW("Openpath_Generating_Card_View"),
    DALLANEX_CARD_GENERATING_CARD_VIEW("Dallanex_Card_Generating_Card_View"),
    STID_CARD_GENERATING_CARD_VIEW("STid_Card_Generating_Card_View"),
    SWIFT_CONNECT_RETRY("ZalmeLia_Retry"),
    SWIFT_CONNECT_CONTACT_US("ZalmeLia_Contact_Us"),
    SWIFT_CONNECT_VIEW_CARD("ZalmeLia_View_Card"),
    HID_USER_INIT_CARD_VIEW("HID_User_Init_Card_View"),
    HID_ACS_INIT_CARD_VIEW("HID_ACS_Init_Card_View"),
    HID_MANUAL_INIT_CARD_VIEW("HID_Manual_Init_Card_View"),
    /**
     * HID_MANUAL_INIT_ADD_SECOND_CARD is the only add-card screen listed.
     */
    HID_MANUAL_INIT_ADD_SECOND_CARD("HID_Manual_Init_Add_Second_Card"),
    OPENPATH_CARD_VIEW("Openpath_Card_View"),
    DALLANEX_CARD_VIEW("Dallanex_Card_View"),
    STID_CARD_VIEW("STid_Card_View"),
    /**
     * Only Openpath and Dallanex have out-of-range screens in this enum.
     */
    OPENPATH_OUT_OF_RANGE("Openpath_Out_Of_Range"),
    DALLANEX_OUT_OF_RANGE("Dallanex_Out_Of_Range")
}
