package com.brilatix.mobileaccess.modules.dallanex

/**
 * Reader states the Dallanex card view draws.
 */
enum class DallanexReaderState {
    NONE,
    PRESENCE,
    ACTION,
    FAST_SCAN,
    SURE_SHOT,
    UNLOCKED,
    ORANGE,
}
