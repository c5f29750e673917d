/*
 * Binds a flat list of ExerciseListItem rows to a RecyclerView. Each item's type picks a category
 * header layout or an exercise row layout. Exercise rows show a title and thumbnail and forward
 * taps on the row or the thumbnail to one OnItemClickListener. The ViewHolder also looks up a
 * checkbox that subclasses such as the selectable list use.
 */
package com.tortevex.common.ui.exercises;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.Exercise;

import java.util.List;

/**
 * Exercises under their category headers.
 */
public class ExerciseListAdapter extends RecyclerView.Adapter<ExerciseListAdapter.ViewHolder> {

    protected final Context mContext;
    /**
     * Held by reference, not copied, so the caller's later changes show once the adapter is
     * notified.
     */
    private final List<ExerciseListItem> mItems;
    private OnItemClickListener mOnItemClickListener;

    public ExerciseListAdapter(Context context, List<ExerciseListItem> items) {
        mContext = context;
        mItems = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type doubles as the view type, so onCreateViewHolder receives it to pick the
        // layout.
        return mItems.get(position).type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_CATEGORY gets the exercise row layout.
        int layout = viewType == ExerciseListItem.TYPE_CATEGORY ? R.layout.item_exercise_list_category : R.layout.item_exercise_list;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExerciseListItem item = mItems.get(position);
        if (item.type == ExerciseListItem.TYPE_CATEGORY) {
            holder.title.setText(item.category);
        } else {
            holder.title.setText(item.exercise.getTitle(mContext));
            holder.thumbnail.setImageResource(item.exercise.getThumbnail());
            // The listener field is read at tap time, so setOnItemClickListener must have been
            // called before a tap; with none set, the tap throws a NullPointerException.
            holder.thumbnail.setOnClickListener(v -> mOnItemClickListener.onItemClick(item.exercise));
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(item.exercise));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        public CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            // findViewById gives null for a view the inflated layout lacks, so thumbnail and
            // checkbox may be null on header rows.
            title = itemView.findViewById(R.id.title);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Exercise exercise);
    }
}
