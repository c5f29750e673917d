/*
 * Plays one workout plan. onCreate reads an exercise set or a custom workout from the intent,
 * builds the plan and hands it to WorkoutPresenter, which then drives the screen through the
 * WorkoutView callbacks below. The presenter holds this view only between onResume and onPause,
 * and its state goes into the saved bundle so a recreated activity continues where it was. Timed
 * cues are posted on mHandler, so one removeCallbacksAndMessages call drops them all.
 * Text-to-speech speaks only after its asynchronous init succeeds, and it is shut down once the
 * congratulations show.
 */
package com.tortevex.common.ui.workout;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tortevex.common.R;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.CustomWorkoutRepository;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.ExerciseScheduler;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.data.ExerciseSkipHelper;
import com.tortevex.common.data.WorkoutExercise;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.common.util.Utils;
import com.tortevex.data.ExerciseRepository;

import java.util.ArrayList;

/**
 * The workout player: plays the exercises of a set or a custom workout through {@link WorkoutPresenter},
 * then shows the {@link CongratulationFragment}.
 */
public class WorkoutActivity extends AppCompatActivity implements WorkoutView {

    private WorkoutPresenter mPresenter;
    private ExerciseSet mExerciseSet;
    private CustomWorkout mCustomWorkout;
    private PreferenceUtils mPreferenceUtils;
    private TextToSpeech mTextToSpeech;
    /**
     * This is set only by a successful init callback and cleared on shutdown; every speak call
     * checks it, so speech requested earlier is dropped, not queued.
     */
    private boolean mTtsReady;
    /**
     * Holds the delayed beeps and the delayed prepareExercise step; removing its callbacks cancels
     * both.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The current timer goal in ms, used as the denominator of the progress fraction; while it is
     * 0, updateRemaining leaves the bar alone.
     */
    private int mTimerDuration;

    private ImageView mImage;
    private TextView mTitle;
    private TextView mState;
    private TextView mCountdown;
    private TextView mTime;
    private TimerProgressView mProgress;
    private Button mPauseButton;
    private View mPreviousButton;
    private View mSkipButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        mImage = findViewById(R.id.image);
        mTitle = findViewById(R.id.title);
        mState = findViewById(R.id.state);
        mCountdown = findViewById(R.id.countdown);
        mTime = findViewById(R.id.time);
        mProgress = findViewById(R.id.progress_view);
        mPauseButton = findViewById(R.id.btn_pause);
        mPreviousButton = findViewById(R.id.btn_previous);
        mSkipButton = findViewById(R.id.btn_skip);

        mExerciseSet = (ExerciseSet) getIntent().getSerializableExtra("exercise_set");
        mCustomWorkout = (CustomWorkout) getIntent().getSerializableExtra("custom_workout");
        // A missing extra gives 0 minutes, which is passed on as 0 seconds.
        int minutes = getIntent().getIntExtra("duration", 0);

        ExerciseRepository repository = ExerciseRepository.getInstance(this);
        mPreferenceUtils = new PreferenceUtils(this);
        mPresenter = new WorkoutPresenter(repository, new ExerciseSkipHelper(), mPreferenceUtils);
        if (savedInstanceState != null) {
            // Restored before any plan is set, so hasExercises below sees the saved list.
            mPresenter.restoreState(savedInstanceState.getBundle("presenter"));
        }
        // A new list is built only when the presenter has none; after a restore, null is passed
        // instead, so no new random list is drawn.
        boolean generate = !mPresenter.hasExercises();
        // An exercise set takes precedence over a custom workout, and with neither extra no plan
        // is set.
        if (mExerciseSet != null) {
            setTitle(mExerciseSet.getTitle());
            // The repository gets the length in seconds, e.g. 600 for 10 minutes, plus the
            // randomization preference.
            mPresenter.setWorkoutPlan(mExerciseSet, minutes, generate ? new ArrayList<>(repository.getExercises(
                    mExerciseSet, minutes * 60, mPreferenceUtils.isRandomizationEnabled())) : null);
        } else if (mCustomWorkout != null) {
            setTitle(mCustomWorkout.title);
            // The circuit uses the workout's stored exercises and its exercise, rest-frequency and
            // rest durations; the ready time is divided by 1000 to match the other seconds-based
            // arguments.
            mPresenter.setCustomWorkout(mCustomWorkout, generate ? new ArrayList<>(new ExerciseScheduler().getCircuitTraining(
                    new CustomWorkoutRepository(DatabaseHelper.getInstance(this), repository).getWorkoutExercises(mCustomWorkout.id),
                    repository.getRestExercise(), mCustomWorkout.exerciseDuration, mCustomWorkout.restFrequency,
                    mCustomWorkout.restDuration, minutes * 60, repository.getReadyTime() / 1000)) : null);
        }

