/*
 * Carries a building UUID together with limit and offset values for a home content request.
 */
package com.brilatix.app.data.homecontent.entities

data class HomeScreenContentRequest(
        val buildingUuid: String,
        val limit: Int,
        val offset: Int)
