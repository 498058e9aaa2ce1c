/*
 * Serializable wrapper around one non-null permission string.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import java.io.Serializable

data class PermissionEntity(val permission: String): Serializable
