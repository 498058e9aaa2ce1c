/*
 * Lists the navigation kinds, each with its wire name. It looks a kind up from a string and maps
 * each one to the domain enum value of the same name.
 */
package com.brilatix.app.data.navigation.entities

import com.brilatix.entities.navigation.NavigationTypeEntity

enum class NavigationType(val type: String) {
    NATIVE_SCREEN("NATIVE_SCREEN"),
    NATIVE_LINK("NATIVE_LINK"),
    WEBVIEW("WEBVIEW"),
    EXTERNAL_DEEPLINK("EXTERNAL_DEEPLINK"),
    SAML("SAML");

    companion object {
        /**
         * Matching is exact and case-sensitive; null or any unknown string returns null instead of
         * throwing, so "webview" gives null.
         */
        fun forTypeName(type: String?) = when (type) {
            NATIVE_SCREEN.type -> NATIVE_SCREEN
            NATIVE_LINK.type -> NATIVE_LINK
            WEBVIEW.type -> WEBVIEW
            EXTERNAL_DEEPLINK.type -> EXTERNAL_DEEPLINK
            SAML.type -> SAML
            else -> null
        }
    }

    /**
     * The when is exhaustive, so a new constant fails to compile until it is mapped here.
     */
    fun toDomainEntity() = when (this) {
        NATIVE_SCREEN -> NavigationTypeEntity.NATIVE_SCREEN
        NATIVE_LINK -> NavigationTypeEntity.NATIVE_LINK
        WEBVIEW -> NavigationTypeEntity.WEBVIEW
        EXTERNAL_DEEPLINK -> NavigationTypeEntity.EXTERNAL_DEEPLINK
        SAML -> NavigationTypeEntity.SAML
    }
}
