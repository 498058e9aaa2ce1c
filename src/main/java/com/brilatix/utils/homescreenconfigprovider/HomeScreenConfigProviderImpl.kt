/*
 * Reads a bundled JSON asset, parses it with a fresh Moshi adapter into the data-layer config, and
 * maps that to the domain entity.
 */
package com.brilatix.utils.homescreenconfigprovider

import android.content.Context
import com.brilatix.app.data.homecontent.entities.config.HomeContentConfig
import com.brilatix.core.utils.extensions.loadStringFromAssets
import com.brilatix.entities.homecontent.config.HomeContentConfigEntity
import com.squareup.moshi.Moshi
import javax.inject.Inject

class HomeScreenConfigProviderImpl @Inject constructor(
    private val context: Context
) : HomeScreenConfigProvider {

    suspend override fun loadConfig(): HomeContentConfigEntity? {
        // If loading the asset yields null, the parser receives an empty string instead.
        val jsonString = context.loadStringFromAssets(CONFIG_FILE_NAME)
        val config = Moshi.Builder()
            .build()
            .adapter(HomeContentConfig::class.java)
            .fromJson(jsonString.orEmpty())
        // The non-null assertion throws when parsing yields null, so this method never returns
        // null itself.
        return config!!.toDomainEntity()
    }

    companion object {
        private const val CONFIG_FILE_NAME = "home_screen_config.json"
    }

}
