/*
 * A five-star rating bar in whole steps that reports only the user's own changes, as an int.
 */
package com.tortevex.common.ui.workout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Rates how hard a finished workout was, from 1 (too easy) to 5 (too hard).
 */
public class DifficultyRatingView extends AppCompatRatingBar {

    public DifficultyRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1);
    }

    /**
     * Int overload, passed on as a float; the step size of 1 keeps values whole.
     */
    public void setRating(int rating) {
        super.setRating(rating);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // A setRating call from code also fires the bar's listener, with fromUser false; such
            // calls are dropped here, so restoring a saved rating is not reported back.
            if (fromUser) {
                listener.onRatingChange((int) rating);
            }
        });
    }

    public interface OnRatingChangeListener {
        void onRatingChange(int rating);
    }
}
