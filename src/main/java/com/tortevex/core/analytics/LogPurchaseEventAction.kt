/*
 * Function object holding one purchase's SKU, price in micros and currency code, passed to the
 * purchase hook of any sink it is invoked with.
 */
package com.tortevex.core.analytics

internal class LogPurchaseEventAction(
    private val sku: String,
    private val priceAmountMicros: Long,
    private val currencyCode: String
) : (AnalyticsSink) -> Unit {
    override fun invoke(it: AnalyticsSink) = it.logPurchaseEvent(sku, priceAmountMicros, currencyCode)
}
