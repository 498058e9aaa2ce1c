/*
 * Turns one array of latest flow values into a fresh home-screen state and emits it to the given
 * collector, starting each time from the stored contentData.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.FlexibleCardEntity
import com.brilatix.modules.home.contract.HomeScreenContentData
import kotlinx.coroutines.flow.FlowCollector

class CombineContentTransform(
    private val contentData: HomeScreenContentData
) {

    suspend operator fun invoke(collector: FlowCollector<HomeScreenContentData>, values: Array<Any?>) {
        // Positions are fixed: index 0 is the category and 1 to 6 are the cards in order, so the
        // array needs at least seven entries; other fields keep contentData's values.
        val data = contentData.copy(
            category = values[0] as Resource<CategoryInfoEntity?>,
            firstCard = values[1] as Resource<FlexibleCardEntity?>,
            secondCard = values[2] as Resource<FlexibleCardEntity?>,
            thirdCard = values[3] as Resource<FlexibleCardEntity?>,
            fourthCard = values[4] as Resource<FlexibleCardEntity?>,
            fifthCard = values[5] as Resource<FlexibleCardEntity?>,
            sixthCard = values[6] as Resource<FlexibleCardEntity?>,
        )
        collector.emit(data)
    }
}
