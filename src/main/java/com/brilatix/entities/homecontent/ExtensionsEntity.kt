/*
 * Serializable pair of tracing and cache-control entities, converted field by field into the
 * data-layer Extension.
 */
package com.brilatix.entities.homecontent

import com.brilatix.app.data.homecontent.entities.Extension
import java.io.Serializable

data class ExtensionsEntity(
    val tracingEntity: TracingEntity?,
    val cacheControl: CacheControlEntity?
) : Serializable {
    fun toDataEntity(): Extension {
        // Each null field passes through as null instead of converting.
        return Extension(tracingEntity?.toDataEntity(), cacheControl?.toDataEntity())
    }
}
