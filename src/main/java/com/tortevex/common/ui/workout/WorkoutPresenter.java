package com.tortevex.common.ui.workout;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.data.ExerciseSkipHelper;
import com.tortevex.common.data.WorkoutExercise;
import com.tortevex.common.util.BuildFlags;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.data.ExerciseRepository;
import com.tortevex.kettlebell.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class WorkoutPresenter {

    private WorkoutView view;
    private int durationSeconds;

    ExerciseRepository provider;
    ExerciseSkipHelper swapper;
    PreferenceUtils settings;

    private int currentIndex;
    private long elapsedMs;
    private int remainingMs;
    private boolean playing = true;
    private long untilChangeSidesMs;
    private long changeSidesRemainingMs;
    private ExerciseSet plan;
    private CustomWorkout customWorkout;
    private ArrayList<WorkoutExercise> exercises;
    private LinkedList<Exercise> upcomingQueue;
    private boolean ttsInitialized = false;
    private WorkoutState state;

    private boolean retained;
    private boolean ended;

    private CountDownTimer timer;
    private CountDownTimer changeSidesTimer;

    public enum WorkoutState {
        CHARGING,
        GET_READY,
        EXERCISE,
        CHANGE_SIDES
    }

    public WorkoutPresenter(ExerciseRepository provider, ExerciseSkipHelper swapper, PreferenceUtils settings) {
        this.provider = provider;
        this.swapper = swapper;
        this.settings = settings;
    }

    public boolean hasExercises() {
        return exercises != null;
    }

    public void attachView(WorkoutView view) {
        Timber.d("attachView");
        this.view = view;
        getView().setDuration(durationSeconds);

        if (ended) {
            updateMinutesView(false);
        } else {

            if (retained) {
                updateExerciseView(currentIndex);
                updateTimerView();
                if (playing) {
                    resumeTimer();
                }
            } else {
                goToExercise(currentIndex);
            }

            if (BuildFlags.isDemo()) {
                initWorkout();
            }
        }
    }

    private void initWorkout() {
        boolean isTwoHandedProgram = (plan.getId() == provider.getSets().get(1).getId());
        if (isTwoHandedProgram) {
            int index = provider.getTestExerciseSecond();
            Exercise exercise = provider.getExercises().get(index);
            exercises.set(0, new WorkoutExercise(exercise, exercise.getDuration(), 0));
        } else {
            int index = provider.getTestExerciseFirst();
            Exercise exercise = provider.getExercises().get(index);
            exercises.set(0, new WorkoutExercise(exercise, exercise.getDuration(), 0));
        }

        updateExerciseView(0);
        pauseTimer();
        prepareExercise();
        playing = false;
        if (timer != null) {
            timer.cancel();
        }
        getView().cancelAnimations();
        getView().hideControls();
        if (changeSidesTimer != null) {
            changeSidesTimer.cancel();
        }

        durationSeconds = 300;
        if (isTwoHandedProgram) {
            elapsedMs = 150 * 1000 + 10 * 1000;
            remainingMs -= 10 * 1000;
        } else {
            elapsedMs = 5 * 1000;
            remainingMs -= 5 * 1000;
        }
        updateTimerView();
        getView().updateRemaining(remainingMs);
    }

    public void detachView() {
        Timber.d("detachView");
        if (getView() != null) {
            getView().hideControls();
        }

        if (timer != null) {
            timer.cancel();
        }
        if (changeSidesTimer != null) {
            changeSidesTimer.cancel();
        }

        retained = true;
        view = null;
    }

    private WorkoutView getView() {
        return view;
    }

    public void setWorkoutPlan(ExerciseSet plan, int minutes, ArrayList<WorkoutExercise> exercises) {
        this.plan = plan;
        this.durationSeconds = 60 * minutes;
        if (this.exercises == null) {
            this.exercises = exercises;
        }
    }

    public void setCustomWorkout(CustomWorkout customWorkout, ArrayList<WorkoutExercise> exercises) {
        this.customWorkout = customWorkout;
        if (this.exercises == null) {
            this.exercises = exercises;
            durationSeconds = 0;
            for (WorkoutExercise exercise : exercises) durationSeconds += exercise.getDuration();
        }
    }

    private Exercise getExercise(int index) {
        return exercises.get(index).getExercise();
    }

    public void goToExercise(int toIndex) {
        if (getView() == null) return;

        currentIndex = toIndex;
        playing = true;
        untilChangeSidesMs = 0;
        changeSidesRemainingMs = 0;
        if (exercises != null && toIndex >= exercises.size()) {
            finishWorkout();
            return;
        }

        Exercise exercise = getExercise(toIndex);
        getView().showExercise(exercise);
        getView().showExerciseName(exercise.getTitleRes());
        if (toIndex > 0) {
            getView().showNextPreview(exercise);
        }
        updateTimerView();

        if (exercise.isRest()) {
            state = WorkoutState.EXERCISE;
            getView().showState(state);
            startExercise();
        } else {
            state = WorkoutState.GET_READY;
            getView().showState(state);
            startGetReadyTimer();
        }
    }

    private void updateExerciseView(int index) {
        Exercise exercise = getExercise(index);
        getView().showExercise(exercise);
        getView().showExerciseName(exercise.getTitleRes());
        getView().setControlsEnabled(true);
        getView().resetProgressBar();
        getView().hideCountdown();
        getView().showState(state);
        if (state == WorkoutState.GET_READY) {
            getView().setTimerDuration(getCurrentDurationMs());
        } else {
            getView().setTimerDuration(getExerciseDurationMs());
        }
        getView().updateRemaining(remainingMs);
        if (exercise.isChangeSides() && untilChangeSidesMs == 0) {
            getView().setProgress(-1f);
        }
    }

    public void updateTimerView() {
        if (getView() != null) {
            int elapsedSec = (int) (elapsedMs / 1000);
            String remaining = formatRemaining(durationSeconds, elapsedMs);
            getView().showTime(elapsedSec, remaining);
        }
    }

    private String formatRemaining(long durationSec, long elapsed) {
        long msLeft = durationSec * 1000 - elapsed;
        return formatTime(msLeft);
    }

    private String formatTime(long ms) {
        long sec = (long) Math.ceil(ms / 1000f);
        long min = sec / 60;
        long secRem = sec % 60;
        return min + ":" + (secRem < 10 ? ("0" + secRem) : (secRem + ""));
    }

    private void startGetReadyTimer() {
        timer = createCountdown(getCurrentDurationMs(), getCurrentDurationMs());
        timer.start();
        getView().setControlsEnabled(false);
        getView().showPauseButton();
        if (settings.getCoachType().equals(PreferenceUtils.COACH_TYPE_VOICE)) {
            Exercise exercise = getExercise(currentIndex);
            getView().speakExercise(exercise, true);
        }
    }

    public void startExercise() {
        if (getView() != null) {
            state = WorkoutState.EXERCISE;
            remainingMs = getExerciseDurationMs();
            getView().showTickDelay(1000);
            getView().setControlsEnabled(false);
            getView().showPauseButton();
        }
    }

    public void togglePlayback() {
        if (playing) {
            pauseTimer();
        } else {
            resumeTimer();
        }
    }

    public void prepareExercise() {
        if (getView() == null) return;

        Exercise exercise = getExercise(currentIndex);
        remainingMs = getExerciseDurationMs();

        if (exercise.isChangeSides()) {
            int perSide = exercises.get(currentIndex).getDuration() * 1000 / 2;
            untilChangeSidesMs = perSide;
            changeSidesRemainingMs = 5000;
        } else {
            untilChangeSidesMs = 0;
            changeSidesRemainingMs = 0;
        }

        getView().setTimerDuration(remainingMs);
        state = WorkoutState.EXERCISE;
        getView().showState(state);
        resumeTimer();

        if (settings.getCoachType().equals(PreferenceUtils.COACH_TYPE_VOICE)) {
            if (exercise.isRest()) {
                getView().speakString(R.string.tts_rest, true);
            } else {
                getView().speakString(R.string.tts_go, true);
            }
        } else {
            getView().announceExerciseStart();
        }
    }

    public void resumeTimer() {
        if (getView() == null) return;

        playing = true;
        getView().setControlsEnabled(false);
        getView().showPauseButton();
        switch (state) {
            case EXERCISE:
                getView().showExerciseMode();
                break;
            case CHANGE_SIDES:
                getView().showChangeSidesMode();
                break;
        }

        if (state == WorkoutState.GET_READY) {
            timer = createCountdown(getCurrentDurationMs(), remainingMs);
            timer.start();
        } else if (remainingMs > 0) {
            timer = createExerciseTimer(remainingMs);
            timer.start();

            if (remainingMs > 3000 && settings.getCoachType().equals(PreferenceUtils.COACH_TYPE_BEEP)) {
                getView().showElapsed(remainingMs - 3000);
            }
            getView().setTimerDuration(getExerciseDurationMs());
        }

        if (untilChangeSidesMs > 0) {
            changeSidesTimer = createUntilChangeTimer(untilChangeSidesMs);
            changeSidesTimer.start();
        } else if (changeSidesRemainingMs > 0) {
            changeSidesTimer = createChangeSidesTimer(changeSidesRemainingMs);
            changeSidesTimer.start();
        }
    }

    private int getCurrentDurationMs() {
        if (exercises != null) {
            return exercises.get(currentIndex).getReadyTime() * 1000;
        } else {
            return provider.getReadyTime();
        }
    }

    public void pauseTimer() {
        if (getView() == null) return;

        playing = false;
        if (timer != null) {
            timer.cancel();
        }
        getView().cancelAnimations();
        getView().hideControls();
        getView().resetProgressBar();
        getView().hideCountdown();
        getView().setControlsEnabled(true);
        if (changeSidesTimer != null) {
            changeSidesTimer.cancel();
        }
    }

    public void previous() {
        switch (state) {
            case EXERCISE:
            case CHANGE_SIDES:
                Exercise exercise = getExercise(currentIndex);
                if (exercise.isRest()) {
                    // Switch back to previous exercise
                    goToPreviousExercise();
                } else {
                    // Restart current exercise
                    restartExercise();
                }
                break;
            case GET_READY:
                if (currentIndex > 0) {
                    goToPreviousExercise();
                }
                break;
        }
    }

    private void goToPreviousExercise() {
        pauseTimer();
        accumulateElapsed();
        currentIndex -= 1;
        elapsedMs -= exercises.get(currentIndex).getDuration() * 1000;
        goToExercise(currentIndex);
        upcomingQueue = null;
    }

    private void restartExercise() {
        pauseTimer();
        accumulateElapsed();
        goToExercise(currentIndex);
    }

    // Takes back the time already counted for the running exercise
    private void accumulateElapsed() {
        if (state == WorkoutState.EXERCISE) {
            long exerciseDurationMs = getExerciseDurationMs();
            long addition = exerciseDurationMs - remainingMs;
            elapsedMs -= addition;
        } else if (state == WorkoutState.CHANGE_SIDES) {
            // the first side
            elapsedMs -= exercises.get(currentIndex).getDuration() * 1000 / 2;
        }
    }

    // Counts the rest of the current exercise as done
    private void creditElapsed() {
        if (state == WorkoutState.EXERCISE) {
            elapsedMs += remainingMs;
        } else if (state == WorkoutState.CHANGE_SIDES) {
            // the rest of the exercise, without the rest of the change
            elapsedMs += remainingMs - changeSidesRemainingMs;
        } else {
            elapsedMs += exercises.get(currentIndex).getDuration() * 1000;
        }
    }

    public void skipForward() {
        if (getView() == null) return;

        if (currentIndex > 0) {
            getView().showNextExercise(getExercise(currentIndex));
        }
        if (!getExercise(currentIndex).isRest() && customWorkout == null) {
            WorkoutExercise replacement = pollReplacement();
            if (replacement != null) {
                pauseTimer();
                accumulateElapsed();
                replaceCurrentExercise(replacement);
                goToExercise(currentIndex);
            } else {
                getView().showNoReplacement();
            }
        } else {
            pauseTimer();
            creditElapsed();
            if (exercises != null && currentIndex < exercises.size() - 1) {
                currentIndex += 1;
                goToExercise(currentIndex);
            } else {
                finishWorkout();
            }
        }
    }

    public void nextExercise() {
        if (getView() == null) return;
        upcomingQueue = null;
        if (exercises != null && currentIndex < exercises.size() - 1) {
            currentIndex += 1;
            goToExercise(currentIndex);
        } else {
            finishWorkout();
        }
    }

    public void finishWorkout() {
        if (getView() == null) return;

        ended = true;
        if (getView().canShowCongrats()) {
            getView().speakString(R.string.tts_congrats, false);
        }
    }

    public int getElapsedMinutes() {
        return Math.round((elapsedMs / 1000f / 60f));
    }

    public void updateMinutesView(boolean animated) {
        int min = Math.round(elapsedMs / 1000f / 60f);
        getView().showMinutes(min, animated);
    }

    private void replaceCurrentExercise(WorkoutExercise replacement) {
        exercises.set(currentIndex, replacement);
    }

    private WorkoutExercise pollReplacement() {
        List<Exercise> selectedExercises = new ArrayList<>();
        for (WorkoutExercise ex : exercises) {
            selectedExercises.add(ex.getExercise());
        }

        if (upcomingQueue == null) {
            upcomingQueue = swapper.getSkipCandidates(provider.getExercises(), provider.getExercises(plan), selectedExercises, currentIndex, 3);
        }

        if (!upcomingQueue.isEmpty()) {
            Exercise newExercise = upcomingQueue.poll();
            WorkoutExercise prevExercise = exercises.get(currentIndex);
            return new WorkoutExercise(newExercise, prevExercise.getDuration(), prevExercise.getReadyTime());
        } else {
            return null;
        }
    }

    private CountDownTimer createCountdown(int timerDuration, int millisInFuture) {
        getView().resetTimer();
        getView().setTimerDuration(timerDuration);
        this.remainingMs = millisInFuture;

        return new CountDownTimer(millisInFuture, 16) {

            @Override
            public void onTick(long ms) {
                remainingMs = (int) ms;
                getView().updateRemaining((int) ms);
            }

            @Override
            public void onFinish() {
                startExercise();
            }
        };
    }

    private CountDownTimer createExerciseTimer(int remaining) {
        this.remainingMs = remaining;
        return new CountDownTimer(remaining, 16) {

            @Override
            public void onTick(long ms) {
                if (state == WorkoutState.EXERCISE) {
                    elapsedMs += (remainingMs - ms);
                }
                remainingMs = (int) ms;
                updateTimerView();
                getView().updateRemaining((int) ms);
            }

            @Override
            public void onFinish() {
                elapsedMs += remainingMs;
                remainingMs = 0;
                updateTimerView();
                nextExercise();
            }
        };
    }

    private CountDownTimer createUntilChangeTimer(long timeForSingleSide) {
        this.untilChangeSidesMs = timeForSingleSide;

        return new CountDownTimer(timeForSingleSide, 16) {

            @Override
            public void onTick(long millisUntilFinished) {
                untilChangeSidesMs = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                untilChangeSidesMs = 0;
                startChangeSides();
            }
        };
    }

    private CountDownTimer createChangeSidesTimer(long remaining) {
        this.changeSidesRemainingMs = remaining;
        return new CountDownTimer(remaining, 16) {

            @Override
            public void onTick(long ms) {
                changeSidesRemainingMs = ms;
            }

            @Override
            public void onFinish() {
                changeSidesRemainingMs = 0;
                state = WorkoutState.EXERCISE;
                if (getView() != null) {
                    getView().showState(state);
                    getView().showExerciseMode();
                }
            }
        };
    }

    private void startChangeSides() {
        if (getView() == null) return;

        getView().showChangeSidesMode();
        state = WorkoutState.CHANGE_SIDES;
        getView().showState(state);

        if (settings.getCoachType().equals(PreferenceUtils.COACH_TYPE_VOICE)) {
            getView().speakString(R.string.tts_change_sides, false);
        } else {
            getView().announceChangeSides();
        }
        getView().setProgress(-1f);
        changeSidesTimer = createChangeSidesTimer(changeSidesRemainingMs);
        changeSidesTimer.start();
    }

    public int getExerciseDurationMs() {
        Exercise exercise = getExercise(currentIndex);
        int time = exercises.get(currentIndex).getDuration() * 1000;
        if (exercise.isChangeSides()) time += 5000;
        return time;
    }

    public long getUntilChangeSidesMs() {
        return untilChangeSidesMs;
    }

    public void announceWelcomeBack() {
        if (getView() != null && !ttsInitialized && settings.getCoachType().equals(PreferenceUtils.COACH_TYPE_VOICE)) {
            getView().speakString(R.string.tts_welcome_back, false);
            getView().speakExercise(getExercise(currentIndex), false);
            ttsInitialized = true;
        }
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putInt("current_exercise", currentIndex);
        bundle.putLong("elapsed", elapsedMs);
        bundle.putInt("remaining", remainingMs);
        bundle.putLong("until_change_sides", untilChangeSidesMs);
        bundle.putLong("change_sides_remaining", changeSidesRemainingMs);
        bundle.putBoolean("playing", playing);
        bundle.putParcelableArrayList("workout_exercises", exercises);
        bundle.putBoolean("tts_init", ttsInitialized);
        bundle.putSerializable("workout_state", state);
        bundle.putBoolean("retained", retained);
        bundle.putBoolean("ended", ended);
        bundle.putInt("duration", durationSeconds);
        return bundle;
    }

    public void restoreState(Bundle bundle) {
        Timber.d("restoreState");
        currentIndex = bundle.getInt("current_exercise");
        elapsedMs = bundle.getLong("elapsed");
        remainingMs = bundle.getInt("remaining");
        untilChangeSidesMs = bundle.getLong("until_change_sides");
        changeSidesRemainingMs = bundle.getLong("change_sides_remaining");
        playing = bundle.getBoolean("playing");
        exercises = bundle.getParcelableArrayList("workout_exercises");
        ttsInitialized = bundle.getBoolean("tts_init");
        state = (WorkoutState) bundle.getSerializable("workout_state");
        retained = bundle.getBoolean("retained");
        ended = bundle.getBoolean("ended");
        durationSeconds = bundle.getInt("duration");
    }
}
