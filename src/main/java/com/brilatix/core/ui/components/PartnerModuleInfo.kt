/*
 * Describes a partner module's nullable details and opens that module from a given Context.
 */
package com.brilatix.core.ui.components

import android.content.Context

interface PartnerModuleInfo{
    val id: Long?
    val title: String?
    val description: String?
    val image: String?
    val appModuleName: String?
    val partnerLogoUrl: String?
    fun openModule(context: Context)
}
