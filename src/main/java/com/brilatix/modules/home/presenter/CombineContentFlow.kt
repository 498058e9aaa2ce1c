// combineInternal is published but internal to kotlinx.coroutines, hence the suppression; on the
// file, so it covers the import too.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brilatix.modules.home.presenter

import com.brilatix.modules.home.contract.HomeScreenContentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CombineContentFlow(
    private val flows: Array<Flow<*>>,
    private val contentData: HomeScreenContentData
) : Flow<HomeScreenContentData> {

    /**
     * Each collection builds its own transform, so separate collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<HomeScreenContentData>) {
        val transform = CombineContentTransform(contentData)
        // Runs only after every flow has emitted once, then re-emits on each change with the
        // latest value of all flows.
        collector.combineInternal(
            flows,
            ValueArrayFactory(flows),
        ) { flowValues ->
            transform.invoke(this, flowValues)
        }
    }
}
