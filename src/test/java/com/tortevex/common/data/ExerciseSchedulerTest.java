/*
 * Checks that scheduled workouts add up to the requested duration, counting each WorkoutExercise's
 * duration in seconds.
 */
package com.tortevex.common.data;

import static org.junit.Assert.assertEquals;

import com.tortevex.AppTestCase;
import com.tortevex.data.ExerciseRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class ExerciseSchedulerTest extends AppTestCase {

    /**
     * Every set at 5, 10, 30 and 60 minutes, with randomization on, must total exactly minutes
     * times 60 seconds, e.g. 1800 for 30 minutes.
     */
    @Test
    public void setWorkoutsFillTheirDuration() {
        ExerciseRepository repository = ExerciseRepository.getInstance(RuntimeEnvironment.getApplication());
        for (ExerciseSet set : repository.getSets()) {
            // 60 minutes holds every exercise of a set more than once
            for (int minutes : new int[]{5, 10, 30, 60}) {
                assertEquals(set.getId() + ": " + minutes + " min", minutes * 60,
                        total(repository.getExercises(set, minutes * 60, true)));
            }
        }
    }

    /**
     * Three exercises with priority 1 each, scheduled into 360 seconds.
     */
    @Test
    public void aDurationJustOverWholeRoundsStillLeavesTimeForTheRests() {
        ExerciseRepository repository = ExerciseRepository.getInstance(RuntimeEnvironment.getApplication());
        List<SetExercise> set = List.of(new SetExercise(repository.getExercises().valueAt(0), 1),
                new SetExercise(repository.getExercises().valueAt(1), 1), new SetExercise(repository.getExercises().valueAt(2), 1));
        // three 30 s exercises a round; 6 min hold one 30 s rest and 11 exercises, not four whole rounds
        assertEquals(360, total(new ExerciseScheduler().getExercisesByPriority(set, 360, 10,
                repository.getRestExercise(), ExerciseScheduler.REST_SPAN, false)));
    }

    @Test
    public void customWorkoutsRepeatTheirExercisesWithRestsUntilTheDuration() {
        ExerciseRepository repository = ExerciseRepository.getInstance(RuntimeEnvironment.getApplication());
        List<Exercise> exercises = List.of(repository.getExercises().valueAt(0), repository.getExercises().valueAt(1),
                repository.getExercises().valueAt(2));
        // Three exercises of 40 s each, a 20 s rest after every two exercises, 300 s requested and
        // a 10 s ready time.
        List<WorkoutExercise> workout = new ExerciseScheduler().getCircuitTraining(exercises,
                repository.getRestExercise(), 40, 2, 20, 300, 10);
        StringBuilder order = new StringBuilder();
        for (WorkoutExercise exercise : workout) {
            order.append(exercise.getExercise().isRest() ? "R" : String.valueOf(exercises.indexOf(exercise.getExercise())));
        }
        // The exercises cycle 0, 1, 2 in list order, and a rest follows every second exercise.
        assertEquals("01R20R12R0", order.toString());
        // Seven exercises of 40 s plus three rests of 20 s: 280 + 60 = 340 seconds.
        assertEquals(340, total(workout));
    }

    /**
     * A plain sum of the durations; an empty list gives 0.
     */
    private static int total(List<WorkoutExercise> exercises) {
        int seconds = 0;
        for (WorkoutExercise exercise : exercises) seconds += exercise.getDuration();
        return seconds;
    }
}
