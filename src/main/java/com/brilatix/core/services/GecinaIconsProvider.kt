/*
 * Declares a lookup from an icon name to a nullable integer.
 */
package com.brilatix.core.services

interface GecinaIconsProvider {

    fun getIcon(name: String): Int?

}
