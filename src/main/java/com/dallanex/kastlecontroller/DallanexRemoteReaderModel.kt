/*
 * Serializable record of a remote reader, with nullable mutable id, designator, description, and
 * mode and type in numeric and text form.
 */
package com.dallanex.kastlecontroller

import java.io.Serializable

data class DallanexRemoteReaderModel(
    var readerId: Int?,
    var readerModeOfOperation: Int?,
    var description: String?,
    var readerDesignator: String?,
    var readerModeOfOperationString: String?,
    var readerType: Int?,
    var readerTypeString: String?
) : Serializable
