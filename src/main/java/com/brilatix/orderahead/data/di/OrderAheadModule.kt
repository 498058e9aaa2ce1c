/*
 * Dagger wiring for the order-ahead data layer. It binds `OrderAheadRepositoryImpl` wherever
 * `OrderAheadRepository` is requested. It provides the API service that `APIServiceFactory` builds
 * from the debug flag, base URL, interceptors and Moshi adapters supplied by
 * `OrderAheadApiServiceInfoProvider`.
 */
package com.brilatix.orderahead.data.di

import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.orderahead.data.repositories.OrderAheadRepositoryImpl
import com.brilatix.orderahead.data.services.OrderAheadApiService
import com.brilatix.orderahead.services.OrderAheadRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class OrderAheadModule {

	@Binds
	abstract fun bindRepository(repository: OrderAheadRepositoryImpl): OrderAheadRepository

	companion object {
		/**
		 * Singleton scope keeps one API service for the life of the component that installs this
		 * module.
		 */
		@Singleton
		@Provides
		fun provideApiService(apiServiceInfoProvider: OrderAheadApiServiceInfoProvider): OrderAheadApiService =
			APIServiceFactory.run {
				makeApiService<OrderAheadApiService>(
					isDebug = apiServiceInfoProvider.isDebug,
					baseUrl = apiServiceInfoProvider.baseUrl,
					interceptors = apiServiceInfoProvider.interceptors.toList(),
					jsonAdapters = apiServiceInfoProvider.moshiAdapters)
		}
	}
}
