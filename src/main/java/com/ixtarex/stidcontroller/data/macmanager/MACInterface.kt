/*
 * Declares a controller contract whose calls report their results as RxJava Singles, except
 * isOpenpathController, isHardwareCompatible and onDestroy, which return directly. StidController
 * implements the MACInterface from com.brilatix.macmanager.data, not this one.
 */
package com.ixtarex.stidcontroller.data.macmanager

import com.ixtarex.stidcontroller.entities.shared.MACResponse

import io.reactivex.Single

interface MACInterface {
    fun generateDeviceSetupCode() : Single<MACResponse>
    fun startup(callback: () -> Unit, macListener: MACResponseListener): Single<MACResponse>
    fun submitSetupCode(invitationCode: String?): Single<MACResponse>
    fun getLog(callback: () -> Unit): Single<MACResponse>
    fun syncDevice(): Single<MACResponse>
    fun startUITakeover(): Single<MACResponse>
    fun getActiveCredentials(): Single<List<MACResponse>>
    fun isOpenpathController(): Boolean
    fun openDoor(doorId: String?): Single<MACResponse>
    fun setStarted(started: Boolean): Single<MACResponse>
    fun onDestroy()
    fun markDeviceAsSetup(): Single<MACResponse>
    fun isSetup(): Single<MACResponse>
    fun isHardwareCompatible(): Boolean
}
