/*
 * Wires the home-content data layer for Dagger with five interface-to-Impl bindings, one network
 * service and one database that supplies six DAOs. The network service is built from an OkHttp
 * client carrying seven interceptors and four custom Moshi adapters, and the result is cast to
 * HomeScreenContentApiService. Every provider in the companion is @Singleton. As a result, each
 * DAO comes from the one database instance the component holds, and all repositories that inject
 * these DAOs share it.
 */
package com.brilatix.app.data.homecontent.di

import android.content.Context
import android.support.v4.media.h_2
import androidx.concurrent.futures.c_2
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase
import com.brilatix.app.data.homecontent.database.dao.EventsDao
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao
import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao
import com.brilatix.app.data.homecontent.entities.ClaimableStatusMoshiAdapter
import com.brilatix.app.data.homecontent.entities.CtaTypeMoshiAdapter
import com.brilatix.app.data.homecontent.entities.HomeContentTypeMoshiAdapter
import com.brilatix.app.data.homecontent.repositories.EventsRepositoryImpl
import com.brilatix.app.data.homecontent.repositories.HomeScreenContentRepositoryImpl
import com.brilatix.app.data.homecontent.repositories.PromotedContentRepositoryImpl
import com.brilatix.app.data.homecontent.repositories.UniversalContentRepositoryImpl
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService
import com.brilatix.app.data.navigation.entities.NavigationTypeMoshiAdapter
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.app.interceptors.BaseUrlInterceptor
import com.brilatix.app.interceptors.ContentTypeAudienceHeaderInterceptor
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor
import com.brilatix.app.interceptors.LanguageParameterInterceptor
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.services.EventsRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.PromotedContentRepository
import com.brilatix.services.UniversalContentRepository
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProvider
import com.brilatix.utils.homescreenconfigprovider.HomeScreenConfigProviderImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import helpers.RetrofitBuilders
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
abstract class HomeScreenContentModule {

    @Binds
    @Singleton
    abstract fun bindEventsRepository(repository: EventsRepositoryImpl): EventsRepository

    @Binds
    @Singleton
    abstract fun bindHomeScreenConfigProvider(provider: HomeScreenConfigProviderImpl): HomeScreenConfigProvider

    @Binds
    abstract fun bindHomeScreenContentRepository(repository: HomeScreenContentRepositoryImpl): HomeScreenContentRepository

    @Binds
    @Singleton
    abstract fun bindPromotedContentRepository(repository: PromotedContentRepositoryImpl): PromotedContentRepository

    @Binds
    @Singleton
    abstract fun bindUniversalContentRepository(repository: UniversalContentRepositoryImpl): UniversalContentRepository

    companion object {
        /**
         * Dagger supplies every interceptor argument from other bindings in the graph. Adding an
         * interceptor means adding both a parameter here and an entry in additionalInterceptors.
         */
        @Provides
        @Singleton
        fun provideApiService(
            baseUrlInterceptor: BaseUrlInterceptor,
            authHeaderInterceptor: AuthHeaderInterceptor,
            universalHeaderInterceptor: HqoUniversalHeaderInterceptor,
            contentTypeAudienceHeaderInterceptor: ContentTypeAudienceHeaderInterceptor,
            languageParameterInterceptor: LanguageParameterInterceptor,
            chuckerInterceptor: ChuckerInterceptor,
        ): HomeScreenContentApiService {
            // The name refers to a singleton object or companion rather than a new instance; both
            // the logging interceptor and the OkHttp client below come from it.
            val factory = APIServiceFactory

            // Custom Moshi adapters handed to service creation; a new payload type that needs its
            // own JSON mapping must be added to this list.
            val moshiAdapters = listOf(
                CtaTypeMoshiAdapter(),
                ClaimableStatusMoshiAdapter(),
                HomeContentTypeMoshiAdapter(),
                NavigationTypeMoshiAdapter(),
            )

            // Typed as List<Interceptor> so that the different interceptor classes share one
            // element type. This order is the order in which they reach makeOkHttpClient, with
            // chucker last before the logging interceptor.
            val additionalInterceptors = listOf<Interceptor>(
                baseUrlInterceptor,
                authHeaderInterceptor,
                languageParameterInterceptor,
                universalHeaderInterceptor,
                contentTypeAudienceHeaderInterceptor,
                chuckerInterceptor,
            )

            val loggingInterceptor = factory.makeLoggingInterceptor(false)

            // The logging interceptor is appended after all other interceptors
            return c_2.createService(
                factory,
                moshiAdapters,
                h_2.configureBuilder(
                    RetrofitBuilders.withBaseUrl(
                        "https://www.app.example",
                        factory.makeOkHttpClient(listOf(*additionalInterceptors.toTypedArray(), loggingInterceptor)),
                    ),
                ),
                HomeScreenContentApiService::class.java,
            ) as HomeScreenContentApiService
        }

        @Provides
        @Singleton
        fun provideDataBase(context: Context): HomeScreenContentDatabase = HomeScreenContentDatabase.getInstance(context)

        @Provides
        @Singleton
        fun provideEventsDao(dataBase: HomeScreenContentDatabase): EventsDao = dataBase.eventsDao()

        @Provides
        @Singleton
        fun provideHomeContentDao(dataBase: HomeScreenContentDatabase): HomeContentDao = dataBase.homeContentDao()

        @Provides
        @Singleton
        fun provideHomePromotedContentDao(dataBase: HomeScreenContentDatabase): HomePromotedContentDao = dataBase.homePromotedContentDao()

        @Provides
        @Singleton
        fun provideHomeScreenContentDao(dataBase: HomeScreenContentDatabase): HomeScreenContentDao = dataBase.homeScreenContentDao()

        /**
         * SanitizedTagDao lives in the richtext package but is served by this home-content
         * database. Rich-text code that injects it therefore works on this database's tables.
         */
        @Provides
        @Singleton
        fun provideSanitizedTagDao(dataBase: HomeScreenContentDatabase): SanitizedTagDao = dataBase.sanitizedTagDao()

        @Provides
        @Singleton
        fun provideUniversalContentDao(dataBase: HomeScreenContentDatabase): UniversalContentDao = dataBase.universalContentDao()
    }
}
