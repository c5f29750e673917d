/*
 * Shows one exercise in a dialog. The exercise travels in the fragment arguments through
 * newInstance, so it survives recreation. onStart sizes the window once the dialog exists. Both
 * showing through showAllowingStateLoss and closing use commits that tolerate state loss.
 */
package com.tortevex.common.ui.exercises;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tortevex.common.R;
import com.tortevex.common.data.Exercise;

/**
 * An exercise's title and its video, looping.
 */
public class ExerciseDetailDialogFragment extends DialogFragment {

    private static final String ARG_EXERCISE = "exercise";

    private Exercise mExercise;

    public static ExerciseDetailDialogFragment newInstance(Exercise exercise) {
        ExerciseDetailDialogFragment fragment = new ExerciseDetailDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_EXERCISE, exercise);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which dereferences mExercise; a fragment created without
        // newInstance has no arguments, and requireArguments then throws.
        mExercise = requireArguments().getParcelable(ARG_EXERCISE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be dropped before the dialog's content view is set, which
        // happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_exercise_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.title)).setText(mExercise.getTitle(requireContext()));
        VideoView video = view.findViewById(R.id.video);
        // Points the player at a resource packaged in this app; whatever getVideo returns forms
        // the path after the package name.
        video.setVideoURI(Uri.parse("android.resource://" + requireContext().getPackageName() + "/" + mExercise.getVideo()));
        // Looping is set in the prepared callback because the MediaPlayer is only handed over
        // then.
        video.setOnPreparedListener(player -> player.setLooping(true));
        video.start();
        view.findViewById(R.id.close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void onStart() {
        super.onStart();
        // 95% of the smaller screen dimension wide
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // On a 1080x1920 screen the dialog is 1026 px wide (1080 * 0.95); using the smaller side
        // keeps it from spanning a landscape screen.
        getDialog().getWindow().setLayout((int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.95f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
