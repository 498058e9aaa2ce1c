package com.brilatix.app.data.homecontent.repositories

/**
 * Loads the next page, DEFAULT_LIMIT past the given offset; the building uuid is passed through
 * unchanged.
 */
class LoadFirstPageLambda (private val repository: BaseHomeScreenContentRepositoryImpl, private val buildingUuid: String, private val offset: Int){
    suspend operator fun invoke() = repository.loadFirstHomeScreenContent(buildingUuid, offset + BaseHomeScreenContentRepositoryImpl.DEFAULT_LIMIT)
}
