/*
 * Describes an office agreement with optional link and policy details, and converts it to the
 * data-layer OfficeAgreement.
 */
package com.brilatix.entities.garvarel

import com.brilatix.app.data.garvarel.entities.OfficeAgreement

import java.io.Serializable

data class OfficeAgreementEntity(
    val uuid: String?,
    val description: String?,
    val isRequired: Boolean?,
    val type: String?,
    val urlPlaceholder: String? = null,
    val urlText: String? = null,
    val url: String? = null,
    val agreementPolicyDetails: OfficeAgreementPolicyEntity? = null
) : Serializable {

    /**
     * Only the first four fields are carried over; the URL fields and the policy details are
     * dropped.
     */
    fun toDataEntity() = OfficeAgreement(
            uuid,
            description,
            isRequired,
            type
    )
}
