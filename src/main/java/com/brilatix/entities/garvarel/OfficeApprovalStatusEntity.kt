/*
 * Serializable value holding an approval status's id, uuid, description and name, all nullable,
 * which toDataEntity copies into an OfficeApprovalStatus.
 */
package com.brilatix.entities.garvarel

import com.brilatix.app.data.garvarel.entities.OfficeApprovalStatus
import java.io.Serializable

data class OfficeApprovalStatusEntity(val id: Int?,
                                      val uuid: String?,
                                      val description: String?,
                                      val name: String?): Serializable {
    /**
     * Passes the four values by position, so their order must match OfficeApprovalStatus's
     * constructor.
     */
    fun toDataEntity(): OfficeApprovalStatus {
        return OfficeApprovalStatus(id, uuid, description, name)
    }
}
