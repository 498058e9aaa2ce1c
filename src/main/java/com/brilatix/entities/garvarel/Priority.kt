/*
 * Fixed set of three priority levels, each pairing a display name with a numeric id, plus lookups
 * by name, by id or from an OfficePriorityEntity, each returning null when nothing matches.
 */
package com.brilatix.entities.garvarel

enum class Priority(val priorityName: String, val priorityId: Int) {
    Low("Low", 1),
    Medium("Medium", 2),
    High("High", 3);

    companion object {
        /**
         * The name is tried first and the id only as a fallback: an entity named "High" with id 1
         * gives High, and a null entity gives null.
         */
        fun forOfficePriorityEntity(officePriorityEntity: OfficePriorityEntity?): Priority? {
            return (Priority.forPriorityName(officePriorityEntity?.name) ?: Priority.forPriorityId(officePriorityEntity?.id))
        }

        fun forPriorityId(priorityId: Int?): Priority? {
            return when (priorityId) {
                Low.priorityId -> Low
                Medium.priorityId -> Medium
                High.priorityId -> High
                else -> null
            }
        }

        /**
         * Matching is exact and case-sensitive, so "low" returns null.
         */
        fun forPriorityName(priorityName: String?): Priority? {
            return when (priorityName) {
                Low.priorityName -> Low
                Medium.priorityName -> Medium
                High.priorityName -> High
                else -> null
            }
        }
    }
}
