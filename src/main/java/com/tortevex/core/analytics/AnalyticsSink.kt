package com.tortevex.core.analytics

abstract class AnalyticsSink {

    abstract fun logEvent(name: String, params: Map<String, Any>?)

    /**
     * Only logEvent must be implemented; every other hook is a no-op unless overridden.
     */
    open fun setUserId(id: String) = Unit

    open fun setUserProperty(name: String, value: String?) = Unit

    /**
     * Overriding this allows implementations to track common events in a way that makes sense
     * for the 3rd party service.
     */
    open fun logSignUpEvent() = Unit

    open fun logWorkoutFinishEvent() = Unit

    open fun logWorkoutAwesomeOrScheduleEvent() = Unit

    /**
     * Price is in micros: 4990000 with currencyCode means 4.99.
     */
    open fun logPurchaseEvent(sku: String, priceAmountMicros: Long, currencyCode: String) = Unit
}
