package com.brilatix.core.di

interface ContactUsFlowListener {
    fun sendRequest()
}