        mPauseButton.setOnClickListener(v -> mPresenter.togglePlayback());
        mPreviousButton.setOnClickListener(v -> mPresenter.previous());
        mSkipButton.setOnClickListener(v -> mPresenter.skipForward());

        // Captured for the init callback, which announces the welcome back only for a recreated
        // activity.
        boolean restored = savedInstanceState != null;
        mTextToSpeech = new TextToSpeech(this, status -> {
            // The null check covers a shutdown that happens before the asynchronous init reports
            // back.
            if (status == TextToSpeech.SUCCESS && mTextToSpeech != null) {
                mTextToSpeech.setLanguage(Utils.getTextToSpeechLanguage(this));
                mTtsReady = true;
                if (restored) {
                    mPresenter.announceWelcomeBack();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with detachView in onPause.
        mPresenter.attachView(this);
    }

    @Override
    protected void onPause() {
        mPresenter.detachView();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onCreate.
        outState.putBundle("presenter", mPresenter.saveState());
    }

    @Override
    protected void onDestroy() {
        // Pending beeps and the delayed prepareExercise must not run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        shutdownTextToSpeech();
        super.onDestroy();
    }

    /**
     * Nulls the engine, so a second call (canShowCongrats, then onDestroy) does nothing.
     */
    private void shutdownTextToSpeech() {
        if (mTextToSpeech != null) {
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
            mTtsReady = false;
        }
    }

    private void beep() {
        // A new generator is made for each beep; the 200 ms tone is released 300 ms after it
        // starts.
        ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
        // not on mHandler, whose tasks are all dropped when the animations are cancelled
        new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 300);
    }

    @Override
    public void setTimerDuration(int goalMs) {
        mTimerDuration = goalMs;
    }

    @Override
    public void showMinutes(int min, boolean animated) {
        mTime.setText(getString(R.string.x_minutes, min));
    }

    @Override
    public void hideControls() {
        // Only the pause button's label changes, to resume.
        mPauseButton.setText(R.string.resume);
    }

    @Override
    public void showPauseButton() {
        mPauseButton.setText(R.string.pause);
    }

    @Override
    public void hideCountdown() {
        mCountdown.setText(null);
    }

    @Override
    public void updateRemaining(int remainingMs) {
        // Rounds up to whole seconds: 2500 ms shows 3, 1 ms shows 1, and 0 shows 0.
        mCountdown.setText(String.valueOf((int) Math.ceil(remainingMs / 1000f)));
        if (mTimerDuration > 0) {
            // The bar shows the share left: 2500 of 10000 ms is 0.25.
            mProgress.setProgress((float) remainingMs / mTimerDuration);
        }
    }

    @Override
    public void setProgress(float progress) {
        mProgress.setProgress(progress);
    }

    @Override
    public void showElapsed(long ms) {
        // beep cues: the last 3 seconds of the exercise
        for (int i = 0; i < 3; i++) {
            // Beeps at ms, ms + 1000 and ms + 2000 after the call, e.g. 7000, 8000 and 9000 for ms
            // = 7000; cancelAnimations drops any not yet played.
            mHandler.postDelayed(this::beep, ms + i * 1000);
        }
    }

    @Override
    public void setDuration(int goalSec) {
        // Rounds to the nearest minute: 150 s shows 3 and 89 s shows 1.
        mTime.setText(getString(R.string.x_minutes, Math.round(goalSec / 60f)));
    }

    @Override
    public void speakString(int stringId, boolean block) {
        if (mTtsReady) {
            // A blocking string flushes the queue and cuts off anything being spoken; otherwise it
            // waits its turn.
            mTextToSpeech.speak(getString(stringId), block ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    @Override
    public void showExercise(Exercise exercise) {
        mImage.setImageResource(exercise.getThumbnail());
    }

    @Override
    public void showExerciseName(int nameResId) {
        mTitle.setText(nameResId);
    }

    @Override
    public void cancelAnimations() {
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void resetProgressBar() {
        mProgress.setProgress(0f);
    }

    @Override
    public void resetTimer() {
        mCountdown.setText(null);
    }

    @Override
    public void showChangeSidesMode() {
        mProgress.setColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void showExerciseMode() {
        mProgress.setColor(getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void showNextPreview(Exercise exercise) {
        // Fades the image in from fully transparent.
        mImage.setAlpha(0f);
        mImage.animate().alpha(1f);
    }

    @Override
    public void speakExercise(Exercise exercise, boolean isWelcome) {
        if (mTtsReady) {
            mTextToSpeech.speak(exercise.getTitle(this), TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    @Override
    public boolean canShowCongrats() {
        // A fragment commit after the state is saved throws IllegalStateException, so false is
        // returned then, as it is while finishing.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return false;
        }
        // the congratulations speak for themselves
        shutdownTextToSpeech();
        Bundle args = new Bundle();
        args.putSerializable(CongratulationFragment.ARG_EXERCISE_SET, mExerciseSet);
        args.putSerializable(CongratulationFragment.ARG_CUSTOM_WORKOUT, mCustomWorkout);
        // The fragment gets both sources, one of them null, plus the minutes the presenter counts
        // as elapsed.
        args.putInt(CongratulationFragment.ARG_DURATION, mPresenter.getElapsedMinutes());
        // Speech on the congratulations is on only for the voice coach type.
        args.putBoolean(CongratulationFragment.ARG_TTS_ENABLED,
                PreferenceUtils.COACH_TYPE_VOICE.equals(mPreferenceUtils.getCoachType()));
        CongratulationFragment fragment = new CongratulationFragment();
        fragment.setArguments(args);
        // The player is hidden rather than removed; only fragment_container receives the new
        // fragment.
        findViewById(R.id.player).setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        return true;
    }

    @Override
    public void showNoReplacement() {
        Toast.makeText(this, R.string.no_replacement, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNextExercise(Exercise exercise) {
        showNextPreview(exercise);
    }

    @Override
    public void showTickDelay(int millis) {
        mState.setText(R.string.tts_go);
        // prepareExercise runs after millis on mHandler, so cancelAnimations also cancels this
        // step.
        mHandler.postDelayed(mPresenter::prepareExercise, millis);
    }

    @Override
    public void announceExerciseStart() {
        beep();
    }

    @Override
    public void announceChangeSides() {
        beep();
    }

    @Override
    public void showState(WorkoutPresenter.WorkoutState state) {
        // Only the get-ready and change-sides states show a label; every other state clears it.
        switch (state) {
            case GET_READY:
                mState.setText(R.string.get_ready);
                break;
            case CHANGE_SIDES:
                mState.setText(R.string.tts_change_sides);
                break;
            default:
                mState.setText(null);
                break;
        }
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        // Previous and skip are switched together; the pause button stays usable.
        mPreviousButton.setEnabled(enabled);
        mSkipButton.setEnabled(enabled);
    }

    @Override
    public void showTime(int elapsedSec, String remaining) {
        mTime.setText(remaining);
    }
}
