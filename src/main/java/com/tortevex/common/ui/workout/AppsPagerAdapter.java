/*
 * Feeds a ViewPager with one page per App entry, followed by one fixed social page. Callers pass
 * the list through setData and the listener through setOnItemClickListener. instantiateItem
 * inflates either an app card, with its icon loaded by Glide, or the social page, and sends every
 * tap to the listener. Each page is keyed by its own view, so isViewFromObject and destroyItem
 * work on that view directly.
 */
package com.tortevex.common.ui.workout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.tortevex.common.R;
import com.tortevex.common.data.App;

import java.util.ArrayList;
import java.util.List;

public class AppsPagerAdapter extends PagerAdapter {

    private List<App> mData = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<App> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // The extra page is the social page, so the count is never below one. With three apps,
        // pages 0 to 2 are app cards and page 3 is the social page.
        return mData.size() + 1;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View view;
        // Positions below the list size are app cards. The one position equal to the size gets the
        // social layout.
        if (position < mData.size()) {
            view = layoutInflater.inflate(R.layout.item_app, container, false);
            final TextView title = view.findViewById(R.id.title);
            final TextView subtitle = view.findViewById(R.id.subtitle);
            final ImageView icon = view.findViewById(R.id.icon);
            final Button downloadButton = view.findViewById(R.id.download);
            final App app = mData.get(position);
            title.setText(app.title);
            subtitle.setText(app.subtitle);
            Glide.with(container.getContext()).load(app.icon).into(icon);

            // Tapping the card or its download button reports the same App, so both reach the same
            // handler.
            view.setOnClickListener(v -> mOnItemClickListener.onItemClick(app));
            downloadButton.setOnClickListener(v -> mOnItemClickListener.onItemClick(app));
        } else {
            view = layoutInflater.inflate(R.layout.item_social, container, false);
            View fbButton = view.findViewById(R.id.fb);
            View instagramButton = view.findViewById(R.id.instagram);
            View twitterButton = view.findViewById(R.id.twitter);

            fbButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onFacebookClick();
                }
            });
            instagramButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onInstagramClick();
                }
            });
            twitterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onTwitterClick();
                }
            });
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own view, so an identity check matches each view to the object
        // that instantiateItem returned.
        return object == view;
    }

    /**
     * Receives app taps with the tapped entry, plus one callback for each social button. Every
     * click handler calls it directly, so it must be set before the pager builds pages.
     */
    interface OnItemClickListener {

        void onItemClick(App app);

        void onFacebookClick();

        void onInstagramClick();

        void onTwitterClick();
    }
}
