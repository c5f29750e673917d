/*
 * Shows a calendar of workout days with the chosen day's workouts listed below it, reading and
 * deleting rows of the workout_records table through DatabaseHelper. Each database access runs in
 * an AsyncTask: doInBackground does the query, and onPostExecute updates fields and the adapter on
 * the UI thread. Startup goes in order: onViewCreated builds the adapter, loadCalendarEvents
 * counts workouts per day, then it attaches the adapter and loads today's records. Picking a date
 * reloads that day's records. Confirming a removal deletes the row, then lowers that day's count
 * and drops the record from the shared list.
 */
package com.tortevex.common.ui.calendar;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.WorkoutRecord;
import com.tortevex.common.db.DatabaseHelper;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarFragment extends Fragment {

    /**
     * Obtained in onCreate, before onViewCreated starts any task that uses it.
     */
    private DatabaseHelper mDatabaseHelper;

    RecyclerView mRecyclerView;
    CalendarAdapter mAdapter;
    /**
     * The same array object the adapter and its decorators read, so edits here change the dots
     * after a calendar rebind.
     */
    SparseIntArray mEvents;
    /**
     * The same list object the adapter shows, so removing from it removes the row from the
     * adapter's data.
     */
    List<WorkoutRecord> mWorkoutRecords;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDatabaseHelper = DatabaseHelper.getInstance(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CalendarAdapter(getContext());
        // Date picks and remove taps from the adapter are routed back here.
        mAdapter.setCalendarListener(new CalendarAdapter.CalendarListener() {
            @Override
            public void onDateSelected(CalendarDay date) {
                loadWorkoutRecords(date);
            }

            @Override
            public void onRecordRemove(WorkoutRecord record, int position) {
                showRemoveConfirmation(record, position);
            }
        });

        int spacing = getResources().getDimensionPixelSize(R.dimen.sets_spacing);
        VerticalSpaceItemDecoration spaceItemDecoration = new VerticalSpaceItemDecoration(spacing);
        mRecyclerView.addItemDecoration(spaceItemDecoration);
        // The adapter is not attached here; loadCalendarEvents attaches it once the counts exist.
        loadCalendarEvents();
    }

    private void loadCalendarEvents() {
        AsyncTask<Void, Void, SparseIntArray> task = new AsyncTask<Void, Void, SparseIntArray>() {
            @Override
            protected SparseIntArray doInBackground(Void... voids) {
                SQLiteDatabase database = mDatabaseHelper.getReadableDatabase();
                // Reads the datetime of every record with no filter, so the counts cover all days,
                // not only the visible month.
                Cursor c = database.query("workout_records",
                        new String[]{"datetime"},
                        null, null, null, null, null);
                SparseIntArray events = new SparseIntArray();
                while (c.moveToNext()) {
                    long datetime = c.getLong(c.getColumnIndex("datetime"));
                    CalendarDay date = CalendarDay.from(new Date(datetime));
                    // SparseIntArray.get returns 0 for a missing key, so the first workout on a
                    // day stores 1; three records on one day leave 3 under that day's key.
                    int count = events.get(date.hashCode());
                    events.put(date.hashCode(), count + 1);
                }
                c.close();
                return events;
            }

            @Override
            protected void onPostExecute(SparseIntArray events) {
                mEvents = events;
                mAdapter.setCalendarEvents(events);
                // Attaching only now means the calendar row's first bind already has the event
                // counts.
                mRecyclerView.setAdapter(mAdapter);

                // Today matches the adapter's default selected date, so the list agrees with the
                // highlighted day.
                loadWorkoutRecords(CalendarDay.today());
            }
        };
        task.execute();
    }

    private void loadWorkoutRecords(CalendarDay date) {
        AsyncTask<Void, Void, List<WorkoutRecord>> task = new AsyncTask<Void, Void, List<WorkoutRecord>>() {
            @Override
            protected List<WorkoutRecord> doInBackground(Void... voids) {
                SQLiteDatabase database = mDatabaseHelper.getReadableDatabase();
                // The range runs from the time held by date's Calendar to exactly one day later,
                // end excluded; both bounds are longs, so the selection holds only digits.
                long startTime = date.getCalendar().getTimeInMillis();
                long endTime = startTime + DateUtils.DAY_IN_MILLIS;
                String selection = "datetime >= " + startTime
                        + " AND datetime < " + endTime;
                Cursor c = database.query("workout_records",
                        new String[]{BaseColumns._ID,
                                "datetime",
                                "titleRes",
                                "title",
                                "imageRes",
                                "duration",
                                "calories"
                        },
                        selection,
                        null, null, null, null);
                // Each row becomes one WorkoutRecord; no sort order is requested, so the database
                // decides the order.
                List<WorkoutRecord> records = new ArrayList<>();
                while (c.moveToNext()) {
                    WorkoutRecord r = new WorkoutRecord();
                    r.id = c.getInt(c.getColumnIndex(BaseColumns._ID));
                    long datetime = c.getLong(c.getColumnIndex("datetime"));
                    r.datetime = new Date(datetime);
                    r.titleRes = c.getString(c.getColumnIndex("titleRes"));
                    r.title = c.getString(c.getColumnIndex("title"));
                    r.imageRes = c.getString(c.getColumnIndex("imageRes"));
                    r.duration = c.getInt(c.getColumnIndex("duration"));
                    r.calories = c.getInt(c.getColumnIndex("calories"));
                    records.add(r);
                }
                c.close();
                return records;
            }

            @Override
            protected void onPostExecute(List<WorkoutRecord> records) {
                // The item count includes the calendar row, so previousWorkouts - 1 is the old
                // record count: with 4 items, rows 1 to 3 are removed, then records.size() rows
                // are inserted at 1, leaving row 0 untouched.
                int previousWorkouts = mAdapter.getItemCount();
                mWorkoutRecords = records;
                mAdapter.setWorkoutRecords(records);
                mAdapter.notifyItemRangeRemoved(1, previousWorkouts - 1);
                mAdapter.notifyItemRangeInserted(1, records.size());
            }
        };
        task.execute();
    }

    /**
     * The record is removed only on the delete button; the cancel button has no listener and just
     * dismisses the dialog.
     */
    private void showRemoveConfirmation(final WorkoutRecord record, final int position) {
        AlertDialog.Builder b = new AlertDialog.Builder(getContext());
        b.setTitle(R.string.remove_workout);
        b.setMessage(R.string.remove_workout_confirmation);
        b.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeWorkoutRecord(record, position);
            }
        });
        b.setNegativeButton(R.string.cancel, null);
        b.show();
    }

    private void removeWorkoutRecord(final WorkoutRecord record, final int position) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                SQLiteDatabase database = mDatabaseHelper.getWritableDatabase();
                // Deletes by primary key only; record.id is an int, so the clause holds only
                // digits.
                database.delete("workout_records", BaseColumns._ID + " = " + record.id, null);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // the events and the records are the adapter's: change them on the UI thread, with the notify calls
                CalendarDay date = CalendarDay.from(record.datetime);
                // Lowering the day's count moves it to another decorator: 3 becomes 2, and the day
                // goes from the three-dot to the two-dot decorator.
                int count = mEvents.get(date.hashCode());
                mEvents.put(date.hashCode(), count - 1);

                // The position sent to the adapter is the one passed in, not this index, because
                // the passed position already counts the calendar row.
                mWorkoutRecords.remove(mWorkoutRecords.indexOf(record));
                mAdapter.notifyItemRemoved(position);
                // Rebinds the calendar row so the decorators check the lowered count again.
                mAdapter.notifyItemChanged(0);
            }
        };
        task.execute();
    }

}
