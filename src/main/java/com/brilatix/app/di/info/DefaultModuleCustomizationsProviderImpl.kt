/*
 * Reports fixed customization settings for the app module by comparing the constant MODULE_NAME
 * with a whitelabel module name and a custom-terms module name. Every getter works these out again
 * from constants on each read, so the answers cannot change while the app runs. With the current
 * name none of the checks match, so every whitelabel and custom-terms flag is false. The splash
 * delay is then 500 ms and the GIF URL is empty. The Salesforce URL and the support email are
 * fixed values that do not depend on the module name.
 */
package com.brilatix.app.di.info

import android.content.Context
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import java.util.Locale
import javax.inject.Inject

class DefaultModuleCustomizationsProviderImpl @Inject constructor(
    context: Context
): DefaultModuleCustomizationsProvider {

    companion object {
        private const val MODULE_NAME = "grandnash"
        private const val WHITELABEL_MODULE = "VORNADO"
        private const val CUSTOM_TOS_MODULE = "HPP"
        private const val CUSTOM_SPLASH_GIF_URL = "https://cdn.example/assets/whitelabel/custom/video/splash.gif"
    }

    override val moduleName: String
        get() {
            return MODULE_NAME
        }

    override val hasCustomSplash: Boolean
        get() {
            // This is an exact match after uppercasing, so "grandnash" becomes "GRANDNASH", which
            // is not equal to "VORNADO", and the result is false.
            return MODULE_NAME.uppercase(Locale.getDefault()) == WHITELABEL_MODULE
        }

    override val getSplashDelay: Long
        get() {
            // This uses the same exact-match test as hasCustomSplash: 2800 ms for the whitelabel
            // module and 500 ms otherwise, so the current module gets 500.
            return if (MODULE_NAME.uppercase(Locale.getDefault()) == WHITELABEL_MODULE) {
                2800L
            } else {
                500L
            }
        }

    override val getCustomSplashGifUrl: String
        get() {
            // An empty string means there is no custom GIF; only the whitelabel module receives
            // the URL.
            return if (MODULE_NAME.uppercase(Locale.getDefault()) == WHITELABEL_MODULE) {
                CUSTOM_SPLASH_GIF_URL
            } else {
                ""
            }
        }

    override val hasCustomZendeskEmail: Boolean
        get() {
            // Unlike the splash getters, this check looks for the text anywhere in the name and
            // ignores case, so any module name that contains "vornado" matches, not only that
            // exact name.
            return MODULE_NAME.contains(WHITELABEL_MODULE, true)
        }

    override val useSalesforce: Boolean
        get() {
            return true
        }

    override val salesforceUrl: String
        get() {
            return "https://helpdesk.example/webview/help-desk"
        }

    override val getSupportEmail: String
        get() {
            return "appsupport@support.example"
        }

    override val hasCustomDataRequest: Boolean
        get() {
            return MODULE_NAME.contains(WHITELABEL_MODULE, true)
        }

    override val hasCustomSignup: Boolean
        get() {
            return MODULE_NAME.contains(WHITELABEL_MODULE, true)
        }

    override val hasCustomToS: Boolean
        get() {
            // This uses the same case-insensitive search, but for the custom-terms module name;
            // "grandnash" does not contain "hpp", so the result is false.
            return MODULE_NAME.contains(CUSTOM_TOS_MODULE, true)
        }

    override val hasCustomShowLiveSafeSecondary: Boolean
        get() {
            return MODULE_NAME.contains(WHITELABEL_MODULE, true)
        }

}
