/*
 * An IOException callback that flags the given disk cache as having journal errors.
 */
package cache.handlers

import coil.disk.DiskLruCache
import java.io.IOException

class CacheFailureHandler(
    private val cache: DiskLruCache,
) : (IOException) -> Unit {
    override fun invoke(e: IOException) {
        cache.hasJournalErrors = true
    }
}
