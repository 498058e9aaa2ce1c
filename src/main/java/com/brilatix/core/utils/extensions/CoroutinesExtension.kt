package com.brilatix.core.utils.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

fun CoroutineScope.coLaunchCoroutine(
    dispatcher: CoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(dispatcher, start, block)

@JvmName("coLaunchCoroutineIn")
fun coLaunchCoroutine(
    scope: CoroutineScope,
    dispatcher: CoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.coLaunchCoroutine(dispatcher, start, block)

fun <T> CoroutineScope.coAsyncCoroutine(
    dispatcher: CoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> = async(dispatcher, start, block)

@JvmName("coAsyncCoroutineIn")
fun <T> coAsyncCoroutine(
    scope: CoroutineScope,
    dispatcher: CoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> = scope.coAsyncCoroutine(dispatcher, start, block)

/**
 * Runs the block on the given (main) dispatcher and returns its result.
 */
suspend fun <T> CoroutineScope.coInMain(
    mainDispatcher: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T = withContext(mainDispatcher, block)

@JvmName("coInMainOf")
suspend fun <T> coInMain(
    scope: CoroutineScope,
    mainDispatcher: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T = scope.coInMain(mainDispatcher, block)

/**
 * A flow that emits the block's single result.
 */
fun <T> emitFlow(block: suspend () -> T): Flow<T> = flow { emit(block()) }
