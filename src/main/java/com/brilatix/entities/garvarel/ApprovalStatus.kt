/*
 * Maps an office approval status, given by name or numeric id, to one of three fixed values; null
 * or unmatched input yields null.
 */
package com.brilatix.entities.garvarel

enum class ApprovalStatus(val statusName: String, val statusId: Int) {
    Pending("Pending", 1),
    Approved("Approved", 2),
    Denied("Denied", 3);

    companion object {
        // Matches by name first and falls back to the id.
        fun forOfficeApprovalStatusEntity(status: OfficeApprovalStatusEntity?): ApprovalStatus? {
            // A null status makes both lookups receive null and return null; a known name wins
            // even when the id points elsewhere.
            return forStatusName(status?.name) ?: forStatusId(status?.id)
        }

        fun forStatusId(statusId: Int?): ApprovalStatus? {
            return when(statusId) {
                Pending.statusId -> Pending
                Approved.statusId -> Approved
                Denied.statusId -> Denied
                else -> null
            }
        }

        /**
         * Matching is exact and case-sensitive, so "pending" returns null.
         */
        fun forStatusName(statusName: String?): ApprovalStatus? {
            return when(statusName) {
                Pending.statusName -> Pending
                Approved.statusName -> Approved
                Denied.statusName -> Denied
                else -> null
            }
        }
    }
}
