package com.brilatix.miniappsdk.modules.payment.adapter

enum class AdapterViewType(val type: Int) {
    CARD(0),
    MOBILE_PAYMENT(1)
}
