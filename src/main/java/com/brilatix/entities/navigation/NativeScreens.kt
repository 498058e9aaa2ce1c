/*
 * Maps screen-name strings to a fixed set of native screens. Each constant's screenName is spelled
 * exactly like its constant name.
 */
package com.brilatix.entities.navigation

enum class NativeScreens(val screenName: String) {
	AMENITIES("AMENITIES"),
	COMPANIES("COMPANIES"),
	COMMUNITY_FORUM("COMMUNITY_FORUM"),
	OFFICE_CAPACITY("OFFICE_CAPACITY"),
	LIVESAFE("LIVESAFE"),
	CONCIERGE("CONCIERGE"),
	ORDER_AHEAD("ORDER_AHEAD"),
	SECONDARY_CONTENT("SECONDARY_CONTENT");

	companion object {
		/**
		 * Matching is exact and case-sensitive. A null or unknown name returns null instead of
		 * throwing, as valueOf would.
		 */
		fun forScreenName(type: String?): NativeScreens? = when (type) {
			AMENITIES.screenName -> AMENITIES
			COMPANIES.screenName -> COMPANIES
			COMMUNITY_FORUM.screenName -> COMMUNITY_FORUM
			OFFICE_CAPACITY.screenName -> OFFICE_CAPACITY
			LIVESAFE.screenName -> LIVESAFE
			CONCIERGE.screenName -> CONCIERGE
			ORDER_AHEAD.screenName -> ORDER_AHEAD
			SECONDARY_CONTENT.screenName -> SECONDARY_CONTENT
			else -> null
		}
	}
}
