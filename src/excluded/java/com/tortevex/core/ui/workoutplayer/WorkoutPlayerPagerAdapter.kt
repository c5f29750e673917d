/*
 * Supplies the workout player pager with one page per WorkoutExercise. Each page fragment is
 * created fresh by pageFragmentCreator, which picks the type from isRest. Each page gets the
 * exercise, the instructions flag and the reps_based flag as arguments.
 */
package com.tortevex.core.ui.workoutplayer

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise

class WorkoutPlayerPagerAdapter(
    fm: FragmentManager, private val isWorkoutRepsBased: Boolean,
    private val data: List<WorkoutExercise>, private val instructionsEnabled: Boolean,
    private val pageFragmentCreator: WorkoutPlayerPageFragmentCreator
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Fragment {
        return createPage(position)
    }

    private fun createPage(position: Int): Fragment {
        val ex = data[position]

        val fragment = pageFragmentCreator.create(ex.isRest)

        val args = Bundle()
        args.putParcelable("exercise", ex)
        args.putBoolean(WorkoutPlayerPageFragment.ARG_INSTRUCTIONS_ENABLED, instructionsEnabled)
        args.putBoolean("reps_based", isWorkoutRepsBased)
        fragment.arguments = args
        return fragment
    }
}
