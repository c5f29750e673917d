/*
 * Suspending use case with no input; invoke() forwards Unit to execute.
 */
package com.tortevex.core

interface NoParamsSuspendUseCase<DATA> : SuspendUseCase<Unit, DATA> {
    suspend operator fun invoke() = invoke(Unit)
}
