/*
 * Shows a workout preview screen: a collapsing app bar with a picture and stats, a list of rest
 * and exercise rows, and a start button. Subclasses supply the view model, whose LiveData values
 * are bound to the views in registerObservers. Renderers are registered on the shared adapter in
 * onCreate, before onViewCreated attaches that adapter to the list. Exercise clicks open a detail
 * dialog, and the start button hands off to the view model. The first item list with a highlighted
 * exercise collapses the app bar and scrolls to that row, at most once per fragment instance.
 */
package com.tortevex.core.ui.workoutpreview

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortevex.core.R
import com.tortevex.core.databinding.FragmentWorkoutPreviewBinding
import com.tortevex.core.ui.base.BaseToolbarNavFragment
import com.tortevex.core.util.isViewInitialized
import com.tortevex.core.util.setDebouncedOnClickListener
import com.tortevex.core.util.viewbinding.viewBinding
import com.tortevex.fitify.data.entity.Exercise
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mattskala.itemadapter.Item
import com.mattskala.itemadapter.ItemAdapter
import kotlin.math.abs

abstract class BaseWorkoutPreviewFragment<VM : BaseWorkoutPreviewViewModel>
    : BaseToolbarNavFragment<VM>(R.layout.fragment_workout_preview) {

    /**
     * Subclasses override this to true so onCreateMenu inflates the menu; with false, no menu
     * items are added.
     */
    protected open val hasMenu = false
    /**
     * Read only once, in onCreate, when the exercise renderer is built, so an override must
     * already return its final value at that point.
     */
    protected open val shouldShowParams = false

    override val isUpEnabled = true
    override val toolbar: Toolbar
        get() = binding.toolbar

    protected val appBarLayout: AppBarLayout
        get() = binding.appBarLayout
    protected val collapsingToolbarLayout: CollapsingToolbarLayout
        get() = binding.collapsingToolbar
    protected val recyclerView: RecyclerView
        get() = binding.recyclerView
    protected val toolbarTitle: TextView
        get() = binding.toolbarTitle

    private val binding: FragmentWorkoutPreviewBinding by viewBinding(FragmentWorkoutPreviewBinding::bind)
    /**
     * Belongs to the fragment rather than the view, so the adapter and its renderers survive view
     * recreation and are reattached in onViewCreated.
     */
    protected val adapter = ItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.registerRenderer(WorkoutRestRenderer())
        adapter.registerRenderer(
            WorkoutExerciseRenderer(
                { exercise -> onExerciseItemClick(exercise) },
                { exercise -> onExerciseThumbnailClick(exercise) },
                shouldShowParams
            )
        )
    }

    protected open fun onExerciseItemClick(exercise: Exercise) {
        showExerciseDetail(exercise)
    }

    protected open fun onExerciseThumbnailClick(exercise: Exercise) {
        showExerciseDetail(exercise)
    }

    /**
     * The dialog is shown under the tag "dialog" even if the fragment's state has already been
     * saved.
     */
    protected fun showExerciseDetail(exercise: Exercise) {
        val fragment = ExerciseDetailDialogFragment.newInstance(exercise)
        fragment.showAllowingStateLoss(childFragmentManager, "dialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = adapter
        btnStart.setDebouncedOnClickListener {
            viewModel.startOrContinueWorkout()
        }
        // Fade out the workout stats as the app bar collapses
        appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val ratio = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            // Example: with a totalScrollRange of 300 and an offset of -150, the ratio is 0.5 and
            // the alpha is 0.5. At -300 the alpha is 0. The check skips the update once the view
            // binding is gone.
            if (isViewInitialized) {
                binding.statsPreview.workoutInfoWrapper.alpha = 1 - ratio
            }
        }
    }

    override fun registerObservers() = binding.run {
        super.registerObservers()
        viewModel.workoutPicture.observe(viewLifecycleOwner) { resId ->
            Glide.with(requireContext())
                .load(resId)
                .into(collapsingImage)
        }
        // The button text switches between continue and start according to whether the workout is
        // already in progress.
        viewModel.isInProgress.observe(viewLifecycleOwner) { isWorkoutInProgress ->
            if (isWorkoutInProgress) {
                btnStart.setText(R.string.btn_continue)
            } else {
                btnStart.setText(R.string.start_workout)
            }
        }
        viewModel.isButtonVisible.observe(viewLifecycleOwner) { isVisible ->
            wrapperBtn.isVisible = isVisible
        }
        // The same title goes to both the plain toolbar text and the collapsing toolbar.
        viewModel.toolbarTitle.observe(viewLifecycleOwner) { title ->
            toolbarTitle.text = title
            collapsingToolbar.title = title
        }
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.updateItems(items)
            // This runs after the adapter update, so the highlighted index matches the rows just
            // submitted.
            scrollToHighlightedPosition(items)
        }
        viewModel.caloriesCount.observe(viewLifecycleOwner) {
            binding.statsPreview.txtCalories.text = it.toString()
        }
        viewModel.minutesCount.observe(viewLifecycleOwner) {
            binding.statsPreview.txtMinutes.text = it.toString()
        }
        viewModel.exercisesCount.observe(viewLifecycleOwner) {
            binding.statsPreview.txtExercises.text = it.toString()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (hasMenu) {
            menuInflater.inflate(R.menu.workout_preview_menu, menu)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_sound_settings -> {
                startSoundSettings()
                true
            }
            else -> false
        }
    }

    /**
     * The default does nothing. onMenuItemSelected still returns true for the sound item, whatever
     * this returns.
     */
    protected open fun startSoundSettings(): Unit? {
        return null
    }

    /**
     * This is a fragment field, not tied to the view, so it is not reset when the view is
     * recreated.
     */
    private var hasScrolledToHighlightedPosition = false

    private fun scrollToHighlightedPosition(items: List<Item>) {
        if (!isViewInitialized) return
        val highlightedPos =
            items.indexOfFirst { it is WorkoutExerciseItem && it.isHighlighted }

        // indexOfFirst gives -1 when no exercise is highlighted. The flag then stays false, so a
        // later list can still trigger the scroll.
        if (!hasScrolledToHighlightedPosition && highlightedPos > -1) {
            // Posting waits for the app bar's message queue, so the view is checked again in case
            // it was destroyed meanwhile.
            binding.appBarLayout.post {
                if (!isViewInitialized) return@post
                // Collapsing without animation happens before the scroll, so the list takes its
                // full height at once.
                binding.appBarLayout.setExpanded(false, false)
                binding.recyclerView.scrollToPosition(highlightedPos)
            }
            hasScrolledToHighlightedPosition = true
        }
    }
}
