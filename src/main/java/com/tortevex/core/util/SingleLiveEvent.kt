package com.tortevex.core.util

fun SingleLiveEvent<Unit>.call() {
    value = Unit
}
