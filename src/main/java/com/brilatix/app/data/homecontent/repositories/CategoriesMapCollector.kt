package com.brilatix.app.data.homecontent.repositories

import com.brilatix.app.data.homecontent.entities.CategoryData
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status

import kotlinx.coroutines.flow.FlowCollector

class CategoriesMapCollector(
    private val collector: FlowCollector<Resource<List<Any>?>>
) : FlowCollector<Resource<List<CategoryData>?>> {
    override suspend fun emit(value: Resource<List<CategoryData>?>) {
        val mappedResource: Resource<List<Any>?> = when (value.status) {
            Status.LOADING -> {
                Resource.loading(
                    emptyList(),
                    value.error
                )
            }
            Status.ERROR -> {
                // A NoSuchElementException counts as no categories rather than a failure, so
                // downstream gets an empty success with the error still attached.
                if (value.error is NoSuchElementException) {
                    Resource.success(
                        emptyList(),
                        value.error
                    )
                } else {
                    Resource.error(value.error,
                        value.data?.map { it.toDomainEntity() })
                }
            }
            Status.SUCCESS -> {
                Resource.success(
                    value.data?.map { it.toDomainEntity() },
                    value.error
                )
            }
        }
        collector.emit(mappedResource)
    }
}
