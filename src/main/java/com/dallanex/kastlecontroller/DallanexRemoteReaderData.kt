package com.dallanex.kastlecontroller

import java.io.Serializable

/**
 * The remote-unlock readers saved as JSON under "dallanex_remote_readers".
 */
data class DallanexRemoteReaderData(
    var remoteReaderList: List<DallanexRemoteReaderModel>?
) : Serializable
