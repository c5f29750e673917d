/*
 * Plays workouts in WorkoutActivity by advancing the main looper's clock. The first test plays a
 * five-minute Full Body session from the home screen through the time picker to the
 * congratulations, then checks the stored record and how a rating changes the set's next exercise
 * list. The second follows a two-exercise custom workout's skip, previous and change-sides states
 * second by second, and the third checks that a skip within a set swaps in another exercise of the
 * same primary category. exercise() maps a shown title back to its Exercise, and firstRestIndex()
 * finds where rests begin in a generated list.
 */
package com.tortevex.common.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.SparseArray;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.AppTestCase;
import com.tortevex.common.R;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.CustomWorkoutRepository;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.data.WorkoutExercise;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.data.ExerciseRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

@Config(qualifiers = "w360dp-h1400dp")
public class WorkoutTest extends AppTestCase {

    @Test
    public void fullBodyForFiveMinutesPlaysToTheCongratulationsAndItsRatingChangesTheNextWorkout() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView sets = home.findViewById(R.id.recycler_view);
        sets.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        TimePickerActivity timePicker = Robolectric.buildActivity(TimePickerActivity.class, picker).setup().get();
        ((NumberPicker) timePicker.findViewById(R.id.minutes)).setValue(5);
        timePicker.findViewById(R.id.btn_start).performClick();
        Intent start = shadowOf(timePicker).getNextStartedActivity();
        WorkoutActivity player = Robolectric.buildActivity(WorkoutActivity.class, start).setup().get();

        TextView title = player.findViewById(R.id.title);
        TextView countdown = player.findViewById(R.id.countdown);
        assertTrue(title.getText().length() > 0);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Ten seconds of getting ready, less the 3 s idled, leave 7 on the countdown.
        assertEquals("7", countdown.getText().toString());

        // Ten minutes of looper time is more than enough to reach the congratulations of a
        // five-minute workout.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals("5 min", ((TextView) player.findViewById(R.id.duration)).getText().toString());
        assertEquals("52 kcal", ((TextView) player.findViewById(R.id.calories)).getText().toString());
        ShadowLooper.idleMainLooper();
        Cursor records = DatabaseHelper.getInstance(player).getReadableDatabase()
                .rawQuery("SELECT titleRes, duration, calories FROM workout_records", null);
        assertTrue(records.moveToFirst());
        // The finished workout is stored with the set's title resource entry name, the minutes and
        // the calories that were shown.
        assertEquals("full_body 5 52", records.getString(0) + " " + records.getInt(1) + " " + records.getInt(2));
        records.close();

        // "too easy": the set's skill goes up by 2, and the next workout has its rests further apart
        ExerciseRepository repository = ExerciseRepository.getInstance(player);
        ExerciseSet fullBody = repository.getSets().get(0);
        // The set and arguments are the same before and after the rating, so only the skill change
        // moves the first rest from index 5 to 6.
        assertEquals(5, firstRestIndex(repository.getExercises(fullBody, 600, false)));
        DifficultyRatingView rating = player.findViewById(R.id.difficulty_rating);
        // Rating 1 is the "too easy" choice. The listener is called by hand with fromUser set to
        // true, and the skill goes from 5 to 7.
        rating.setRating(1);
        rating.getOnRatingBarChangeListener().onRatingChanged(rating, 1, true);
        assertEquals(7, new PreferenceUtils(player).getSkill(fullBody.getId()));
        assertEquals(6, firstRestIndex(repository.getExercises(fullBody, 600, false)));
    }

    @Test
    public void customWorkoutChangesSidesHalfwayGoesBackAndSkipsToTheEnd() {
        Context context = RuntimeEnvironment.getApplication();
        CustomWorkout workout = new CustomWorkout();
        workout.title = "Morning";
        workout.exerciseDuration = 30;
        // Saved through the repository, so the workout and its two exercises are in the database
        // before the player is built; restFrequency is left unset.
        new CustomWorkoutRepository(DatabaseHelper.getInstance(context), ExerciseRepository.getInstance(context))
                .save(workout, List.of(exercise("Side Bends"), exercise("Halos")));
        Intent start = new Intent(context, WorkoutActivity.class).putExtra("custom_workout", workout).putExtra("duration", 1);
        WorkoutActivity player = Robolectric.buildActivity(WorkoutActivity.class, start).setup().get();
        TextView title = player.findViewById(R.id.title);
        TextView state = player.findViewById(R.id.state);
        assertEquals("Side Bends", title.getText().toString());
        assertEquals("Get ready", state.getText().toString());

        // skipping a custom workout's exercise goes on to the next one; previous comes back
        player.findViewById(R.id.btn_pause).performClick();
        player.findViewById(R.id.btn_skip).performClick();
        assertEquals("Halos", title.getText().toString());
        player.findViewById(R.id.btn_pause).performClick();
        player.findViewById(R.id.btn_previous).performClick();
        assertEquals("Side Bends", title.getText().toString());

        // 10 s to get ready, 1 s "go", half of the 30 s, then 5 s to change sides
        ShadowLooper.idleMainLooper(27, TimeUnit.SECONDS);
        assertEquals("Change sides", state.getText().toString());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("", state.getText().toString());

        // previous during an exercise starts it again
        player.findViewById(R.id.btn_pause).performClick();
        player.findViewById(R.id.btn_previous).performClick();
        assertEquals("Get ready", state.getText().toString());
        assertEquals("Side Bends", title.getText().toString());

        // Two minutes of looper time finish the one-minute workout, and its congratulations show
        // the custom workout's title in place of a set title.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertEquals("1 min", ((TextView) player.findViewById(R.id.duration)).getText().toString());
        assertEquals("Morning", ((TextView) player.findViewById(R.id.set_title)).getText().toString());
    }

    @Test
    public void skippingAnExerciseOfASetSwapsInAnotherOfItsCategory() {
        Context context = RuntimeEnvironment.getApplication();
        ExerciseSet fullBody = ExerciseRepository.getInstance(context).getSets().get(0);
        Intent start = new Intent(context, WorkoutActivity.class).putExtra("exercise_set", fullBody).putExtra("duration", 5);
        WorkoutActivity player = Robolectric.buildActivity(WorkoutActivity.class, start).setup().get();
        TextView title = player.findViewById(R.id.title);
        Exercise first = exercise(title.getText().toString());

        player.findViewById(R.id.btn_pause).performClick();
        // The title after the skip must belong to a different exercise that shares the first
        // exercise's primary category.
        player.findViewById(R.id.btn_skip).performClick();
        Exercise alternative = exercise(title.getText().toString());
        assertNotEquals(first, alternative);
        assertEquals(first.getCategoryPrimary(), alternative.getCategoryPrimary());
    }

    /**
     * Looks up an exercise by its title in the current locale; an unknown title fails the test
     * with an AssertionError that names it.
     */
    private static Exercise exercise(String title) {
        Context context = RuntimeEnvironment.getApplication();
        SparseArray<Exercise> exercises = ExerciseRepository.getInstance(context).getExercises();
        for (int i = 0; i < exercises.size(); i++) {
            if (exercises.valueAt(i).getTitle(context).equals(title)) return exercises.valueAt(i);
        }
        throw new AssertionError(title);
    }

    /**
     * Returns the index of the first rest in the list, or -1 if it has none.
     */
    private static int firstRestIndex(List<WorkoutExercise> exercises) {
        for (int i = 0; i < exercises.size(); i++) {
            if (exercises.get(i).getExercise().isRest()) return i;
        }
        return -1;
    }
}
