/*
 * Shows a single exercise in a titleless dialog with its title and a playing video. newInstance
 * stores the exercise in the arguments, onCreate reads it back and onViewCreated binds it, so the
 * fragment must be created through newInstance. onStart sizes the window, and
 * showAllowingStateLoss adds the fragment with a commit that tolerates state loss.
 */
package com.tortevex.core.ui.workoutpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tortevex.core.R
import com.tortevex.core.databinding.FragmentExerciseDetailBinding
import com.tortevex.core.util.parcelable
import com.tortevex.core.util.viewbinding.viewBinding
import com.tortevex.fitify.data.entity.Exercise
import kotlin.math.min

class ExerciseDetailDialogFragment : DialogFragment() {

    private val binding by viewBinding(FragmentExerciseDetailBinding::bind)
    private var exercise: Exercise? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        exercise = args.parcelable(ARG_EXERCISE, Exercise::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature must be requested before content is added to the window.
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_exercise_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreate having read a non-null exercise from the arguments.
        binding.title.text = exercise!!.title
        binding.videoView.playExercise(exercise!!)
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()

        // 95% of the smaller screen dimension wide, and wrap content height
        val displayMetrics = resources.displayMetrics
        // On a 1080×2400 screen the width is 1080 × 0.95 = 1026 pixels.
        val dialogWidth = (min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.95f).toInt()
        dialog?.window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        // Commits even after the host's state was saved, in which case the transaction may be lost
        // on restore.
        transaction.commitAllowingStateLoss()
    }

    companion object {
        private const val ARG_EXERCISE = "exercise"

        fun newInstance(exercise: Exercise): ExerciseDetailDialogFragment {
            val fragment = ExerciseDetailDialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_EXERCISE, exercise)
            fragment.arguments = args
            return fragment
        }
    }
}
