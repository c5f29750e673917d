/*
 * Shows one day of a challenge: it reads the challenge and day number from the fragment arguments,
 * loads that day's exercises from the exercise repository, and fills a header with the day label,
 * round count and total time above a list of the exercises. Tapping a row opens an exercise detail
 * dialog. The floating button is shown only for days up to one past the stored progress. Pressing
 * it logs an analytics event when the day lies beyond that progress. It then expands the exercises
 * into a flat list of workout steps with rests between rounds, hands that list and the total
 * seconds to the workout screen, and closes the current activity.
 */
package com.tortevex.common.ui.challenges;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tortevex.common.R;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.data.ChallengeExercise;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.WorkoutExercise;
import com.tortevex.common.ui.exercises.ExerciseDetailDialogFragment;
import com.tortevex.common.ui.workout.WorkoutActivity;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.core.util.UtilsKt;
import com.tortevex.data.ExerciseRepository;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that displays the exercises of a single challenge day.
 */
public class ChallengeDayFragment extends Fragment {

    /**
     * Argument keys: the challenge is read as a Serializable and the day as an int, both in
     * onCreate.
     */
    public static final String ARG_CHALLENGE = "challenge";
    public static final String ARG_DAY = "day";

    private RecyclerView mRecyclerView;
    private TextView mTitle;
    private TextView mDescription;
    private FloatingActionButton mFab;
    private ImageView mImage;

    private ChallengeExercisesAdapter mAdapter;
    private PreferenceUtils mPreferenceUtils;
    private ExerciseRepository mExerciseRepository;

    /**
     * Both are set once in onCreate and read by every later step; day numbers start at 1, matching
     * the numbering built by the overview screen.
     */
    private Challenge mChallenge;
    private int mDay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments there is no challenge to show, so the hosting activity is closed and
        // no state is set up.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }

        mExerciseRepository = ExerciseRepository.getInstance(getContext());
        mPreferenceUtils = new PreferenceUtils(getContext());
        mChallenge = (Challenge) getArguments().getSerializable(ARG_CHALLENGE);
        mDay = getArguments().getInt(ARG_DAY);
        // This applies the title to whatever action bar the activity has at this point;
        // onViewCreated sets it again after installing the fragment's own toolbar.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mChallenge.title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge_day, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mImage = view.findViewById(R.id.image);
        mTitle = view.findViewById(R.id.title);
        mDescription = view.findViewById(R.id.description);
        mFab = view.findViewById(R.id.fab);
        Toolbar toolbar = view.findViewById(R.id.toolbar);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Once the layout's toolbar is installed as the support action bar, the title and up arrow
        // must be applied to it again, because it replaces the bar configured in onCreate.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mChallenge.title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // This one list backs both the adapter rows and the duration shown in the header.
        List<ChallengeExercise> exercises = mExerciseRepository.getExercises(mChallenge, mDay);

        mTitle.setText(getString(R.string.day_x, mDay));
        int rounds = mChallenge.rounds;
        // Example: 3 rounds, 30 s of rest and exercises of 40 s and 20 s give 30*2 + (40+20)*3 =
        // 240 seconds, which formatTime shows as 4:00.
        int duration = getDuration(mChallenge, exercises);
        // The header is the plural round count and the formatted minutes, joined by a bar.
        String description = getResources().getQuantityString(R.plurals.challenge_day_rounds, rounds, rounds)
                + " | " + getString(R.string.challenge_day_minutes, formatTime(duration));

        mDescription.setText(description);

