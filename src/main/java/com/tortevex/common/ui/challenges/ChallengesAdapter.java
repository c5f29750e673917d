/*
 * Binds the list of challenges. Each row shows the title, an icon, a description of difficulty and
 * daily minutes, a ring progress view, a completed mark and a premium badge. Progress is a
 * percentage from 0 to 100, and it decides whether the ring or the completed mark is visible.
 * setPremium tells the adapter whether the user already has premium, and the badge is hidden when
 * they do. Clicks pass the row's challenge to the action listener.
 */
package com.tortevex.common.ui.challenges;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.ui.workout.TimerProgressView;

import java.util.ArrayList;
import java.util.List;

public class ChallengesAdapter extends RecyclerView.Adapter<ChallengesAdapter.ViewHolder> {

    /**
     * Empty until setData is called; setData keeps the given list and does not notify, so callers
     * must refresh the adapter themselves.
     */
    private List<Challenge> mData = new ArrayList<>();
    private OnActionListener mOnActionListener;
    private boolean mPremium;

    public void setData(List<Challenge> data) {
        mData = data;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    public void setPremium(boolean premium) {
        mPremium = premium;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_challenge, parent, false);
        ViewHolder holder = new ViewHolder(view);

        Resources res = parent.getContext().getResources();
        // The ring is styled once per holder at creation rather than on every bind: both strokes
        // are four times the dip dimension, and both colours come from resources.
        holder.progressView.setStrokeWidth(4 * res.getDimensionPixelSize(R.dimen.dip));
        holder.progressView.setBackgroundStrokeWidth(4 * res.getDimensionPixelSize(R.dimen.dip));
        holder.progressView.setColor(res.getColor(R.color.colorAccent));
        holder.progressView.setBackgroundColor(res.getColor(R.color.progress_bg));

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        final Challenge item = mData.get(position);
        holder.title.setText(item.title);

        // set up description
        final String levelString = context.getString(item.difficulty.title);
        // Short challenges are labelled as 5 minutes a day, and every other duration as 10.
        final String durationString = context.getString(
                R.string.challenge_minutes_a_day, item.duration == Challenge.Duration.SHORT ? 5 : 10);
        final SpannableStringBuilder sb = new SpannableStringBuilder()
                .append(levelString)
                .append(" | ")
                .append(durationString);

        final int color = context.getResources().getColor(R.color.separator);
        // The span covers exactly the three characters of " | " after the level text, so only the
        // separator is coloured; e.g. with level text of length 4 it covers indices 4 to 7.
        sb.setSpan(new ForegroundColorSpan(color), levelString.length(), levelString.length() + 3,
                0);
        holder.description.setText(sb);
        holder.thumbnail.setImageResource(item.icon);

        // The ring shows only for partial progress strictly between 0 and 100. Otherwise it is
        // INVISIBLE, so it still takes up its space. Progress is passed as a fraction, so 40
        // becomes 0.4, and the completed mark appears only at exactly 100.
        holder.progressView.setVisibility(item.progress > 0 && item.progress < 100 ? View.VISIBLE : View.INVISIBLE);
        holder.progressView.setProgress(item.progress / 100f);
        holder.completed.setVisibility(item.progress == 100 ? View.VISIBLE : View.GONE);
        // The badge shows only for a premium challenge when the user does not have premium.
        holder.premium.setVisibility(item.premium && !mPremium ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position at click time is used, so the clicked row's challenge is reported
                // even after items move; the listener must already be set.
                Challenge item = mData.get(holder.getAdapterPosition());
                mOnActionListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView title;
        TextView description;
        TimerProgressView progressView;
        TextView progressText;
        ImageView completed;
        ImageView premium;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            progressView = itemView.findViewById(R.id.progress_view);
            progressText = itemView.findViewById(R.id.progress_text);
            completed = itemView.findViewById(R.id.completed);
            premium = itemView.findViewById(R.id.premium);
        }
    }

    public interface OnActionListener {
        void onItemClick(Challenge item);
    }
}
