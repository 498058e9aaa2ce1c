/*
 * Contract for loading the home content configuration as a domain entity, possibly null, from a
 * suspending call.
 */
package com.brilatix.utils.homescreenconfigprovider

import com.brilatix.entities.homecontent.config.HomeContentConfigEntity

interface HomeScreenConfigProvider {

    suspend fun loadConfig() : HomeContentConfigEntity?
}
