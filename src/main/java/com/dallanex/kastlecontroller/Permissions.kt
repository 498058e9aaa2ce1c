package com.dallanex.kastlecontroller

import java.io.Serializable

/**
 * The permissions the SDK still needs, saved as JSON under "permission_list".
 */
data class Permissions(
    var permissions: List<Permission>?
) : Serializable {
    data class Permission(var permission: String) : Serializable
}