        mAdapter = new ChallengeExercisesAdapter(getContext(), exercises);
        mAdapter.setOnItemClickListener(new ChallengeExercisesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Exercise exercise) {
                showExerciseDetail(exercise);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is read again at click time rather than reused from onViewCreated, so
                // the latest stored value decides whether the event is logged.
                int progress = mPreferenceUtils.getChallengeProgress(mChallenge.id);
                // Progress counts completed days, so only a day above it is not yet done; starting
                // a completed day again logs no start event.
                if (mDay > progress) {
                    logStartDayEvent();
                }
                startWorkout();
            }
        });

        int progress = mPreferenceUtils.getChallengeProgress(mChallenge.id);
        // Only completed days and the one after them may be started; e.g. with progress 3 the
        // button shows for days 1 to 4 and is gone from day 5 on.
        mFab.setVisibility(mDay <= progress + 1 ? View.VISIBLE : View.GONE);

        Glide.with(getContext()).load(mChallenge.image).into(mImage);
    }

    private void showExerciseDetail(Exercise exercise) {
        ExerciseDetailDialogFragment fragment = ExerciseDetailDialogFragment.newInstance(exercise);
        fragment.showAllowingStateLoss(getFragmentManager(), "dialog");
    }

    /**
     * Passes the challenge, day, expanded step list and total seconds to the workout screen, then
     * finishes this activity, so going back from the workout does not return to this day screen.
     */
    private void startWorkout() {
        Intent intent = new Intent(getActivity(), WorkoutActivity.class);
        intent.putExtra("challenge", mChallenge);
        intent.putExtra("challenge_day", mDay);

        // The exercises are fetched again from the repository here rather than taken from the
        // adapter.
        List<ChallengeExercise> exercises = mExerciseRepository.getExercises(mChallenge, mDay);
        ArrayList<WorkoutExercise> workoutExercises = createWorkoutExercises(exercises, mChallenge);
        intent.putExtra("challenge_exercises", workoutExercises);
        int duration = getDuration(mChallenge, exercises);
        intent.putExtra("duration", duration);
        startActivity(intent);

        getActivity().finish();
    }

    /**
     * Unrolls the rounds into one ordered list: each round repeats every exercise of the day in
     * order, and a rest step with the challenge's rest length is placed before each round after
     * the first, but only when that length is positive. Example: 3 rounds of exercises A and B
     * give A B rest A B rest A B. With zero rounds the list is empty.
     */
    @NonNull
    private ArrayList<WorkoutExercise> createWorkoutExercises(List<ChallengeExercise> exercises, Challenge challenge) {
        ArrayList<WorkoutExercise> workoutExercises = new ArrayList<>();
        for (int i = 0; i < challenge.rounds; i++) {
            if (i > 0 && challenge.restDuration > 0) {
                Exercise rest = mExerciseRepository.getRestExercise();
                rest.duration = challenge.restDuration;
                workoutExercises.add(new WorkoutExercise(rest, challenge.restDuration, 0));
            }

            for (int j = 0; j < exercises.size(); j++) {
                ChallengeExercise exercise = exercises.get(j);
                // Each step carries the exercise, its duration and its ready time; rest steps
                // above are built with a ready time of zero.
                workoutExercises.add(new WorkoutExercise(exercise.getExercise(), exercise.getDuration(), exercise.getReadyTime()));
            }
        }
        return workoutExercises;
    }

    /**
     * Total seconds for the day: every exercise counted once per round, plus rounds minus one rest
     * periods. With one round no rest is added.
     */
    private int getDuration(Challenge challenge, List<ChallengeExercise> exercises) {
        int duration = 0;
        duration += challenge.restDuration * (challenge.rounds - 1);
        for (ChallengeExercise exercise : exercises) {
            duration += exercise.getDuration() * challenge.rounds;
        }
        return duration;
    }

    /**
     * Formats seconds as minutes and two-digit seconds, e.g. 245 gives 4:05 and 600 gives 10:00;
     * minutes are not folded into hours.
     */
    private String formatTime(int seconds) {
        int mins = seconds / 60;
        int secs = seconds % 60;
        return mins + ":" + (secs <= 9 ? "0" : "") + secs;
    }

    private void logStartDayEvent() {
        Bundle params = new Bundle();
        params.putString("challenge_title", UtilsKt.getEnglishString(getResources(), mChallenge.title));
        params.putString("day", String.valueOf(mDay));
        // Sent only from the button click, with the challenge title and the day number as text,
        // under the event name start_challenge_day.
        FirebaseAnalytics.getInstance(getContext()).logEvent("start_challenge_day", params);
    }
}
