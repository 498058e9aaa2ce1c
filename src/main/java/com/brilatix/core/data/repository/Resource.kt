package com.brilatix.core.data.repository

/**
 * Data may accompany any status, so an error or loading state can still carry previously cached
 * data.
 */
data class Resource<ResultType>(
    val status: Status,
    val data: ResultType?,
    val error: Throwable?
) {

    /** True once loading is over, whether it ended in success or in error. */
    val isLoaded: Boolean get() = status != Status.LOADING

    /** The same status and error with the data transformed; null data stays null. */
    fun <R> map(transform: (ResultType) -> R): Resource<R> = Resource(status, data?.let(transform), error)

    companion object {
        fun <ResultType> success(data: ResultType?, error: Throwable? = null): Resource<ResultType> {
            return Resource(Status.SUCCESS, data, error)
        }

        /**
         * The error comes first here, unlike success and loading, which take data first.
         */
        fun <ResultType> error(error: Throwable?, data: ResultType?): Resource<ResultType> {
            return Resource(Status.ERROR, data, error)
        }

        fun <ResultType> loading(data: ResultType?, error: Throwable? = null): Resource<ResultType> {
            return Resource(Status.LOADING, data, error)
        }
    }
}
