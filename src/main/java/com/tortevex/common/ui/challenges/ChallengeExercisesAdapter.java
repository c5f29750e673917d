/*
 * Lists the exercises of one challenge day. Each row shows the exercise title, an optional
 * thumbnail, and the duration split into a number and a unit. The list is fixed at construction,
 * and the stored context is used for titles, string resources and Glide loads. Clicking a row
 * passes that row's exercise to the listener set with setOnItemClickListener.
 */
package com.tortevex.common.ui.challenges;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tortevex.common.R;
import com.tortevex.common.data.ChallengeExercise;
import com.tortevex.common.data.Exercise;

import java.util.List;

public class ChallengeExercisesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ChallengeExercise> mData;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is kept as given and there is no setter, so rows always come from the caller's
     * list.
     */
    public ChallengeExercisesAdapter(Context context, List<ChallengeExercise> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_exercise_challenge, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ChallengeExercise exercise = mData.get(position);

        ExerciseViewHolder h = (ExerciseViewHolder) holder;
        h.title.setText(exercise.getExercise().getTitle(mContext));
        // A thumbnail value above zero is loaded without transformations. Otherwise any earlier
        // load into this recycled view is cleared, so no image from a previous row stays visible.
        if (exercise.getExercise().getThumbnail() > 0) {
            Glide.with(mContext).load(exercise.getExercise().getThumbnail())
                    .apply(new RequestOptions().dontTransform()).into(h.thumbnail);
        } else {
            Glide.with(mContext).clear(h.thumbnail);
        }
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is read by its position at click time, not the position captured at
                // bind, so moved rows report the right exercise; the listener must already be set.
                ChallengeExercise item = mData.get(holder.getAdapterPosition());
                Exercise exercise = item.getExercise();
                mOnItemClickListener.onItemClick(exercise);
            }
        });
        // The formatted duration is split on spaces, and its first two parts fill the number and
        // unit views, so the string resource must yield at least two space-separated parts. E.g. a
        // result of "30 s" shows 30 and s.
        String[] durationParts = mContext.getResources().getString(R.string.duration_value_in_seconds, exercise.getDuration()).split(
                " ");
        h.durationValue.setText(durationParts[0]);
        h.durationUnit.setText(durationParts[1]);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView thumbnail;
        TextView durationValue;
        TextView durationUnit;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            durationValue = itemView.findViewById(R.id.duration_value);
            durationUnit = itemView.findViewById(R.id.duration_unit);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Exercise exercise);
    }
}
