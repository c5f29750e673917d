/*
 * Runs a workout player as a state machine over a list of exercises, moving each one through
 * GET_READY, CHARGING, EXERCISE and CHANGE_SIDES until FINISHED. setWorkout loads the exercises
 * once and picks the first state. After that, setState resets the per-state counters and, while
 * playing, calls resume(false), which starts the CountDownTimer or ValueAnimator for that state.
 * Timer callbacks update the exercise and workout remaining times and progress on each tick, and
 * on finish they call setState or nextExercise, so control cycles between timers and setState.
 * Listeners and the exercise and playerState flows receive each change; pause cancels timers but
 * keeps remaining values, so resume continues from them.
 */
package com.tortevex.core.ui.workoutplayer

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.CountDownTimer
import android.view.animation.AccelerateDecelerateInterpolator
import com.tortevex.core.util.isRunningTest
import com.tortevex.core.util.orFalse
import com.tortevex.fitify.data.entity.IWorkout
import com.tortevex.fitify.data.entity.workout.CoachingWorkout
import com.tortevex.fitify.scheduler.data.entity.CoachingWorkoutExercise
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import com.google.common.base.Stopwatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Injected with no arguments; all state lives in its fields and is filled in by setWorkout.
 */
class WorkoutController @Inject constructor() :
    CurrentExerciseProvider,
    WorkoutPlayerStateProvider,
    ExercisesRemainingMillisProvider {

    companion object {
        private const val START_COUNTDOWN_DURATION = 3000L // Duration for start countdown
        private const val END_COUNTDOWN_DURATION = 3000L // Duration for end countdown
        private const val END_COUNTDOWN_YOGA_DURATION =
            15000L // Duration for end yoga countdown
        private const val CHARGING_DURATION = 1000L
        /**
         * Tick interval in milliseconds shared by the get-ready, exercise and change-sides
         * CountDownTimers.
         */
        private const val COUNTDOWN_INTERVAL = 17L
    }

    private var exercises: List<WorkoutExercise> = listOf()
    private var currentExercisePosition = 0

    private val _exercise = MutableStateFlow<WorkoutExercise?>(null)
    override val exercise: MutableStateFlow<WorkoutExercise?> = _exercise
    /**
     * Set on entry to each state by setState, then lowered on every timer tick; it is what a
     * paused timer resumes from.
     */
    override val exerciseRemainingMillis = MutableStateFlow(0L) // remaining millis per exercise
    private val _playerState = MutableStateFlow(
        WorkoutPlayerState(
            isPlaying = false,
            workoutState = null,
            isPlayingChanged = false,
        ),
    )
    override val playerState: MutableStateFlow<WorkoutPlayerState> = _playerState
    /**
     * Set to 5000 when an EXERCISE with changeSides starts, then counted down by
     * startChangeSidesTimer.
     */
    var changeSidesRemainingMillis: Long = 0L // remaining millis of the change sides countdown
        private set

    /**
     * Half the exercise duration on entry to EXERCISE for a change-sides exercise, e.g. 40 s gives
     * 20000; it is counted down while playing, and the CHANGE_SIDES state starts when it reaches
     * zero.
     */
    var untilChangeSidesMillis: Long = 0L // remaining millis until it's time to change sides
    private var changeSides = false
    var excludeChangeSideFromExerciseDuration = false // flag to exclude change sides timer from exercise duration
    /**
     * Repeating elapsed-time ticker, used only for reps-based or coaching workouts; see
     * setPlaying.
     */
    private var workoutTimer: CountDownTimer? = null
    private var exerciseTimer: CountDownTimer? = null
    private var changeSidesTimer: CountDownTimer? = null
    private var animator: Animator? = null

    private val listeners = mutableListOf<WorkoutControllerListener>()
    private var isPlaying = false
    /**
     * Starts at workoutDuration * 1000 and is reduced by each tick's elapsed time and by the time
     * skipped in nextExercise and skipGetReady; prevExercise adds time back.
     */
    private var workoutRemainingMillis = 0L
    private var workoutDuration = 0 // in seconds
    private var exerciseProgress = 0F
    /**
     * Fraction of the workout done, e.g. 600 s duration with 450000 ms left gives 1 - 0.75 = 0.25.
     */
    private val workoutProgress get() = 1 - workoutRemainingMillis / (workoutDuration * 1000f)
    /**
     * These three flags make each countdown listener callback fire once per exercise; EXERCISE
     * entry clears them.
     */
    private var startCountDownStarted = false
    private var endCountDownStarted = false
    private var endCountDownYogaStarted = false
    private var isDigitalDurationWorkout: Boolean = false
    private var isCoaching: Boolean = false

    /**
     * Measures real elapsed time; it starts at construction and afterwards runs only while
     * playing.
     */
    private var realDurationStopwatch = Stopwatch.createStarted()

    private var workoutState = WorkoutState.GET_READY

    /**
     * When true, a finished get-ready or a rest exercise goes straight to EXERCISE without the
     * CHARGING animation.
     */
    var shouldSkipCharging = false

    var pausedByUser = false // true if pause() was called manually by the user
        private set

    /**
     * A coaching exercise with a volume decides from that volume; any other case, including a null
     * volume, falls back to the workout-wide duration flag.
     */
    fun isCurrentExerciseDuration(): Boolean {
        return (currentExercise as? CoachingWorkoutExercise)?.volume?.isDuration() ?: isDigitalDurationWorkout
    }

    /**
     * True only in a duration-based workout whose current exercise has a getReadyDuration above
     * zero; reps-based workouts never get a get-ready phase.
     */
    private val hasCurrentExerciseGetReady
        get() = when {
            isDigitalDurationWorkout -> currentExercise?.getReadyDuration?.let { it > 0 }.orFalse()
            else -> false
        }

    private val isCurrentExerciseRest get() = currentExercise?.isRest.orFalse()

    private val isCurrentExerciseCoachingAndNonDuration get() =
        currentExercise is CoachingWorkoutExercise && !isCurrentExerciseDuration()

    val isNextExerciseRest get() = nextExercise?.isRest.orFalse()
    /**
     * Null when the current exercise is the last one; otherwise the element right after the
     * current position.
     */
    val nextExercise get() = if (isCurrentExerciseLast) {
        null
    } else {
        exercises[currentExercisePosition + 1]
    }
    val isCurrentExerciseLast get() = exercises.lastIndex == currentExercisePosition

    val stopWatchElapsed: Int
        get() = realDurationStopwatch.elapsed(TimeUnit.SECONDS).toInt()

    private fun setChangeSides(changeSides: Boolean) {
        this.changeSides = changeSides
        listeners.forEach { it.onChangeSidesChanged(changeSides) }
    }

    /**
     * Updates the index, publishes the exercise to the flow and then tells listeners, in that
     * order, so listeners reading the flow see the new exercise.
     */
    private fun setCurrentExercisePosition(currentExercisePosition: Int) {
        this.currentExercisePosition = currentExercisePosition
        _exercise.value = exercises[currentExercisePosition]
        listeners.forEach { it.onCurrentExerciseChanged(currentExercisePosition) }
    }

    private fun setWorkoutState(workoutState: WorkoutState) {
        this.workoutState = workoutState
        // Finishing also stops playback, which stops the stopwatch and the elapsed ticker.
        if (workoutState == WorkoutState.FINISHED) {
            setPlaying(false)
        }
        listeners.forEach { it.onWorkoutStateChanged(workoutState) }
        _playerState.update { it.copy(workoutState = workoutState) }
    }

    val currentExercise: WorkoutExercise?
        get() = exercises.takeIf { it.isNotEmpty() }?.get(currentExercisePosition)

    /**
     * Listeners hear about a pause only when pausedByUser is set; pause sets it before calling
     * here, so pause(false) stays silent to listeners but still updates playerState.
     */
    private fun setPlaying(playing: Boolean) {
        isPlaying = playing
        if (playing || pausedByUser) {
            listeners.forEach { it.onPlayingChanged(playing) }
        }
        if (isPlaying) {
            if (!realDurationStopwatch.isRunning) {
                realDurationStopwatch.start()
            }
            // The elapsed ticker runs only for reps-based workouts or coaching workouts; duration
            // workouts report time through onProgressChanged instead.
            if (!isDigitalDurationWorkout || isCoaching) {
                workoutTimer?.cancel()
                // A 60 s countdown that ticks each second and restarts itself when it finishes, so
                // onElapsedChanged keeps firing every second until cancel.
                workoutTimer = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        listeners.forEach {
                            it.onElapsedChanged(realDurationStopwatch.elapsed(TimeUnit.MILLISECONDS))
                        }
                    }

                    override fun onFinish() {
                        workoutTimer?.start()
                    }
                }
                workoutTimer?.start()
            }
        } else {
            if (realDurationStopwatch.isRunning) {
                realDurationStopwatch.stop()
            }
            workoutTimer?.cancel()
        }
        _playerState.update {
            it.copy(
                isPlaying = playing,
                isPlayingChanged = it.isPlaying != playing,
            )
        }
    }

    fun addListener(listener: WorkoutControllerListener) {
        listeners += listener
    }

    fun removeListener(listener: WorkoutControllerListener) {
        listeners -= listener
    }

    fun removeListeners() {
        listeners.clear()
    }

    /**
     * Takes effect only while exercises is empty, so later calls with another workout are ignored.
     */
    fun setWorkout(workout: IWorkout) {
        if (exercises.isEmpty()) {
            exercises = workout.exercisesInclWarmup

            val hasWarmup = exercises.any { it.warmup }
            listeners.forEach { it.onWorkoutStarted(hasWarmup) }
            workoutDuration = workout.duration
            isCoaching = workout is CoachingWorkout
            isDigitalDurationWorkout = !workout.isRepsBased
            // workout.duration is in seconds, e.g. 600 becomes 600000 ms.
            workoutRemainingMillis = workoutDuration * 1000L
            setCurrentExercisePosition(0)
            notifyOnProgressChanged()
            // Start with the get-ready countdown when the first exercise has one
            setState(
                if (isCurrentExerciseRest || !hasCurrentExerciseGetReady) {
                    WorkoutState.EXERCISE
                } else {
                    WorkoutState.GET_READY
                },
            )
            // Under tests the state is forced to EXERCISE with a fixed 30000 ms and a progress of
            // 0.25, so the UI shows a stable mid-exercise frame.
            if (isRunningTest()) {
                setState(WorkoutState.EXERCISE)
                exerciseProgress = 0.25F
                exerciseRemainingMillis.value = 30000L
                notifyOnProgressChanged()
            }
            notifyOnProgressChanged()
        }
    }

    /**
     * Moves one step at a time so each intermediate exercise goes through nextExercise or
     * prevExercise and their remaining-time accounting.
     */
    fun setCurrentExercise(position: Int) {
        while (position != currentExercisePosition) {
            if (position > currentExercisePosition) {
                nextExercise()
            } else if (position < currentExercisePosition) {
                prevExercise()
            }
        }
    }

    fun resume(byUser: Boolean) {
        // Goes on only when byUser matches pausedByUser: an automatic resume can't undo a user
        // pause, and a user resume acts only after a user pause.
        if (byUser != pausedByUser) return

        pausedByUser = false
        setPlaying(true)
        // Cancels any running timers first so that the start calls below never leave two timers
        // running on the same state.
        stopTimer()
        if (isRunningTest()) return
        // Timers run only for duration workouts or rest exercises; a reps-based exercise keeps its
        // state until the user moves on.
        if (isDigitalDurationWorkout || isCurrentExerciseRest) {
            when (workoutState) {
                WorkoutState.GET_READY -> startGetReadyTimer()

                WorkoutState.CHARGING -> startChargingAnimator()

                WorkoutState.EXERCISE -> {
                    // A coaching exercise measured by reps gets no timer and waits for the user to
                    // move on.
                    if (isCurrentExerciseCoachingAndNonDuration) {
                        return
                    }

                    startExerciseTimer()
                    if (untilChangeSidesMillis > 0) {
                        startUntilChangeSidesTimer()
                    }
                }

                // During CHANGE_SIDES the exercise timer keeps counting down alongside the
                // 5-second change-sides countdown.
                WorkoutState.CHANGE_SIDES -> {
                    startExerciseTimer()
                    startChangeSidesTimer()
                }

                else -> {}
            }
        }
    }

    fun pause(byUser: Boolean) {
        // Ignored when already paused, so a second pause can't overwrite pausedByUser.
        if (!isPlaying) return

        pausedByUser = byUser
        setPlaying(false)
        // Timers and animator are cancelled but remaining-time fields are kept, so resume starts
        // new timers from the same values.
        stopTimer()
        stopAnimator()
    }

    fun playPause() {
        if (isPlaying) {
            pause(true)
        } else {
            resume(true)
        }
    }

    /**
     * Stops the old state's timers first so none of their callbacks fire after the switch;
     * resume(false) at the end starts the new state's timers when playing.
     */
    private fun setState(newState: WorkoutState) {
        stopTimer()
        setWorkoutState(newState)
        val exercise = exercises[currentExercisePosition]
        when (newState) {
            WorkoutState.GET_READY -> {
                exerciseRemainingMillis.value = exercise.getReadyDuration * 1000L
                untilChangeSidesMillis = 0L
                exerciseProgress = 0F
            }

            WorkoutState.CHARGING -> {
                exerciseRemainingMillis.value = exercise.durationInWorkoutExclGetReady * 1000L
            }

            WorkoutState.EXERCISE -> {
                // Reps-based coaching exercises have no countdown, so their remaining time is held
                // at zero.
                exerciseRemainingMillis.value = if (isCurrentExerciseCoachingAndNonDuration) {
                    0L
                } else {
                    exercise.durationInWorkoutExclGetReady * 1000L
                }
                untilChangeSidesMillis =
                    if (exercise.exercise.changeSides) {
                        exercise.duration * 1000L / 2
                    } else {
                        0
                    }
                changeSidesRemainingMillis = if (exercise.exercise.changeSides) {
                    5000
                } else {
                    0L
                } // countdown of 5 sec for "change sides"
                exerciseProgress = 0F
                endCountDownStarted = false
                startCountDownStarted = false
                endCountDownYogaStarted = false
                // Rest exercises also enter EXERCISE but don't trigger onExerciseBegin.
                if (!exercise.isRest) {
                    listeners.forEach { it.onExerciseBegin(currentExercisePosition) }
                }
            }

            WorkoutState.CHANGE_SIDES -> {
                // Unlike the other cases, CHANGE_SIDES leaves the exercise remaining time as it
                // is, so the exercise countdown continues where it stopped.
                setChangeSides(true)

                if (excludeChangeSideFromExerciseDuration) {
                    exerciseRemainingMillis
                }
            }

            else -> {}
        }
        if (isPlaying) {
            resume(false)
        }
    }

    private fun startGetReadyTimer() {
        val exercise = exercises[currentExercisePosition]
        val gettingReadyDuration = exercise.getReadyDuration * 1000L
        // Starts from the stored remaining time rather than the full get-ready duration, so a
        // resumed get-ready continues from where it was paused.
        exerciseTimer = object : CountDownTimer(exerciseRemainingMillis.value, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Time since the last tick, e.g. stored 10000 and millisUntilFinished 9983 give 17
                // ms, which is also taken from the workout remaining time.
                val elapsed = exerciseRemainingMillis.value - millisUntilFinished
                exerciseRemainingMillis.value = millisUntilFinished
                // Progress rises from 0 to 1, e.g. 10 s get-ready with 7500 ms left gives (10000 -
                // 7500) / 10000 = 0.25.
                exerciseProgress =
                    (gettingReadyDuration - millisUntilFinished) / gettingReadyDuration.toFloat()
                workoutRemainingMillis -= elapsed
                if (exerciseRemainingMillis.value < START_COUNTDOWN_DURATION && !startCountDownStarted) {
                    startCountDownStarted = true
                    listeners.forEach { it.onStartCountDownStart() }
                }
                notifyOnProgressChanged()
            }

            override fun onFinish() {
                // Subtracts whatever the last tick left over so the workout total drops by the
                // full get-ready time.
                workoutRemainingMillis -= exerciseRemainingMillis.value
                exerciseRemainingMillis.value = 0L
                notifyOnProgressChanged()
                if (shouldSkipCharging) {
                    setState(WorkoutState.EXERCISE)
                } else {
                    setState(WorkoutState.CHARGING)
                }
            }
        }
        exerciseTimer?.start()
    }

    private fun startChargingAnimator() {
        // The animator is stored so pause and the exercise switches can cancel it through
        // stopAnimator.
        animator = createChargingAnimator(CHARGING_DURATION).apply { start() }
    }

    private fun createChargingAnimator(duration: Long): Animator {
        return ValueAnimator.ofInt(0, duration.toInt()).apply {
            addUpdateListener {
                val elapsedMillis = it.animatedValue as Int
                // Progress runs down from 1 to 0, e.g. an animated value of 250 out of 1000 gives
                // 0.75.
                exerciseProgress = 1 - elapsedMillis.toFloat() / duration
                notifyOnProgressChanged()
            }
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        setState(WorkoutState.EXERCISE)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // On Android a cancelled animator also calls onAnimationEnd; removing
                        // listeners here stops that call from moving the state to EXERCISE after a
                        // pause.
                        animation.removeAllListeners()
                    }

                    override fun onAnimationStart(animation: Animator) {}
                },
            )
            setDuration(duration)
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    private fun stopAnimator() {
        animator?.cancel()
        animator = null
    }

    private fun startExerciseTimer() {
        exerciseTimer?.cancel()
        exerciseTimer = object : CountDownTimer(exerciseRemainingMillis.value, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                val elapsed = exerciseRemainingMillis.value - millisUntilFinished
                // Full EXERCISE length without get-ready, used as the denominator, e.g. 30000 ms
                // with 22500 ms left gives progress 0.25.
                val totalDuration = exercises[currentExercisePosition].durationInWorkoutExclGetReady * 1000L
                exerciseRemainingMillis.value = millisUntilFinished
                exerciseProgress = 1 - millisUntilFinished / totalDuration.toFloat()
                workoutRemainingMillis -= elapsed
                // Below 3000 ms the end countdown callback fires once; below 15000 ms the yoga
                // variant fires once, so an exercise of 15 s or less fires the yoga one on its
                // first tick.
                if (exerciseRemainingMillis.value < END_COUNTDOWN_DURATION && !endCountDownStarted) {
                    endCountDownStarted = true
                    listeners.forEach { it.onEndCountDownStart() }
                }
                if (exerciseRemainingMillis.value < END_COUNTDOWN_YOGA_DURATION && !endCountDownYogaStarted) {
                    endCountDownYogaStarted = true
                    listeners.forEach { it.onEndCountDownYogaStart() }
                }
                notifyOnProgressChanged()
            }

            override fun onFinish() {
                workoutRemainingMillis -= exerciseRemainingMillis.value
                exerciseRemainingMillis.value = 0L
                notifyOnProgressChanged()
                // When the exercise runs out it moves on by itself; the remaining time is already
                // zero, so nextExercise subtracts nothing more.
                nextExercise()
            }
        }
        exerciseTimer?.start()
    }

    private fun startUntilChangeSidesTimer() {
        // Its finish sets the CHANGE_SIDES state, and setState then restarts the exercise timer
        // together with the 5-second countdown.
        changeSidesTimer = object : CountDownTimer(untilChangeSidesMillis, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                untilChangeSidesMillis = millisUntilFinished
            }

            override fun onFinish() {
                untilChangeSidesMillis = 0L
                setState(WorkoutState.CHANGE_SIDES)
            }
        }
        changeSidesTimer?.start()
    }

    private fun startChangeSidesTimer() {
        changeSidesTimer = object : CountDownTimer(changeSidesRemainingMillis, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                changeSidesRemainingMillis = millisUntilFinished
            }

            override fun onFinish() {
                changeSidesRemainingMillis = 0L
                // Uses setWorkoutState, not setState, so the exercise remaining time and progress
                // are not reset when the exercise goes on after the side change.
                setWorkoutState(WorkoutState.EXERCISE)
                listeners.forEach { it.onChangeSidesFinish() }
                startExerciseTimer()
            }
        }
        changeSidesTimer?.start()
    }

    private fun stopTimer() {
        exerciseTimer?.cancel()
        exerciseTimer = null

        changeSidesTimer?.cancel()
        changeSidesTimer = null
    }

    /**
     * Also called by setCurrentExercise and skipWarmup; skipping always resumes playback and
     * clears a user pause.
     */
    fun nextExercise() {
        stopTimer()
        stopAnimator()

        // Start next exercise
        pausedByUser = false
        setPlaying(true)
        val newPosition = currentExercisePosition + 1
        if (newPosition < exercises.size) {
            // Removes what was left of the current exercise before moving, e.g. 4000 ms get-ready
            // left on a 30 s exercise removes 34000 ms.
            workoutRemainingMillis -= currentRemainingMillisInWorkout()
            setCurrentExercisePosition(newPosition)
            setState(
                when {
                    // Rest exercises go through CHARGING unless it is skipped; other exercises
                    // take GET_READY only when they have one.
                    isCurrentExerciseRest -> if (shouldSkipCharging) WorkoutState.EXERCISE else WorkoutState.CHARGING
                    hasCurrentExerciseGetReady -> WorkoutState.GET_READY
                    else -> WorkoutState.EXERCISE
                },
            )
            // Cleared after setState so listeners see changeSides false for the new exercise.
            setChangeSides(false)
        } else {
            // Finish workout
            finishWorkout()
        }
    }

    /**
     * Only acts in GET_READY; it takes the unused get-ready time off the workout total, e.g. 10 s
     * with 3000 ms elapsed removes 7000 ms.
     */
    fun skipGetReady() {
        if (!workoutState.isGetReady) return
        val exercise = exercises[currentExercisePosition]
        val totalDuration = exercise.getReadyDuration * 1000
        // Read before setState, because setState changes workoutState and the remaining time that
        // this getter uses.
        val elapsed = exerciseElapsedMillis
        setState(WorkoutState.EXERCISE)
        workoutRemainingMillis -= totalDuration - elapsed
    }

    fun skipWarmup() {
        // Advances until the current exercise is neither warmup nor rest.
        while (exercises[currentExercisePosition].warmup || isCurrentExerciseRest) {
            nextExercise()
        }
    }

    private fun prevExercise() {
        stopTimer()
        stopAnimator()

        // Start previous exercise
        pausedByUser = false
        setPlaying(true)
        setChangeSides(false)

        // Gives back the time already spent on the current exercise, then below adds the full
        // length of the previous one, e.g. a 40 s exercise adds 40000 ms.
        workoutRemainingMillis += exerciseElapsedMillis
        val newPosition = currentExercisePosition - 1
        // At the first exercise the position stays put, but the elapsed time above has still been
        // added back.
        if (newPosition >= 0) {
            setCurrentExercisePosition(newPosition)
            workoutRemainingMillis += exercises[currentExercisePosition].durationInWorkout * 1000L
            setState(
                when {
                    isCurrentExerciseRest -> if (shouldSkipCharging) WorkoutState.EXERCISE else WorkoutState.CHARGING
                    hasCurrentExerciseGetReady -> WorkoutState.GET_READY
                    else -> WorkoutState.EXERCISE
                },
            )
        }
    }

    /**
     * @return calculated current remaining millis for current exercise in workout
     */
    private fun currentRemainingMillisInWorkout(): Long {
        val exercise = exercises[currentExercisePosition]
        return when (workoutState) {
            // Get-ready time left plus the whole exercise part, since neither has been counted
            // down yet.
            WorkoutState.GET_READY -> exercise.durationInWorkoutExclGetReady * 1000L + exerciseRemainingMillis.value
            WorkoutState.CHARGING -> exercise.durationInWorkoutExclGetReady * 1000L
            WorkoutState.EXERCISE, WorkoutState.CHANGE_SIDES -> exerciseRemainingMillis.value
            WorkoutState.FINISHED -> 0
        }
    }

    private val exerciseElapsedMillis: Long
        get() {
            val exercise = exercises[currentExercisePosition]
            return when (workoutState) {
                WorkoutState.GET_READY -> exercise.getReadyDuration * 1000L - exerciseRemainingMillis.value
                WorkoutState.CHARGING -> exercise.getReadyDuration * 1000L
                WorkoutState.EXERCISE, WorkoutState.CHANGE_SIDES -> exercise.durationInWorkout * 1000L - exerciseRemainingMillis.value
                WorkoutState.FINISHED -> 0L
            }
        }

    /**
     * Only duration workouts and rest exercises report progress; reps-based exercises send nothing
     * here.
     */
    private fun notifyOnProgressChanged() {
        if (isDigitalDurationWorkout || isCurrentExerciseRest) {
            listeners.forEach { notifyOnProgressChanged(it) }
        }
    }

    /**
     * Sends the current values to one listener without the workout-type check, for example to
     * bring a newly added listener up to date.
     */
    fun notifyOnProgressChanged(listener: WorkoutControllerListener) {
        listener.onProgressChanged(
            exerciseProgress,
            exerciseRemainingMillis.value,
            workoutProgress,
            workoutRemainingMillis,
        )
    }

    fun finishWorkout() {
        if (workoutState != WorkoutState.FINISHED) {
            setWorkoutState(WorkoutState.FINISHED)
        }
    }

    fun resetStopWatch() {
        // Zeroes the stopwatch and starts it again, even while paused.
        realDurationStopwatch.reset().start()
    }

    interface WorkoutControllerListener {
        /**
         * The only callback with a default body, so implementers may skip it.
         */
        fun onWorkoutStarted(hasWarmup: Boolean) {}

        fun onCurrentExerciseChanged(position: Int)
        fun onChangeSidesChanged(changeSides: Boolean)
        fun onExerciseBegin(position: Int)

        fun onProgressChanged(
            exerciseProgress: Float,
            exerciseRemainingMillis: Long,
            workoutProgress: Float,
            workoutRemainingMillis: Long,
        )

        fun onStartCountDownStart()
        fun onEndCountDownStart()
        fun onEndCountDownYogaStart()
        fun onChangeSidesFinish()
        fun onPlayingChanged(playing: Boolean)
        fun onWorkoutStateChanged(workoutState: WorkoutState)
        fun onElapsedChanged(elapsed: Long)
    }

    enum class WorkoutState {
        GET_READY,
        CHARGING,
        EXERCISE,
        CHANGE_SIDES,
        FINISHED,
        ;

        /**
         * Every state shows as PAUSED when not playing; while playing, a reps-based workout shows
         * GET_READY as PLAYING and FINISHED shows UNDEFINED.
         */
        fun mapToViewState(isPlaying: Boolean, isWorkoutRepsBased: Boolean = false) = if (isPlaying) {
            when (this) {
                GET_READY -> if (isWorkoutRepsBased) {
                    PlayerState.PLAYING
                } else {
                    PlayerState.GET_READY
                }

                CHARGING -> PlayerState.PLAYING
                EXERCISE -> PlayerState.PLAYING
                CHANGE_SIDES -> PlayerState.CHANGE_SIDES
                FINISHED -> PlayerState.UNDEFINED
            }
        } else {
            PlayerState.PAUSED
        }

        val isGetReady get() = this == GET_READY

        val isChangeSides get() = this == CHANGE_SIDES

        val isExercise get() = this == EXERCISE

        val isGetReadyOrChangeSides get() = this == GET_READY || this == CHANGE_SIDES
    }
}
