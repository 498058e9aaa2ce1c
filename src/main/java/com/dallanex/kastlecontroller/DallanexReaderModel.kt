/*
 * Holds one reader's identity, mode, zone, signal strength and door state as a Serializable data
 * class with nullable, mutable fields.
 */
package com.dallanex.kastlecontroller

import java.io.Serializable

/**
 * Equality, hashing and copy cover all fourteen fields.
 */
data class DallanexReaderModel(
    var readerId: Int?,
    var readerModeOfOperation: Int?,
    var readerZone: Int?,
    var readerRSSI: Int?,
    var description: String?,
    var isNCBLEIntentRequired: Boolean?,
    var isDoorOpened: Boolean?,
    var doorOpenTime: Long?,
    var isReaderTappingEnabled: Boolean?,
    var readerTypeString: String?,
    var readerType: Int?,
    var deviceType: String?,
    var readerModeOfOperationString: String?,
    var identifier: String?
) : Serializable
