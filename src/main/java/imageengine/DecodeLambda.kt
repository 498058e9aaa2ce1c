/*
 * Wraps the coil engine's decode step as a suspend function of a CoroutineScope, reading the fetch
 * result, registry and options from shared ObjectRef holders.
 */
package imageengine

import coil.ComponentRegistry
import coil.EventListener
import coil.fetch.FetchResult
import coil.fetch.SourceResult
import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import coil.request.Options
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class DecodeLambda(
    private val engine: EngineInterceptor,
    private val fetchResultRef: Ref.ObjectRef<FetchResult>,
    private val registryRef: Ref.ObjectRef<ComponentRegistry>,
    private val request: ImageRequest,
    private val data: Any,
    private val optionsRef: Ref.ObjectRef<Options>,
    private val listener: EventListener,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The refs are read when this runs, not when it is built, so later assignments are seen. A
     * fetch result that is not a SourceResult throws at the cast. The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = engine.decode(
        fetchResultRef.element as SourceResult,
        registryRef.element,
        request,
        data,
        optionsRef.element,
        listener,
    )
}
