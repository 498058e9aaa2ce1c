package com.brilatix.miniappsdk.di

import com.brilatix.miniappsdk.MiniAppProxyManager

interface MiniAppProxyInjectionsProvider {
    fun miniAppProxyManager(): MiniAppProxyManager
}
