/*
 * Defers a suspending transform of one paired category until it is invoked with no arguments.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.entities.homecontent.CategoryDataEntity

class CategoryTransformLambda (private val pair: Pair<Int, CategoryDataEntity>,
                               private val transform: suspend (buildingUuid: String, categoryDataEntity: CategoryDataEntity) -> CategoryDataEntity,
private val buildingUuid: String){
    /**
     * Keeps the Int unchanged and replaces only the category.
     */
    suspend operator fun invoke() = Pair(pair.first, transform(buildingUuid, pair.second))
}
