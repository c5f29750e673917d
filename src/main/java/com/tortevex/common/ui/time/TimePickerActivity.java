/*
 * Reads either an exercise set or a custom workout from the launching intent to title the screen,
 * and lets the user choose 1 to 60 minutes. It then starts WorkoutActivity with all of its own
 * extras plus the duration, and finishes so that Back skips the picker.
 */
package com.tortevex.common.ui.time;

import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.tortevex.common.R;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.ui.workout.WorkoutActivity;

/**
 * Lets the user pick the length of the workout in minutes, then starts it.
 */
public class TimePickerActivity extends AppCompatActivity {

    private static final int MIN_MINUTES = 1;
    private static final int MAX_MINUTES = 60;
    private static final int DEFAULT_MINUTES = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_picker);

        ExerciseSet exerciseSet = (ExerciseSet) getIntent().getSerializableExtra("exercise_set");
        CustomWorkout customWorkout = (CustomWorkout) getIntent().getSerializableExtra("custom_workout");
        if (exerciseSet != null) {
            setTitle(exerciseSet.getTitle());
        } else if (customWorkout != null) {
            setTitle(customWorkout.title);
        }

        NumberPicker minutes = findViewById(R.id.minutes);
        minutes.setMinValue(MIN_MINUTES);
        minutes.setMaxValue(MAX_MINUTES);
        // Set only on first creation, because after recreation the NumberPicker restores the
        // user's choice, which the default would overwrite.
        if (savedInstanceState == null) {
            minutes.setValue(DEFAULT_MINUTES);
        }

        findViewById(R.id.btn_start).setOnClickListener(v -> {
            Intent intent = new Intent(this, WorkoutActivity.class);
            // Copies every extra of this intent, so WorkoutActivity gets the same exercise_set or
            // custom_workout; duration is an int count of minutes.
            intent.putExtras(getIntent());
            intent.putExtra("duration", minutes.getValue());
            startActivity(intent);
            finish();
        });
    }
}
