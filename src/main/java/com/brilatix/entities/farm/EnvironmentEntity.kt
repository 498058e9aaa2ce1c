package com.brilatix.entities.farm

import java.io.Serializable

/**
 * A test environment: its API url and branch; stored as JSON under "selected_environment".
 */
data class EnvironmentEntity(
    val url: String?,
    val branch: String?
) : Serializable
