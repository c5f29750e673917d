/*
 * Suspending use case contract; calling the instance delegates to execute.
 */
package com.tortevex.core

interface SuspendUseCase<PARAMS, DATA> {
    suspend operator fun invoke(params: PARAMS): DATA = execute(params)

    suspend fun execute(params: PARAMS): DATA
}
