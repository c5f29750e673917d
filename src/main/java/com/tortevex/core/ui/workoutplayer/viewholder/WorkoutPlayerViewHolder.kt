/*
 * Declares the workout player views that player code reads. Each view is nullable, so a layout may
 * leave any of them out and callers must check for null before using one.
 */
package com.tortevex.core.ui.workoutplayer.viewholder

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.tortevex.core.ui.workoutplayer.timer.WorkoutTimerView

interface WorkoutPlayerViewHolder {
    val viewPager: ViewPager?
    val timerView: WorkoutTimerView?
    val btnSettings: ImageView?
    val btnClose: ImageView?
    val btnPause: ImageView?
    val btnPlay: ImageView?
    val btnStop: ImageButton?
    val toolbar: Toolbar?
    val btnList: ImageView?
    val btnNext: ImageButton?
    val txtRepsHint: TextView?
    val txtState: TextView?
}
