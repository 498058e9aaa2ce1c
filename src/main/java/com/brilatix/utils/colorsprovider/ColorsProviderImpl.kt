/*
 * Supplies theme colours to code that depends on ColorsProvider, resolving each one from app
 * resources through the injected Context.
 */
package com.brilatix.utils.colorsprovider

import android.content.Context
import com.brilatix.R
import com.brilatix.core.services.ColorsProvider
import javax.inject.Inject

class ColorsProviderImpl @Inject constructor(
    private val context: Context
): ColorsProvider {

    override val defaultTextColor: Int
        get() = context.getColor(R.color.default_text)
}
