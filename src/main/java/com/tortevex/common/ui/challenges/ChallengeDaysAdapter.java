/*
 * Binds the challenge days to grid cells. Each cell shows the day number until that day is
 * completed and then shows a check mark in its place. A click reports the cell's day to the single
 * action listener. setData replaces the list without notifying the adapter, so the caller must
 * call notifyDataSetChanged itself.
 */
package com.tortevex.common.ui.challenges;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.ChallengeDay;

import java.util.ArrayList;
import java.util.List;

public class ChallengeDaysAdapter extends RecyclerView.Adapter<ChallengeDaysAdapter.ViewHolder> {

    /**
     * Starts empty so that getItemCount is zero before setData; setData keeps a reference to the
     * caller's list rather than a copy.
     */
    private List<ChallengeDay> mData = new ArrayList<>();
    private OnActionListener mOnActionListener;

    public void setData(List<ChallengeDay> data) {
        mData = data;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_challenge_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ChallengeDay day = mData.get(position);
        holder.day.setText(String.valueOf(day.day));
        holder.day.setVisibility(day.completed ? View.GONE : View.VISIBLE);
        holder.check.setVisibility(day.completed ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The day is looked up by its position at click time through getAdapterPosition,
                // so a recycled or moved cell reports its current day, not the one captured at
                // bind.
                ChallengeDay day = mData.get(holder.getAdapterPosition());
                // The listener is not null-checked, so setOnActionListener must be called before
                // any cell can be clicked.
                mOnActionListener.onItemClick(day);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView day;
        ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.day);
            check = itemView.findViewById(R.id.check);
        }
    }

    public interface OnActionListener {
        void onItemClick(ChallengeDay day);
    }
}
