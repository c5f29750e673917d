/*
 * Use case base whose call operator runs the subclass's parameterless execute.
 */
package com.tortevex.core

abstract class NoParamsUseCase<DATA> {
    operator fun invoke() = execute()

    protected abstract fun execute(): DATA
}
