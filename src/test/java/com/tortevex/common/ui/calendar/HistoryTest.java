/*
 * Robolectric tests of the history screen. Before each test, two finished workouts are written
 * straight into the workout_records table with the current time, and then the history tab is
 * opened and its RecyclerView is read back. Position 0 of that list holds the calendar, and the
 * positions after it hold the day's records. records() reads the record rows' texts, and
 * dotsOfSelectedDay() replays the calendar's MultiDotSpans on a recording Canvas to count the dots
 * under the selected day.
 */
package com.tortevex.common.ui.calendar;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.AppTestCase;
import com.tortevex.common.R;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.data.ExerciseRepository;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tall 1400dp screen gives room to lay out the calendar and every record at once, since
 * findViewHolderForAdapterPosition returns null for rows that are not laid out.
 */
@Config(qualifiers = "w360dp-h1400dp")
public class HistoryTest extends AppTestCase {

    private MainActivity activity;

    @Before
    public void twoWorkoutsToday() {
        // AsyncTasks then run at once on the calling thread, so their work is done before the next
        // line runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Both rows get the current time, so both fall on today; sets 0 and 1 are the repository's
        // first two sets, whose titles the assertions expect.
        storeWorkout(0, 20, 150);
        storeWorkout(1, 15, 110);
    }

    @Test
    public void historyShowsTodayWithTwoDotsAndBothWorkouts() {
        RecyclerView list = openHistory();

        assertEquals(List.of("Full Body 20 min 150 kcal", "Core Strengthening 15 min 110 kcal"), records(list));
        assertEquals(2, dotsOfSelectedDay(list));
    }

    @Test
    public void removingAWorkoutAfterConfirmingKeepsTheOther() {
        RecyclerView list = openHistory();

        // Position 1 is the first record, Full Body. Its remove button opens a confirmation dialog
        // whose positive button does the removal, and idling the main looper lets the posted
        // refresh run before the list is read.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("Core Strengthening 15 min 110 kcal"), records(list));
        assertEquals(1, dotsOfSelectedDay(list));
        assertEquals(1, DatabaseUtils.queryNumEntries(
                DatabaseHelper.getInstance(activity).getReadableDatabase(), "workout_records"));
    }

    /** Stores a finished workout of the given set the way CongratulationFragment does. */
    private void storeWorkout(int setIndex, int minutes, int calories) {
        ExerciseSet set = ExerciseRepository.getInstance(activity).getSets().get(setIndex);
        ContentValues values = new ContentValues();
        values.put("datetime", new Date().getTime());
        values.put("titleRes", activity.getResources().getResourceEntryName(set.getTitle()));
        values.put("imageRes", activity.getResources().getResourceEntryName(set.getImage()));
        values.put("duration", minutes);
        values.put("calories", calories);
        DatabaseHelper.getInstance(activity).getWritableDatabase().insert("workout_records", null, values);
    }

    private RecyclerView openHistory() {
        activity.findViewById(R.id.nav_history).performClick();
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.recycler_view);
    }

    private static List<String> records(RecyclerView list) {
        List<String> records = new ArrayList<>();
        // Starts at 1 because position 0 is the calendar; with two records the adapter holds 3
        // items, and the loop reads positions 1 and 2.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            records.add(text(item, R.id.title) + " " + text(item, R.id.duration) + " " + text(item, R.id.calories));
        }
        return records;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Counts the dots (distinct places) the decorators draw under the selected, shown day of the calendar. */
    private static int dotsOfSelectedDay(RecyclerView list) {
        CheckedTextView day = selectedDay(list.findViewHolderForAdapterPosition(0).itemView);
        Set<Float> dots = new HashSet<>();
        // This Canvas draws nothing and keeps only each circle's x centre, so spans that draw at
        // the same x count as one dot.
        Canvas canvas = new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots.add(cx);
            }
        };
        Spanned label = (Spanned) day.getText();
        for (MultiDotSpan span : label.getSpans(0, label.length(), MultiDotSpan.class)) {
            span.drawBackground(canvas, new Paint(), 0, 100, 0, 50, 60, label, 0, label.length(), 0);
        }
        return dots.size();
    }

    /**
     * Depth-first search for the first CheckedTextView that is both checked and visible. It
     * returns null when there is none, and dotsOfSelectedDay would then fail with a
     * NullPointerException on getText.
     */
    private static CheckedTextView selectedDay(View view) {
        if (view instanceof CheckedTextView && ((CheckedTextView) view).isChecked() && view.getVisibility() == View.VISIBLE) {
            return (CheckedTextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckedTextView day = selectedDay(((ViewGroup) view).getChildAt(i));
                if (day != null) {
                    return day;
                }
            }
        }
        return null;
    }
}
