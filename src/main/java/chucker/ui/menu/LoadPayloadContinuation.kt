/*
 * Shows the loading indicator and builds payload items for the request or response side. It then
 * shows either the empty state or the filled adapter, refreshes the options menu and hides the
 * indicator.
 */
package chucker.ui.menu

import android.view.View
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment

suspend fun TransactionPayloadFragment.loadPayloadContinuation(transaction: HttpTransaction, isRequest: Boolean) {
    val binding = payloadBinding
    binding.loadingProgress.visibility = View.VISIBLE

    val payloadItems = processPayload(payloadType, transaction, isRequest)

    if (payloadItems.isEmpty()) {
        showEmptyState()
    } else {
        // Set to adapter
        payloadAdapter.setItems(payloadItems)
        // Show content state
        showPayloadState()
    }

    requireActivity().invalidateOptionsMenu()
    payloadBinding.loadingProgress.visibility = View.GONE
}
