package com.tortevex.core.ui.workoutplayer

/**
 * Data class containing sizes of cut-out areas (from all the edges of the device)
 */
data class CutoutInsets(val left: Int, val right: Int, val top: Int, val bottom: Int)
