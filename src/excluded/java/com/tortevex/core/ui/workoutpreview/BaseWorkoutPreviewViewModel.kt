/*
 * Builds the preview list and summary for a workout. Once a subclass has set workout, onCreate
 * calls onWorkoutLoaded, which publishes the summary values, adjusts highlightPosition and pushes
 * the workout into workoutFlow. The item list is derived from isWarmupExpanded, so
 * toggleIsWarmupExpanded rebuilds it through createItems. createItems walks exercisesInclWarmup
 * and emits a warmup header, rest items and one exercise item per run of identical consecutive
 * exercises. The shared highlightPosition decides what appears highlighted, completed or done.
 */
package com.tortevex.core.ui.workoutpreview

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import com.tortevex.core.data.entity.getImageResource
import com.tortevex.core.data.entity.getTitle
import com.tortevex.core.ui.base.BaseNavViewModel
import com.tortevex.core.util.SingleLiveEvent
import com.tortevex.core.util.call
import com.tortevex.fitify.data.entity.UserProfile
import com.tortevex.fitify.data.entity.workout.Workout
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import com.mattskala.itemadapter.Item
import kotlinx.coroutines.flow.MutableStateFlow

open class BaseWorkoutPreviewViewModel(private val app: Application) : BaseNavViewModel(app) {

    val toolbarTitle = MutableLiveData<String>()
    val isInProgress = MutableLiveData<Boolean>()
    val isButtonVisible = MutableLiveData(true)
    val workoutPicture = MutableLiveData<Int>()

    /**
     * Whether rest item at current highlight position should be highlighted (when true)
     * or the following exercise item should be highlighted (when false)
     */
    protected open var isRestHighlightable: Boolean = false

    protected val isWarmupExpanded = MutableStateFlow(false)

    protected val workoutFlow = MutableStateFlow<Workout?>(null)

    /**
     * Lazily maps the expansion flag to a fresh list and reads workout at each emission, so
     * workout must be set before items is first observed.
     */
    val items: LiveData<List<Item>> by lazy {
        Transformations.map(isWarmupExpanded.asLiveData()) { isExpanded ->
            createItems(workout, isExpanded)
        }
    }

    val caloriesCount = MutableLiveData<Int>()
    val minutesCount = MutableLiveData<Int>()
    val exercisesCount = MutableLiveData<Int>()

    val onStartWorkout = SingleLiveEvent<Workout>()

    protected lateinit var workout: Workout

    /**
     * Index into exercisesInclWarmup of the entry to highlight; -1 leaves nothing highlighted and
     * nothing completed.
     */
    var highlightPosition: Int = -1

    open fun getUserGender() = UserProfile.Gender.UNKNOWN
    open fun getUserWeight() = 75.0

    override fun onCreate() {
        super.onCreate()
        onWorkoutLoaded()
    }

    /**
     * The workout property must already be set, or the lateinit access throws. A set highlight
     * expands the warmup. If rests may not be highlighted, a rest at that index moves the
     * highlight one step forward, e.g. from 4 to 5.
     */
    protected fun onWorkoutLoaded() {
        caloriesCount.value = workout.getCalories(getUserWeight())
        minutesCount.value = workout.durationInMins
        exercisesCount.value = workout.exerciseCount
        toolbarTitle.value = workout.getTitle(app)
        workoutPicture.value = workout.getImageResource(app, getUserGender())

        if (highlightPosition >= 0) {
            isWarmupExpanded.value = true
            val exercises = workout.exercisesInclWarmup
            if (!isRestHighlightable && exercises[highlightPosition].isRest) {
                highlightPosition++
            }
        }
        workoutFlow.value = workout
    }

    fun toggleIsWarmupExpanded() {
        isWarmupExpanded.value = !isWarmupExpanded.value
    }

