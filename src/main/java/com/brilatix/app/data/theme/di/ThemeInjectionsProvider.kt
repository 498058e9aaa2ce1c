package com.brilatix.app.data.theme.di

import com.brilatix.services.ThemeRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the theme binding from the
 * application graph.
 */
interface ThemeInjectionsProvider {
    fun themeRepository(): ThemeRepository
}
