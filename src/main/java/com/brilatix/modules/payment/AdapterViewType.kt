package com.brilatix.modules.payment

/**
 * Row kinds of the payments list; type is the RecyclerView view type.
 */
enum class AdapterViewType(val type: Int) {
    ADD_NEW(0),
    CARD(1),
    MOBILE_PAYMENT(2)
}
