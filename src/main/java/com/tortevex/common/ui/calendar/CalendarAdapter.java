/*
 * Feeds a RecyclerView whose first row is a month calendar and whose other rows are the workout
 * records of the selected day. The calendar row is built once and kept in a field. It marks days
 * with dots drawn from a per-day count array and reports date picks and remove taps through
 * CalendarListener. The owner then supplies new records or counts and sends the notify calls
 * itself. Record rows sit one position after their index in the list, and each shows a blurred
 * image loaded by resource name.
 */
package com.tortevex.common.ui.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tortevex.common.R;
import com.tortevex.common.data.WorkoutRecord;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType: only position 0 is TYPE_CALENDAR, every other
     * position is TYPE_RECORD.
     */
    public static final int TYPE_CALENDAR = 1;
    public static final int TYPE_RECORD = 2;

    private Context mContext;
    private CalendarListener mCalendarListener;
    private List<WorkoutRecord> mRecords = new ArrayList<>();
    /**
     * Workout counts per day, keyed by CalendarDay.hashCode(). The same array object is handed to
     * each EventDecorator, so edits the owner makes to it show once the calendar row is rebound.
     */
    private SparseIntArray mEvents;
    private DateFormat mTimeFormat;
    /**
     * The single calendar holder, returned by every TYPE_CALENDAR creation until setCalendarEvents
     * clears it.
     */
    private CalendarViewHolder mCalendarViewHolder;
    /**
     * Kept so a rebind of the calendar row reselects the day last picked instead of going back to
     * today.
     */
    private CalendarDay mSelectedDate = CalendarDay.today();
    private BlurTransformation mBlurTransformation;

    public CalendarAdapter(Context context) {
        mContext = context;
        mTimeFormat = android.text.format.DateFormat.getTimeFormat(context);
        mBlurTransformation = new BlurTransformation(context);
    }

    /**
     * Call before the calendar row is created or rebound; clearing the cached holder makes the
     * next TYPE_CALENDAR creation inflate a new calendar.
     */
    public void setCalendarEvents(SparseIntArray events) {
        mEvents = events;
        // make sure the view holder gets updated even if it does not change, as the
        // events changed
        mCalendarViewHolder = null;
    }

    /**
     * Stores the list itself, so removals the caller makes on it are what getItemCount and
     * onBindViewHolder see; the caller must send the matching notify calls.
     */
    public void setWorkoutRecords(List<WorkoutRecord> records) {
        mRecords = records;
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        mCalendarListener = calendarListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_CALENDAR:
                // A cached holder is returned as is, so a second request for the calendar type
                // gets the same view rather than a new one.
                if (mCalendarViewHolder == null) {
                    View view = inflater.inflate(R.layout.item_calendar, parent, false);
                    mCalendarViewHolder = new CalendarViewHolder(view);
                }
                holder = mCalendarViewHolder;
                // don't recycle the calendar view holder
                holder.setIsRecyclable(false);
                break;
            case TYPE_RECORD:
                View view = inflater.inflate(R.layout.item_workout_record, parent, false);
                holder = new RecordViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder vh, int position) {
        switch (getItemViewType(position)) {
            case TYPE_CALENDAR:
                final CalendarViewHolder calendarViewHolder = (CalendarViewHolder) vh;
                int color = mContext.getResources().getColor(R.color.colorAccent);
                int radius = mContext.getResources().getDimensionPixelSize(R.dimen.calendar_dot_radius);
                int spacing = mContext.getResources().getDimensionPixelSize(R.dimen.calendar_dot_spacing);
                // Three decorators, one for each dot count 1, 2 and 3; they match disjoint sets of
                // days (see EventDecorator), so a day gets at most one row of dots.
                calendarViewHolder.calendarView.addDecorator(new EventDecorator(radius, color, 1, spacing, mEvents));
                calendarViewHolder.calendarView.addDecorator(new EventDecorator(radius, color, 2, spacing, mEvents));
                calendarViewHolder.calendarView.addDecorator(new EventDecorator(radius, color, 3, spacing, mEvents));
                calendarViewHolder.calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                        // Record the pick before telling the listener, so the next bind of this
                        // row keeps the same day selected.
                        mSelectedDate = date;
                        mCalendarListener.onDateSelected(date);
                    }
                });
                calendarViewHolder.calendarView.setSelectedDate(mSelectedDate);
                break;
            case TYPE_RECORD:
                final RecordViewHolder holder = (RecordViewHolder) vh;
                // Position 0 is the calendar, so record rows are offset by one: position 1 shows
                // mRecords.get(0).
                final WorkoutRecord record = mRecords.get(position - 1);
                holder.time.setText(mTimeFormat.format(record.datetime));
                // A non-empty titleRes names a string resource that is looked up by name at
                // runtime; otherwise the stored plain title is shown.
                if (!TextUtils.isEmpty(record.titleRes)) {
                    int textResId = mContext.getResources().getIdentifier(record.titleRes, "string", mContext.getPackageName());
                    holder.title.setText(textResId);
                } else {
                    holder.title.setText(record.title);
                }
                holder.duration.setText(mContext.getString(R.string.x_minutes, record.duration));
                holder.calories.setText(mContext.getString(R.string.x_calories, record.calories));
                // imageRes is a drawable name resolved to an id, then loaded through Glide with
                // the shared blur transformation.
                int resId = mContext.getResources().getIdentifier(record.imageRes, "drawable", mContext.getPackageName());
                Glide.with(mContext).load(resId).apply(new RequestOptions().transform(mBlurTransformation)).into(holder.image);
                holder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it reflects rows inserted or
                        // removed since this row was bound; it counts the calendar row.
                        mCalendarListener.onRecordRemove(record, vh.getAdapterPosition());
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the calendar row, so an empty record list still shows the calendar.
        return mRecords.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? TYPE_CALENDAR : TYPE_RECORD;
    }

    /**
     * Implemented by the owner, which loads the records for a picked date and confirms removals.
     */
    public interface CalendarListener {
        void onDateSelected(CalendarDay date);

        void onRecordRemove(WorkoutRecord record, int position);
    }

    /**
     * Holds the one calendar widget that the TYPE_CALENDAR row binds.
     */
    public class CalendarViewHolder extends RecyclerView.ViewHolder {
        MaterialCalendarView calendarView;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            calendarView = itemView.findViewById(R.id.calendar_view);
        }
    }

    /**
     * Holds the views of one record row; each field is filled once from the row layout.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView title;
        TextView duration;
        TextView calories;
        ImageView image;
        View remove;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            title = itemView.findViewById(R.id.title);
            duration = itemView.findViewById(R.id.duration);
            calories = itemView.findViewById(R.id.calories);
            image = itemView.findViewById(R.id.image);
            remove = itemView.findViewById(R.id.remove);
        }
    }
}
