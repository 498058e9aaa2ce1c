/*
 * Holds one shared list of partner modules, exposed as List and starting empty.
 */
package com.brilatix.core.ui.components

object PartnerModulesKit {

    val modules: List<PartnerModuleInfo> = arrayListOf<PartnerModuleInfo>()

}
