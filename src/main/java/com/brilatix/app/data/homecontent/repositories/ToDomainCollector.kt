/*
 * Lets a collector of category entities accept CategoryData lists by converting each item before
 * forwarding it.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.app.data.homecontent.entities.CategoryData
import com.brilatix.entities.homecontent.CategoryDataEntity
import kotlinx.coroutines.flow.FlowCollector

class ToDomainCollector (private val collector: FlowCollector<List<CategoryDataEntity>>) :
    FlowCollector<List<CategoryData>> {
    override suspend fun emit(value: List<CategoryData>) {
        // Order and size are kept, and an empty list is forwarded empty.
        collector.emit(value.map { it.toDomainEntity() })
    }
}
