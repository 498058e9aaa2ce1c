/*
 * Contract for starting the access SDK, checking hardware compatibility and running card
 * operations. Each card operation takes a nullable parent view and a mutable list of cards being
 * generated, and returns Unit.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import androidx.fragment.app.FragmentActivity

import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract

interface SdkManagerInterface {
    fun startUpSdk(currentActivity: FragmentActivity?, action: Unit)

    fun isHardwareCompatible() : Boolean

    fun getActiveCredentials(
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    )

    fun submitInvitationCode(
        invitationCode: String?,
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    )

    fun sdkFlow(
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    )

    fun getCardStatus(
        view: MobileAccessParentContract.View?,
        generatingCard: MutableList<CardEntity>
    )

}
