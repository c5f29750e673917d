/*
 * Extension helpers for Kotlin flows that share a flow in a ViewModel's scope as a StateFlow or
 * SharedFlow, read a SharedFlow's replayed value, retry a failing upstream with growing delays,
 * and pair the latest values of two flows. Both sharing helpers need a ViewModel in context and
 * keep the upstream running for a short time after the last subscriber leaves. The count-limited
 * retry delegates to the predicate-based retry.
 */
package com.tortevex.core.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.ranges.coerceAtMost
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * This is in milliseconds; the upstream stays active this long after the last subscriber leaves,
 * so a brief gap in subscribers does not restart it.
 */
private const val SHARING_STOP_TIMEOUT = 5000L

context(viewModel: ViewModel)
fun <T> Flow<T>.stateInViewModel(initialValue: T): StateFlow<T> = stateIn(
    viewModel.viewModelScope,
    started = SharingStarted.WhileSubscribed(SHARING_STOP_TIMEOUT),
    initialValue
)

context(viewModel: ViewModel)
fun <T> Flow<T>.shareInViewModel(replay: Int = 0): SharedFlow<T> = shareIn(
    viewModel.viewModelScope,
    started = SharingStarted.WhileSubscribed(SHARING_STOP_TIMEOUT),
    replay
)

val <T> SharedFlow<T>.value: T?
    get() {
        // With replay 0 the cache is always empty and this is null; with replay above 1 it returns
        // the oldest cached value, not the newest.
        return replayCache.firstOrNull()
    }

fun <T> Flow<T>.retryWithExponentialBackoff(
    initialDelay: Duration = 1.seconds,
    factor: Double = 2.0,
    maxAttempt: Long = Long.MAX_VALUE,
    maxDelay: Duration = Duration.INFINITE
): Flow<T> {
    require(maxAttempt > 0) { "Expected positive amount of maxAttempt, but had $maxAttempt" }
    // retryWhen counts attempts from 0, so at most maxAttempt retries follow the first failure.
    return retryWhenWithExponentialBackoff(initialDelay, factor, maxDelay) { _, attempt -> attempt < maxAttempt }
}

fun <T> Flow<T>.retryWhenWithExponentialBackoff(
    initialDelay: Duration,
    factor: Double,
    maxDelay: Duration = Duration.INFINITE,
    predicate: suspend FlowCollector<T>.(cause: Throwable, attempt: Long) -> Boolean
): Flow<T> = flow {
    // This is declared inside the flow builder so each new collection starts again at
    // initialDelay. With the defaults the waits are 1 s, 2 s, 4 s and so on, each later wait
    // capped at maxDelay; an initialDelay above maxDelay is still waited in full the first time.
    var currentDelay = initialDelay
    emitAll(
        retryWhen { cause, attempt ->
            if (predicate(cause, attempt)) {
                delay(currentDelay)
                currentDelay *= factor
                currentDelay = currentDelay.coerceAtMost(maxDelay)
                true
            } else {
                false
            }
        }
    )
}

fun <T, R> combineToPair(
    flow: Flow<T>,
    flow2: Flow<R>
): Flow<Pair<T, R>> {
    // Emits nothing until both flows have emitted, then a pair of the latest values whenever
    // either flow emits.
    return flow.combine(flow2) { t, r -> t to r }
}
