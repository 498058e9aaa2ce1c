package com.brilatix.core.data.repository.coroutines

interface CoRemoteResourceBinder<QueryType, ResultType> : CoResourceBinder<QueryType, ResultType>
