/*
 * Binds a list of custom workouts to rows showing the title, a pluralised exercise count and the
 * cycle duration, with the leading number of each text in bold. The owning screen supplies rows
 * through setData and click handling through setOnActionListener. The adapter forwards start, edit
 * and more-button clicks, and a tap anywhere on the row counts as start. formatDuration turns a
 * second count into plain minutes or minutes:seconds.
 */
package com.tortevex.common.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.CustomWorkout;

import java.util.ArrayList;
import java.util.List;

public class CustomWorkoutsAdapter extends RecyclerView.Adapter<CustomWorkoutsAdapter.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before any data is set.
     */
    private List<CustomWorkout> mData = new ArrayList<>();
    private Context mContext;
    private OnActionListener mOnActionListener;

    public CustomWorkoutsAdapter(Context context) {
        mContext = context;
    }

    /**
     * @param data the data to set
     */
    public void setData(List<CustomWorkout> data) {
        // Keeps the caller's list itself and does not notify; the caller must call a notify method
        // afterwards.
        mData = data;
    }

    /**
     * @param onActionListener the mOnActionListener to set
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_custom_workout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CustomWorkout item = mData.get(position);
        holder.title.setText(item.title);

        final String countString = String.valueOf(item.exerciseCount);
        final String durationString = formatDuration(item.cycleDuration);
        // exerciseCount both selects the plural form and fills the format argument.
        final String exercisesString = mContext.getResources().getQuantityString(R.plurals.x_exercises, item.exerciseCount, item.exerciseCount);
        Spannable exercisesText = new SpannableString(exercisesString);
        Spannable durationText = new SpannableString(mContext.getString(R.string.cycle_duration, durationString));

        StyleSpan span = new StyleSpan(Typeface.BOLD);
        // Bolds as many leading characters as the count has digits, e.g. 12 bolds the first 2,
        // which matches the number only when the formatted text starts with it.
        exercisesText.setSpan(span, 0, countString.length(), 0);
        span = new StyleSpan(Typeface.BOLD);
        // Likewise bolds the duration prefix, e.g. "1:05" bolds 4 characters.
        durationText.setSpan(span, 0, durationString.length(), 0);

        holder.exercises.setText(exercisesText);
        holder.duration.setText(durationText);

        // Listeners are reassigned on every bind so a recycled row acts on its current item;
        // mOnActionListener must be set before any row is clicked.
        holder.start.setOnClickListener(v -> mOnActionListener.onStartClick(item));
        holder.edit.setOnClickListener(v -> mOnActionListener.onEditClick(item));
        holder.more.setOnClickListener((v) -> mOnActionListener.onMoreClick(v, item));
        holder.itemView.setOnClickListener(v -> mOnActionListener.onStartClick(item));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Whole minutes are shown alone, and otherwise seconds are zero-padded to two digits. For
     * example, 120 gives "2", 65 gives "1:05", 90 gives "1:30", 45 gives "0:45" and 0 gives "0".
     */
    private String formatDuration(int durationSeconds) {
        final int min = durationSeconds / 60;
        final int sec = durationSeconds % 60;
        final String secStr = sec < 10 ? "0" + sec : sec + "";
        return sec > 0 ? min + ":" + secStr : min + "";
    }

    public interface OnActionListener {

        void onStartClick(CustomWorkout item);

        void onEditClick(CustomWorkout item);

        void onMoreClick(View anchor, CustomWorkout item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView exercises;
        TextView duration;
        View start;
        View edit;
        View more;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            exercises = view.findViewById(R.id.exercises);
            duration = view.findViewById(R.id.duration);
            start = view.findViewById(R.id.btn_start);
            edit = view.findViewById(R.id.btn_edit);
            more = view.findViewById(R.id.more);
        }
    }
}
