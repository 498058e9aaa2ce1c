/*
 * Dagger module that supplies a shared dispatcher set and a coroutine scope, each under its own
 * qualifier annotation.
 */
package com.brilatix.core.data.repository.coroutines

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
abstract class CoroutinesModule {

    companion object {

        /**
         * This is singleton-scoped, so every injection shares one holder that maps io, main and
         * default to the standard Dispatchers.
         */
        @Provides
        @Singleton
        @DefaultDispatchersProvider
        fun provideCoroutineDispatchers(): DispatchersProvider = object : DispatchersProvider {
            override val io: CoroutineDispatcher = Dispatchers.IO
            override val main: CoroutineDispatcher = Dispatchers.Main
            override val default: CoroutineDispatcher = Dispatchers.Default
        }

        /**
         * This is not scoped, so each injection builds a new scope on IO; SupervisorJob stops one
         * failed child from cancelling its siblings.
         */
        @Provides
        @DefaultCoroutineScope
        fun provideCoroutineScope(): CoroutineScope =
            CoroutineScope(Dispatchers.IO + SupervisorJob() + CoExceptionHandler())
    }

}
