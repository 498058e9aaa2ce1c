@file:JvmName("SCMobileAccessPresenterKt")

package com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter

/**
 * Fixed description handed to startZalmeLiaClient.
 */
const val APP_DESCRIPTION = "test app description"
