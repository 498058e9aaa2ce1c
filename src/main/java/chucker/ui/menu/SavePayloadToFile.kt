package chucker.ui.menu

import android.net.Uri
import android.widget.Toast
import com.chuckerteam.chucker.R
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment

// Writes the current payload to the chosen document and reports the outcome
suspend fun TransactionPayloadFragment.savePayloadToFile(uri: Uri, transaction: HttpTransaction) {
    // The boolean only chooses the message; a failed save gets no retry or cleanup.
    val isSaved = saveToFile(payloadType, uri, transaction)
    val messageRes = if (isSaved) R.string.chucker_file_saved else R.string.chucker_file_not_saved
    Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
}
