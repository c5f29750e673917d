/*
 * Declares a conversion contract whose convert may suspend, for use from coroutines.
 */
package com.tortevex.core.converter

interface SuspendConverter<F, T> {
    suspend fun convert(from: F): T
}
