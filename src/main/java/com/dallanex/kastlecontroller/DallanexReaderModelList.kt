package com.dallanex.kastlecontroller

import java.io.Serializable

/**
 * The readers saved as JSON under "dallanex_reader_model_list".
 */
data class DallanexReaderModelList(
    var readerModelList: ArrayList<DallanexReaderModel>?
) : Serializable
