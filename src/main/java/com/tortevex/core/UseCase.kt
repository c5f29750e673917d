/*
 * Use case base; calling the instance runs the protected execute with params.
 */
package com.tortevex.core

abstract class UseCase<PARAMS, DATA> {
    operator fun invoke(params: PARAMS) = execute(params)

    protected abstract fun execute(params: PARAMS): DATA
}
