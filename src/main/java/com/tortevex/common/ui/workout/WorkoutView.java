package com.tortevex.common.ui.workout;

import com.tortevex.common.data.Exercise;

public interface WorkoutView {

    void setTimerDuration(int goalMs);

    void showMinutes(int min, boolean animated);

    void hideControls();

    void showPauseButton();

    void hideCountdown();

    void updateRemaining(int remainingMs);

    void setProgress(float progress);

    void showElapsed(long ms);

    void setDuration(int goalSec);

    void speakString(int stringId, boolean block);

    void showExercise(Exercise exercise);

    void showExerciseName(int nameResId);

    void cancelAnimations();

    void resetProgressBar();

    void resetTimer();

    void showChangeSidesMode();

    void showExerciseMode();

    void showNextPreview(Exercise exercise);

    void speakExercise(Exercise exercise, boolean isWelcome);

    boolean canShowCongrats();

    void showNoReplacement();

    void showNextExercise(Exercise exercise);

    void showTickDelay(int millis);

    void announceExerciseStart();

    void announceChangeSides();

    void showState(WorkoutPresenter.WorkoutState state);

    void setControlsEnabled(boolean enabled);

    void showTime(int elapsedSec, String remaining);
}
