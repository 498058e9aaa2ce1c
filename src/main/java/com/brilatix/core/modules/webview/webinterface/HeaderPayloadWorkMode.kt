/*
 * Pairs each header work mode with its lowercase string form.
 */
package com.brilatix.core.modules.webview.webinterface

enum class HeaderPayloadWorkMode(val workMode: String) {
    HISTORY("history"),
    CLOSE("close");
}
