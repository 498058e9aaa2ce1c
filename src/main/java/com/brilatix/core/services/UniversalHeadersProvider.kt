package com.brilatix.core.services

interface UniversalHeadersProvider {
    fun getHeaders(): Map<String, String>
}
