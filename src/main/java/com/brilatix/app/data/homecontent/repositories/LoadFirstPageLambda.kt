package com.brilatix.app.data.homecontent.repositories

/**
 * Loads the page four past the given one; the key is passed through unchanged.
 */
class LoadFirstPageLambda (private val repository: BaseHomeScreenContentRepositoryImpl, private val key: String, private val page: Int){
    suspend operator fun invoke() = repository.loadFirstHomeScreenContent(key, page + 4)
}
