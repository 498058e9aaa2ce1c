/*
 * Carries nullable user fields, including roles and a company, and maps them into the data-layer
 * InitDataResponseUser; nested entities convert through their own toDataEntity methods.
 */
package com.brilatix.entities.webidentity

import com.brilatix.app.data.webidentity.entities.InitDataResponseUser
import com.brilatix.entities.auth.RoleEntity
import java.io.Serializable

data class InitDataResponseUserEntity(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val uuid: String?,
    val id: Long?,
    val companyUuid: String?,
    val test: Int?,
    val roles: List<RoleEntity>?,
    val company: InitDataResponseCompanyEntity?
) : Serializable {
    /**
     * Roles are converted one by one in list order. A null roles list or company gives null, while
     * an empty roles list gives an empty list.
     */
    fun toDataEntity(): InitDataResponseUser =
        InitDataResponseUser(
            firstName = firstName,
            lastName = lastName,
            email = email,
            uuid = uuid,
            id = id,
            companyUuid = companyUuid,
            test = test,
            roles = roles?.map { it.toDataEntity() },
            company = company?.toDataEntity()
        )
}
