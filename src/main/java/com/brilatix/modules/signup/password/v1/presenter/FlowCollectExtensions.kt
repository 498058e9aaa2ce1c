package com.brilatix.modules.signup.password.v1.presenter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * Runs the upstream of the flow (the sign-up request) on the given dispatcher.
 */
fun <T> Flow<T>.observeOnBackgroundAndSubscribeOn(dispatcher: CoroutineDispatcher): Flow<T> =
    flowOn(dispatcher)

/**
 * Hands each value to [onComplete]; a failure is logged and ends the collection without reaching it.
 */
suspend fun <T> Flow<T>.collectWithCatch(onComplete: suspend (T) -> Unit) =
    catch { Timber.e(it, "Sign-up request failed") }.collect { onComplete(it) }