    fun startOrContinueWorkout() {
        // While a workout is in progress this navigates back up to it; otherwise the workout is
        // handed out through onStartWorkout.
        if (isInProgress.value == true) {
            onNavigateUp.call()
        } else {
            onStartWorkout.value = workout
        }
    }

    fun createItems(workout: Workout, isWarmupExpanded: Boolean): List<Item> {
        val items = mutableListOf<Item>()
        val exercises = workout.exercisesInclWarmup

        createWarmupHeader(workout.warmup, isWarmupExpanded)?.let {
            items.add(it)
        }

        var position = 0
        var groupCount = 1
        for ((index, workoutExercise) in exercises.withIndex()) {
            val nextItem = index + 1

            val isRest = workoutExercise.isRest

            when {
                // Collapsed warmup entries add no item but still advance position, so position
                // stays an index into exercises.
                workoutExercise.warmup && !isWarmupExpanded -> Unit
                isRest -> {
                    // rest
                    items.add(WorkoutRestItem(workoutExercise.duration, position == highlightPosition))
                }
                // The next entry is the same exercise, so only the run length grows; the item is
                // emitted at the run's last entry.
                exercises.size > nextItem && workoutExercise.exercise == exercises[nextItem].exercise -> {
                    groupCount++
                }
                else -> {
                    // Whether a rest emitted earlier in this list already holds the highlight,
                    // which suppresses highlighting a repeated group.
                    val isAnyPrevRestHighlighted = items.any { (it as? WorkoutRestItem)?.isHighlighted == true }

                    val isExerciseHighlighted = getIsHighlighted(groupCount, position, isAnyPrevRestHighlighted)

                    items.add(getExerciseItem(
                        exercises, position, groupCount, isExerciseHighlighted, workout.reps))
                    groupCount = 1
                }
            }

            position++
        }

        return items
    }

    protected fun createWarmupHeader(warmup: List<WorkoutExercise>, isExpanded: Boolean): WarmupItem? {
        return if (warmup.isNotEmpty()) {
            // With a warmup of 3 entries, lastIndex is 2, so the header is done once
            // highlightPosition reaches 3.
            val isDone = warmup.lastIndex < highlightPosition
            WarmupItem(isExpanded, isDone)
        } else null
    }

    /**
     * For a group of 3 ending at position 5, the range is 3..5. A highlight at 4 then marks the
     * group, but only while in progress and with no earlier rest highlighted. Single exercises
     * need an exact match.
     */
    protected fun getIsHighlighted(repeat: Int, exercisePosition: Int, isAnyPrevRestHighlighted: Boolean): Boolean {
        return if (repeat == 1) {
            highlightPosition == exercisePosition
        } else {
            // repeated exercise: highlighted when the highlight position falls into the group's own
            // positions, which end at this exercise
            highlightPosition in (exercisePosition - repeat + 1)..exercisePosition
                    && isInProgress.value == true && !isAnyPrevRestHighlighted
        }
    }

    protected fun getExerciseItem(
        exercises: List<WorkoutExercise>,
        exercisePosition: Int,
        repeat: Int,
        isHighlighted: Boolean,
        isWorkoutRepsBased: Boolean
    ): WorkoutExerciseItem {
        // An item opens or closes a block at the list ends or where the neighbouring entry is a
        // rest; isCompleted holds for every position before the highlight.
        val isFirst = exercisePosition == 0 || exercises[exercisePosition - 1].isRest
        val isLast = exercisePosition == exercises.size - 1 || (exercises.isNotEmpty() && exercises[exercisePosition + 1].isRest)
        return WorkoutExerciseItem(
            exercise = exercises[exercisePosition],
            isFirst = isFirst,
            isLast = isLast,
            isRepsBased = isWorkoutRepsBased,
            isHighlighted = isHighlighted,
            isCompleted = exercisePosition < highlightPosition,
            groupCount = repeat,
            globalPosition = exercisePosition
        )
    }

    fun isWorkoutRepsBased(): Boolean {
        return workout.isRepsBased
    }
}
