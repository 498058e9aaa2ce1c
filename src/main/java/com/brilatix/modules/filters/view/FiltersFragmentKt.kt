/*
 * Bundle key shared by the activity's intent extra and the fragment's arguments.
 */
@file:JvmName("FiltersFragmentKt")

package com.brilatix.modules.filters.view

const val SELECTED_FILTER_CATEGORIES = "selected_filter_categories"
