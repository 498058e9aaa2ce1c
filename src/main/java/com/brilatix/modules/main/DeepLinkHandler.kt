/*
 * Receives the outcome of a Branch deep-link lookup, either its parameters or an error.
 */
package com.brilatix.modules.main

import io.branch.referral.BranchError
import org.json.JSONObject

interface DeepLinkHandler {
    fun onDeepLinkReceived(referringParams: JSONObject?)
    fun onDeeplinkErrorReceived(error: BranchError?)
}
