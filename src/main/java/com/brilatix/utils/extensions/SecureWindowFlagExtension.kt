package com.brilatix.utils.extensions

import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.activities.BaseActivity

val BaseActivity.isSecureWindowFlagRequired: Boolean
    get() =
        (application as? HqoApplication)?.let { hqoApplication ->
            hqoApplication.launchDarkly?.boolVariation("Disable-Screen-Recording", false)
                ?: hqoApplication.sharedPreferences
                    ?.getBoolean("Disable-Screen-Recording", false)
        } ?: false
