/*
 * Exercises CustomWorkoutRepository against the app's database. A workout of seven exercises is
 * saved, saved again with two reordered exercises, and then deleted. After each step the stored
 * workout list, its exercise count, its cycle duration and its ordered exercises are read back.
 */
package com.tortevex.common.ui.custom;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.SparseArray;

import org.robolectric.RuntimeEnvironment;

import com.tortevex.AppTestCase;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.CustomWorkoutRepository;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.data.ExerciseRepository;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CustomWorkoutRepositoryTest extends AppTestCase {

    @Test
    public void saveUpdateAndDeleteKeepTheExercisesAndTheCycleDuration() {
        Context context = RuntimeEnvironment.getApplication();
        ExerciseRepository exercises = ExerciseRepository.getInstance(context);
        CustomWorkoutRepository repository = new CustomWorkoutRepository(DatabaseHelper.getInstance(context), exercises);
        SparseArray<Exercise> all = exercises.getExercises();
        List<Exercise> seven = new ArrayList<>();
        // Takes the first seven exercises in the SparseArray's key order.
        for (int i = 0; i < 7; i++) {
            seven.add(all.valueAt(i));
        }

        CustomWorkout workout = new CustomWorkout();
        workout.title = "Morning";
        workout.exerciseDuration = 40;
        workout.restFrequency = 3;
        workout.restDuration = 15;
        repository.save(workout, seven);
        CustomWorkout saved = repository.getCustomWorkouts().get(0);
        assertEquals(7, saved.exerciseCount);
        // Seven exercises of 40 s give 280 s. A rest after every third exercise falls 6 / 3 = 2
        // times in the six gaps, adding 2 × 15 s for a total of 310 s.
        assertEquals(7 * 40 + (6 / 3) * 15, saved.cycleDuration);
        assertEquals(seven, repository.getWorkoutExercises(saved.id));

        // update in place: fewer exercises in another order, no rests
        saved.restFrequency = 0;
        List<Exercise> two = List.of(seven.get(4), seven.get(1));
        // Saving the object that came back from the repository updates it in place: the count
        // stays 1, and with restFrequency 0 the cycle is just 2 × 40 = 80 s.
        repository.save(saved, two);
        assertEquals(1, repository.getCustomWorkouts().size());
        assertEquals(2 * 40, repository.getCustomWorkouts().get(0).cycleDuration);
        assertEquals(two, repository.getWorkoutExercises(saved.id));

        repository.delete(saved.id);
        assertEquals(0, repository.getCustomWorkouts().size());
        assertEquals(0, repository.getWorkoutExercises(saved.id).size());
    }
}
