/*
 * Holds the IO, default and main coroutine dispatchers as one injectable value.
 */
package com.tortevex.core.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

data class DispatchersProvider(val io: CoroutineDispatcher, val default: CoroutineDispatcher, val main: CoroutineDispatcher)
