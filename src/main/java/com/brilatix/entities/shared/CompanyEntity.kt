/*
 * Serializable company record that converts itself into the data-layer Company model.
 */
package com.brilatix.entities.shared

import com.brilatix.app.data.shared.entities.Company
import java.io.Serializable

data class CompanyEntity(
    val id: Long,
    val name: String?,
    val typename: String?,
    val uuid: String?
) : Serializable {
    /**
     * Renames id to companyId; name, typename and uuid pass through unchanged.
     */
    fun toDataEntity(): Company {
        return Company(
            companyId = this.id,
            name = this.name,
            typename = this.typename,
            uuid = this.uuid
        )
    }
}
