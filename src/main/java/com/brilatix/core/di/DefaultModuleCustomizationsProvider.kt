/*
 * Read-only properties for a module's name, support email, splash delay and GIF URL, Salesforce
 * URL, and flags for custom signup, terms, splash and data requests.
 */
package com.brilatix.core.di

interface DefaultModuleCustomizationsProvider {
    val hasCustomSignup: Boolean
    val hasCustomToS: Boolean
    val getSupportEmail: String
    val hasCustomZendeskEmail: Boolean
    val hasCustomDataRequest: Boolean
    val hasCustomShowLiveSafeSecondary: Boolean
    val moduleName: String
    val hasCustomSplash: Boolean
    val getSplashDelay: Long
    val getCustomSplashGifUrl: String
    val useSalesforce: Boolean
    val salesforceUrl: String
}
