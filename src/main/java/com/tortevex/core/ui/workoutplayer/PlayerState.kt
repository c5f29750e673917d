package com.tortevex.core.ui.workoutplayer

/**
 * The player is in exactly one of these states; UNDEFINED covers none of the others.
 */
enum class PlayerState {
    PAUSED, // workout is paused
    GET_READY, // "get ready" screen for a new exercise
    PLAYING, // workout is playing
    CHANGE_SIDES, // screen to get notification for doing same exercise from left to right side
    UNDEFINED, // undefined state
}
