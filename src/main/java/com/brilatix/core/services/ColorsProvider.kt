package com.brilatix.core.services

interface ColorsProvider {
    val defaultTextColor: Int
}
