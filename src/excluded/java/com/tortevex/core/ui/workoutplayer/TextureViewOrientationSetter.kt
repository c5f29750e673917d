/*
 * A function object of type (Boolean) -> Unit. Each call is forwarded to setTextureViewOrientation
 * on the receiver, which must be a BaseWorkoutPlayerFragment.
 */
package com.tortevex.core.ui.workoutplayer

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TextureViewOrientationSetter(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, BaseWorkoutPlayerFragment::class.java,
        "setTextureViewOrientation",
        "setTextureViewOrientation(Z)V",
        0
    ), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (this.receiver as BaseWorkoutPlayerFragment<*>).setTextureViewOrientation(p1)
    }
}
