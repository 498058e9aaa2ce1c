package com.brilatix.core.entities.farm

/**
 * The selected farm (server environment) as saved under "selected_farm"; url is its API base URL.
 */
data class DefaultFarmEntity(
    val url: String?
)
