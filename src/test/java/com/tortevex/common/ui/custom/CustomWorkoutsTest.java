/*
 * Drives the custom-workout flow through real activities under Robolectric. The first test turns
 * premium on, creates a workout through EditWorkoutActivity and AddExercisesActivity, edits it,
 * and starts it through the time picker into WorkoutActivity. The second test checks that a free
 * user's + button leads to NewPremiumActivity. Robolectric only records started intents, so each
 * next screen is built by hand from getNextStartedActivity(), and results are handed back with
 * receiveResult. item() idles the main looper before finding a row, so pending adapter and layout
 * work is applied first.
 */
package com.tortevex.common.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortevex.AppTestCase;
import com.tortevex.common.R;
import com.tortevex.common.ui.premium.NewPremiumActivity;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.ui.workout.WorkoutActivity;
import com.tortevex.common.util.PremiumHelperFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@Config(qualifiers = "w360dp-h1400dp")
public class CustomWorkoutsTest extends AppTestCase {

    @Test
    public void createEditAndStartAWorkout() {
        // Without premium, the + button opens the premium screen instead, as the second test
        // shows.
        PremiumHelperFactory.getInstance(RuntimeEnvironment.getApplication()).setPremium(true);
        MainActivity main = openCustomTab();

        // + → new workout: Save without a title is refused
        main.findViewById(R.id.fab).performClick();
        Intent editIntent = shadowOf(main).getNextStartedActivity();
        AppCompatActivity edit = Robolectric.buildActivity(EditWorkoutActivity.class, editIntent).setup().get();
        // Position 0 of the edit list holds the title field, which gets the required-title error
        // when Save is pressed while it is empty.
        clickActionButton(edit); // Save
        EditText title = (EditText) item(edit, 0).findViewById(R.id.title);
        assertEquals(edit.getString(R.string.workout_title_required), String.valueOf(title.getError()));
        title.setText("Morning");

        // + → tick three exercises → Add
        edit.findViewById(R.id.fab).performClick();
        Intent addIntent = shadowOf(edit).getNextStartedActivity();
        AppCompatActivity add = Robolectric.buildActivity(AddExercisesActivity.class, addIntent).setup().get();
        String[] picked = new String[3];
        // Rows 1 to 3 of the exercise picker are ticked, and their titles are kept so the final
        // order can be checked later.
        for (int i = 0; i < 3; i++) {
            picked[i] = text(item(add, i + 1), R.id.title);
            item(add, i + 1).performClick();
        }
        clickActionButton(add); // Add
        // The picker's result code and intent are passed back to the edit screen by hand, because
        // Robolectric does not deliver them.
        shadowOf(edit).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ShadowLooper.idleMainLooper();
        clickActionButton(edit); // Save
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(main).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        assertEquals("Morning", text(item(main, 0), R.id.title));
        assertEquals("3 exercises", text(item(main, 0), R.id.exercises));
        assertEquals("1:30 min per cycle", text(item(main, 0), R.id.duration));

        // edit: swipe the first exercise away, drag the last one up, Save
        item(main, 0).findViewById(R.id.btn_edit).performClick();
        editIntent = shadowOf(main).getNextStartedActivity();
        edit = Robolectric.buildActivity(EditWorkoutActivity.class, editIntent).setup().get();
        EditWorkoutAdapter adapter = (EditWorkoutAdapter) ((RecyclerView) edit.findViewById(R.id.recycler_view)).getAdapter();
        // Position 0 is the title row, so position 1 is picked[0]. After it is dismissed the rows
        // are picked[1] and picked[2], and moving 2 to 1 puts picked[2] first, which is why the
        // player is expected to open on picked[2].
        adapter.onItemDismiss(1);
        adapter.onItemMove(2, 1);
        clickActionButton(edit); // Save
        shadowOf(main).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        assertEquals("2 exercises", text(item(main, 0), R.id.exercises));

        // start → time picker → Start → the player shows the workout's first exercise
        item(main, 0).findViewById(R.id.btn_start).performClick();
        // The picker is built from the intent that the start button recorded, and its own start
        // button records the WorkoutActivity intent.
        Activity picker = Robolectric.buildActivity(TimePickerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        picker.findViewById(R.id.btn_start).performClick();
        Intent workoutIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), workoutIntent.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(WorkoutActivity.class, workoutIntent).setup().get();
        assertEquals(picked[2], text(player.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void plusSendsAFreeUserToThePremiumScreen() {
        MainActivity main = openCustomTab();
        main.findViewById(R.id.fab).performClick();
        assertEquals(NewPremiumActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static MainActivity openCustomTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_custom);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The action bar's own Button: Save, or Add. */
    private static void clickActionButton(AppCompatActivity activity) {
        activity.getSupportActionBar().getCustomView().performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View item(Activity activity, int position) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
