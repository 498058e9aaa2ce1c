/*
 * Holds an agreement policy's id, text, required flag and type, Serializable so it can travel
 * inside OfficeAgreementEntity.
 */
package com.brilatix.entities.garvarel

import java.io.Serializable

data class OfficeAgreementPolicyEntity(
    val uuid: String?,
    val description: String?,
    val isRequired: Boolean?,
    val type: String?
) : Serializable
