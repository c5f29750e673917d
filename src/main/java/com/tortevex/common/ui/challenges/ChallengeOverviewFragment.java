/*
 * Shows a challenge's progress and all of its days. On each resume it reads the stored count of
 * completed days, rebuilds one entry per day with the days below that count marked done, and
 * updates the grid, the percent, the days-left count and the start button label. Tapping a day
 * opens the day screen for it. The start button opens the first day not yet done, or, when every
 * day is done, asks to restart; confirming stores zero progress, rebuilds the list and opens day
 * 1. The stored progress in preferences is the state this screen shares with the day screen.
 */
package com.tortevex.common.ui.challenges;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.data.ChallengeDay;
import com.tortevex.common.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that displays an overview of a challenge and all its days.
 */
public class ChallengeOverviewFragment extends Fragment {

    public static final String ARG_CHALLENGE = "challenge";

    RecyclerView mRecyclerView;
    Button mStartButton;
    ProgressBar mProgressBar;
    TextView mProgressTextView;
    TextView mDaysTextView;
    TextView mDaysLabelTextView;

    ChallengeDaysAdapter mAdapter;
    PreferenceUtils mPreferenceUtils;

    private Challenge mChallenge;
    /**
     * Starts empty and is replaced in onResume and resetProgress; getNextDay searches this list,
     * so it has to match the stored progress.
     */
    private List<ChallengeDay> mData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceUtils = new PreferenceUtils(getContext());

        // Without arguments the activity is closed and no challenge is read.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }

        mChallenge = (Challenge) getArguments().getSerializable(ARG_CHALLENGE);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mChallenge.title);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge_overview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mStartButton = view.findViewById(R.id.btn_start);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mProgressTextView = view.findViewById(R.id.text_progress);
        mDaysTextView = view.findViewById(R.id.text_days);
        mDaysLabelTextView = view.findViewById(R.id.text_days_label);

        mAdapter = new ChallengeDaysAdapter();
        mAdapter.setOnActionListener(new ChallengeDaysAdapter.OnActionListener() {
            @Override
            public void onItemClick(ChallengeDay day) {
                startDayActivity(day);
            }
        });
        // The day grid shows six cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        mRecyclerView.setAdapter(mAdapter);

        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null next day means every day is completed, which leads to the restart dialog
                // instead.
                ChallengeDay day = getNextDay();
                if (day != null) {
                    startDayActivity(day);
                } else {
                    showResetDialog();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, so days finished on the day screen show as done when returning
        // here.
        int progress = mPreferenceUtils.getChallengeProgress(mChallenge.id);
        mData = createDays(progress);
        mAdapter.setData(mData);
        mAdapter.notifyDataSetChanged();

        // The percent is an integer division rounded down; e.g. if Challenge.DAYS is 30 and 7 days
        // are done, 700 / 30 gives 23%. The bar itself receives the raw day count, not the
        // percent.
        int percent = progress * 100 / Challenge.DAYS;
        mProgressBar.setProgress(progress);
        mProgressTextView.setText(percent + "%");
        int daysLeft = Challenge.DAYS - progress;
        mDaysTextView.setText(String.valueOf(daysLeft));
        // The plural form is chosen from the number of days left.
        mDaysLabelTextView.setText(getResources().getQuantityString(R.plurals.challenge_days_left, daysLeft));

        // The label depends on progress: restart when all days are done, start when none are, and
        // continue otherwise.
        if (progress == Challenge.DAYS) {
            mStartButton.setText(R.string.challenge_restart);
        } else {
            if (progress == 0) {
                mStartButton.setText(R.string.start);
            } else {
                mStartButton.setText(R.string.challenge_continue);
            }
        }
    }

    /**
     * Opens the day screen with the challenge and the day number under the keys challenge and day,
     * the same keys the day fragment reads.
     */
    private void startDayActivity(ChallengeDay day) {
        Intent intent = new Intent(getActivity(), ChallengeDayActivity.class);
        intent.putExtra("challenge", mChallenge);
        intent.putExtra("day", day.day);
        startActivity(intent);
    }

    /**
     * Builds Challenge.DAYS entries numbered from 1, where entry i is completed when i is below
     * progress; with progress 2, days 1 and 2 are done and day 3 is next.
     */
    private List<ChallengeDay> createDays(final int progress) {
        List<ChallengeDay> list = new ArrayList<>();
        for (int i = 0; i < Challenge.DAYS; i++) {
            ChallengeDay day = new ChallengeDay();
            day.day = i + 1;
            day.completed = i < progress;
            list.add(day);
        }
        return list;
    }

    /**
     * Returns the first day not yet completed, or null when all of them are.
     */
    private ChallengeDay getNextDay() {
        for (ChallengeDay day : mData) {
            if (!day.completed) {
                return day;
            }
        }

        return null;
    }

    private void showResetDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.challenge_restart)
                .setMessage(R.string.challenge_restart_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reset runs first, so getNextDay sees the rebuilt list with nothing
                        // completed and returns day 1.
                        resetProgress();
                        startDayActivity(getNextDay());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void resetProgress() {
        // Stores zero progress and rebuilds mData; the adapter receives the new list on the next
        // onResume.
        mPreferenceUtils.setChallengeProgress(mChallenge.id, 0);
        mData = createDays(0);
    }
}
