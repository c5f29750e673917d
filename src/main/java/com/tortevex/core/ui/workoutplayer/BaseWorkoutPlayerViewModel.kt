/*
 * Relays WorkoutController callbacks into LiveData fields that the player screen observes, and
 * forwards user actions such as pause, resume and skip to that same controller, logging analytics
 * when an exercise is current. initWithBundle must run before onCreate, because onCreate, the
 * listener and most methods read the lateinit workout and exercises. In onCreate the subclass's
 * audio guide listener flow is collected, the view model's own listener is registered, crash keys
 * are set, and a second coroutine waits on isAudioGuideInitialised before handing on to
 * SetWorkoutCollector. The playing and workoutState sources are merged into workoutPlayerState,
 * and elapsed seconds survive recreation through the saved-instance bundle.
 */
package com.tortevex.core.ui.workoutplayer

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tortevex.core.analytics.AnalyticsTracker
import com.tortevex.core.data.entity.getTitle
import com.tortevex.core.other.VoiceEngine
import com.tortevex.core.ui.base.BaseNavViewModel
import com.tortevex.core.util.parcelable
import com.tortevex.fitify.data.entity.workout.CoachingWorkout
import com.tortevex.fitify.data.entity.workout.Workout
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class BaseWorkoutPlayerViewModel constructor(
    private val app: Application,
    private val analytics: AnalyticsTracker,
    private val voiceEngine: VoiceEngine,
    val workoutController: WorkoutController,
    private val isV2: Boolean = false,
) : BaseNavViewModel(app) {

    /**
     * Reading workout or exercises before initWithBundle has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workout: Workout
    lateinit var exercises: List<WorkoutExercise>

    abstract fun getAudioGuideListener(): Flow<WorkoutController.WorkoutControllerListener>

    val exerciseProgress = MutableLiveData<Float>()
    /**
     * Unlike the other progress fields, this one starts at 0 rather than holding no value until
     * the first progress callback.
     */
    val exerciseRemainingMillis = MutableLiveData(0L)
    val workoutProgress = MutableLiveData<Float>()
    val workoutRemainingMillis = MutableLiveData<Long>()
    val currentExercisePosition = MutableLiveData<Int>()
    val currentExercise = MutableLiveData<WorkoutExercise>()
    val changedSides = MutableLiveData<Boolean>()
    /**
     * Starts true and is updated only by onPlayingChanged, so workout state updates that arrive
     * before any playing callback report the player as playing.
     */
    var isPlaying = true
    val workoutElapsedSecs = MutableLiveData<Int>()
    /**
     * Once set by setPendingWorkoutFinish it is never cleared here, so every later onResume skips
     * resuming the controller.
     */
    private var isPendingWorkoutFinish = false
    /**
     * Seconds carried over from a saved instance; realDurationInSec adds the live stopwatch to it.
     */
    private var restoredRealTime = 0

    /**
     * Set to true by AudioGuideInitialisedMarker when a listener is emitted; nothing here resets
     * it to false.
     */
    internal val isAudioGuideInitialised: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val playing = MutableLiveData<Boolean>()
    val workoutState = MutableLiveData<WorkoutController.WorkoutState>()
    protected val workoutPlayerState = MediatorLiveData<WorkoutPlayerState>()

    fun getWorkoutPlayerStateLiveData(): LiveData<WorkoutPlayerState> = workoutPlayerState

    init {
        // The isV2 flags are applied and the stopwatch reset before any listener is attached, so
        // the controller is configured before it reports anything.
        workoutController.excludeChangeSideFromExerciseDuration = isV2
        workoutController.shouldSkipCharging = isV2
        workoutController.resetStopWatch()

        // The third argument is true when the update came from playing and false when it came from
        // workoutState.
        val onPlayingChanged: (Boolean) -> Unit = {
            isPlaying = it
            workoutPlayerState.value = WorkoutPlayerState(it, workoutState.value, true)
        }
        workoutPlayerState.addSource(
            playing,
            FunctionObserver(onPlayingChanged)
        )
        val onWorkoutStateChanged: (WorkoutController.WorkoutState?) -> Unit = {
            workoutPlayerState.value = WorkoutPlayerState(isPlaying, workoutState.value, false)
        }
        workoutPlayerState.addSource(
            workoutState,
            FunctionObserver(onWorkoutStateChanged)
        )
    }

    override fun initWithBundle(arguments: Bundle) {
        // The non-null assertion throws NullPointerException when the bundle has no parcelable
        // under "workout".
        workout = arguments.parcelable("workout", Workout::class.java)!!
        // Includes warmup, so every position the controller reports indexes into this list with
        // warmup exercises counted.
        exercises = workout.exercisesInclWarmup
    }

    private val listener =
        object : WorkoutController.WorkoutControllerListener {

            override fun onStartCountDownStart() {
                // No-op
            }

            override fun onEndCountDownStart() {
                // No-op
            }

            override fun onEndCountDownYogaStart() {
                // No-op
            }

            override fun onWorkoutStateChanged(state: WorkoutController.WorkoutState) {
                workoutState.value = state
            }

            override fun onPlayingChanged(playing: Boolean) {
                this@BaseWorkoutPlayerViewModel.playing.value = playing
            }

            override fun onProgressChanged(
                exerciseProgress: Float,
                exerciseRemainingMillis: Long,
                workoutProgress: Float,
                workoutRemainingMillis: Long
            ) {
                this@BaseWorkoutPlayerViewModel.exerciseProgress.value = exerciseProgress
                this@BaseWorkoutPlayerViewModel.exerciseRemainingMillis.value =
                    exerciseRemainingMillis
                // Reps-based and coaching workouts never receive whole-workout progress, so those
                // two fields keep whatever value they had before.
                if (!workout.reps && !this@BaseWorkoutPlayerViewModel.isCoachingWorkout) {
                    this@BaseWorkoutPlayerViewModel.workoutProgress.value = workoutProgress
                    this@BaseWorkoutPlayerViewModel.workoutRemainingMillis.value =
                        workoutRemainingMillis
                }
            }

            override fun onElapsedChanged(millis: Long) {
                // Ignores millis and reports the restored total instead, e.g. 120 restored seconds
                // plus 30 stopwatch seconds gives 150.
                workoutElapsedSecs.value = realDurationInSec
            }

            override fun onCurrentExerciseChanged(position: Int) {
                onExerciseChanged(position)
            }

            override fun onChangeSidesChanged(changeSides: Boolean) {
                this@BaseWorkoutPlayerViewModel.changedSides.value = changeSides
            }

            override fun onChangeSidesFinish() {
                // No-op
            }

            override fun onExerciseBegin(position: Int) {
                // An out-of-range position throws IndexOutOfBoundsException before the analytics
                // event is logged.
                val exercise = this@BaseWorkoutPlayerViewModel.exercises[position]
                analytics.logExerciseStartEvent(exercise)
            }
        }


    private fun initAudioGuide(flow: Flow<WorkoutController.WorkoutControllerListener>) =
        viewModelScope.launch(block = AudioGuideInitializer(flow, this@BaseWorkoutPlayerViewModel))

    /**
     * Waits until the audio guide has been initialised before handing over to the collector.
     */
    private fun setWorkoutWhenAudioListenersReady() = viewModelScope.launch {
        TrueValuesFlow(isAudioGuideInitialised)
            .collect(SetWorkoutCollector(this@BaseWorkoutPlayerViewModel))
    }

    private fun initCrashlytics() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("workout_title", workout.getTitle(app))
        crashlytics.setCustomKey("workout_duration", workout.duration)
        crashlytics.setCustomKey("workout_exercise_count", workout.exerciseCount)
        crashlytics.setCustomKey(
            "workout_tools",
            workout.tools.joinToString(",", transform = ToolCodeTransform))
    }

    protected open fun onExerciseChanged(position: Int) {
        val exercise = exercises[position]
        currentExercisePosition.value = position
        currentExercise.value = exercise
    }

    /**
     * For example, restoring 200 seconds into a new instance whose stopwatch reads 45 yields 245.
     */
    val realDurationInSec: Int get() = restoredRealTime + workoutController.stopWatchElapsed

    override fun onCreate() {
        super.onCreate()

        // Starts collecting the audio guide listeners before the controller is configured.
        initAudioGuide(getAudioGuideListener())

        // Stays registered until onCleared removes every controller listener.
        workoutController.addListener(listener)

        initCrashlytics()

        setWorkoutWhenAudioListenersReady()
        analytics.logWorkoutStartEvent(workout)
    }

    override fun onRestoreSavedInstanceState(savedInstanceState: Bundle) {
        val exercisePosition = savedInstanceState.getInt(KEY_CURRENT_EXERCISE_POSITION)
        // Only tells the controller; currentExercisePosition itself is set in onExerciseChanged.
        setCurrentExercisePosition(exercisePosition)

        // Bundle.getInt returns 0 for a missing key, so nothing is added in that case.
        val realTime = savedInstanceState.getInt(KEY_REAL_EXERCISE_TIME)
        setCurrentRealTime(realTime)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves 0 when no exercise has been reported yet.
        outState.putInt(KEY_CURRENT_EXERCISE_POSITION, currentExercisePosition.value ?: 0)
        // Saves the full total, restored seconds included, so time accumulates across repeated
        // recreations.
        outState.putInt(KEY_REAL_EXERCISE_TIME, realDurationInSec)
    }

    open fun onResume() {
        if (!isPendingWorkoutFinish) {
            workoutController.resume(false)
        }
    }

    open fun onPause(autoResume: Boolean = true) {
        // The controller receives the inverse of autoResume, so the default call passes false.
        workoutController.pause(!autoResume)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes all listeners, including the audio guide ones added through the collected flow.
        workoutController.removeListeners()
        voiceEngine.release()
    }

    fun setCurrentExercisePosition(position: Int) {
        workoutController.setCurrentExercise(position)
    }

    private fun setCurrentRealTime(timeSec: Int) {
        // Adds rather than assigns, so restoring twice into the same instance counts both values.
        restoredRealTime += timeSec
    }

    fun playPause() {
        workoutController.playPause()
    }

    fun resume() {
        currentExercise.value?.let {
            analytics.logExerciseResumeEvent(it)
        }
        workoutController.resume(true)
    }

    fun pause() {
        currentExercise.value?.let {
            analytics.logExercisePauseEvent(it)
        }
        workoutController.pause(true)
    }

    fun skipExercise() {
        currentExercise.value?.let {
            analytics.logExerciseSkipEvent(it, workout)
        }
        workoutController.nextExercise()
    }

    fun nextExercise() {
        workoutController.nextExercise()
    }

    fun skipWarmup() {
        workoutController.skipWarmup()
    }

    fun skipGetReady() {
        workoutController.skipGetReady()
    }

    fun stopVoiceEngine() {
        voiceEngine.stop()
    }

    open fun stopUnfinishedWorkout() {
        // No-op
    }

    fun isExerciseRest(position: Int): Boolean {
        // Position exercises.size, one past the last exercise, returns false without consulting
        // the workout; every other position is passed straight to workout.isExerciseRest.
        return if (position == exercises.size) false else workout.isExerciseRest(position)
    }

    fun setPendingWorkoutFinish() {
        isPendingWorkoutFinish = true
    }

    /**
     * Requires workout to be initialised, so the progress listener can only evaluate it after
     * initWithBundle.
     */
    val isCoachingWorkout: Boolean get() = workout is CoachingWorkout

    companion object {
        private const val KEY_CURRENT_EXERCISE_POSITION = "current_exercise_position"
        /**
         * Public, unlike the position key, so code outside this class can read the saved elapsed
         * seconds.
         */
        const val KEY_REAL_EXERCISE_TIME = "real_exercise_time"
    }
}
