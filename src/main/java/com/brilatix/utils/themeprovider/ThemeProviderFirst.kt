package com.brilatix.utils.themeprovider

const val INDUSTRY_CITY = "INDUSTRYCITY"
/**
 * Template name that selects ThemeProviderFirst in the factory.
 */
const val THEME_1 = "Theme_1"
