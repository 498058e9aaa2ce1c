package com.brilatix.modules.home.contract

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.brilatix.R

/**
 * Outcome of a home cache refresh as shown by the cache banner: the localized text key, the icon
 * and the banner colour.
 */
enum class UpdateCachedDataStatus(
    val textKey: String,
    @DrawableRes val iconResId: Int,
    @ColorRes val colorResId: Int
) {
    SUCCESS("cache_banner_success", R.drawable.ic_card_action_done_mark, R.color.cache_banner_success),
    ERROR("cache_banner_error", R.drawable.ic_close_error, R.color.cache_banner_error),
    WARNING("cache_banner_warning", R.drawable.ic_attention_blue, R.color.cache_banner_warning),
    INFO("cache_banner_info", R.drawable.ic_attention_blue, R.color.cache_banner_info)
}
