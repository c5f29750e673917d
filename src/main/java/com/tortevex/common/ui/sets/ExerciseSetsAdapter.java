/*
 * Shows exercise sets as grid cards, followed by at most one promo card in the last position when
 * mPromoVisible is set. getItemCount and getItemViewType agree that the extra slot comes after
 * every set, so onBindViewHolder can index mData directly. The setters are meant to be called
 * before the adapter is attached; later changes to premium state need a notifyDataSetChanged from
 * the caller to rebind cards. Taps on set cards and on the promo are passed to the
 * OnActionListener, which must be set before any click.
 */
package com.tortevex.common.ui.sets;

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
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.util.Utils;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import timber.log.Timber;

public class ExerciseSetsAdapter extends RecyclerView.Adapter<ExerciseSetsAdapter.ViewHolder> {

    /**
     * Set cards map one-to-one onto mData, and the single promo card always takes the final
     * position.
     */
    private static final int TYPE_SET = 1;
    private static final int TYPE_PROMO = 2;

    private Context mContext;
    private List<ExerciseSet> mData;

    private OnActionListener mOnActionListener;
    /**
     * Whether the user has premium; it hides the lock icon and the promo's ad badge and picks the
     * darker overlay.
     */
    private boolean mPremium;
    /**
     * When true, getItemCount adds one slot after the last set for the promo.
     */
    private boolean mPromoVisible;
    private int mColumns;

    public ExerciseSetsAdapter(Context context, List<ExerciseSet> data) {
        mContext = context;
        mData = data;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    public void setPremium(boolean premium) {
        mPremium = premium;
    }

    public void setPromoVisible(boolean promoVisible) {
        mPromoVisible = promoVisible;
    }

    public void setColumns(int columns) {
        mColumns = columns;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;

        // Promo views are set up fully here, because onBindViewHolder does nothing for TYPE_PROMO.
        // The layout, title and ad badge are therefore fixed when a holder is created and only
        // change when a new promo holder is inflated.
        switch (viewType) {
            case TYPE_SET:
                view = inflater.inflate(R.layout.item_exercise_set, parent, false);
                break;
            case TYPE_PROMO:
                // Each inflation picks one of the two promo layouts at random.
                view = inflater.inflate(new Random().nextBoolean() ? R.layout.item_fitify_promo : R.layout.item_fitify_promo_old, parent, false);
                final TextView title = view.findViewById(R.id.title);
                // Looks up the title resource by the name Utils.getBannerTitle() returns, then
                // formats it with the integer parsed from Utils.getBannerTitlePlaceholder().
                int titleRes = mContext.getResources().getIdentifier(Utils.getBannerTitle(), "string", mContext.getPackageName());
                try {
                    int days = Integer.parseInt(Utils.getBannerTitlePlaceholder());
                    title.setText(mContext.getString(titleRes, days));
                } catch (Exception e){
                    Timber.d(e);
                    if (Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                        final int[] promoTitles = new int[]{R.string.promo_2, R.string.promo_3, R.string.promo_4};
                        title.setText(promoTitles[(new Random()).nextInt(3)]);
                    }
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String url = Utils.getBannerUrl();
                        // An empty banner URL is passed on as null, which
                        // ExerciseSetsFragment.onPromoClick treats as a request to open the
                        // default store listing.
                        boolean isBanner = !url.isEmpty();
                        mOnActionListener.onPromoClick(isBanner ? url : null);
                    }
                });
                view.findViewById(R.id.hide).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnActionListener.onPromoHide();
                    }
                });
                // The ad badge reflects mPremium at inflation time only.
                view.findViewById(R.id.ad_badge).setVisibility(mPremium ? View.GONE : View.VISIBLE);
                break;
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_SET:
                // A position can index mData directly because the promo, if present, sits after
                // every set.
                final ExerciseSet item = mData.get(position);
                holder.title.setText(item.getTitle());
                Glide.with(mContext).load(item.getImage()).apply(RequestOptions.centerCropTransform()).into(holder.image);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnActionListener.onStart(item);
                    }
                });
                // The locked look (lock icon plus lighter overlay) applies only to premium sets
                // when the user lacks premium.
                holder.lock.setVisibility(item.isPremium() && !mPremium ? View.VISIBLE : View.GONE);
                holder.overlay.setBackgroundResource(item.isPremium() && !mPremium ? R.drawable.xml_card_overlay_light : R.drawable.xml_card_overlay);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 sets with the promo visible gives 6 items, and with the promo hidden
        // gives 5.
        return mData.size() + (mPromoVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 sets and the promo visible, position 5 is TYPE_PROMO and positions 0 to 4 are
        // sets.
        if (mPromoVisible && position == getItemCount() - 1) return TYPE_PROMO;
        return TYPE_SET;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView image;
        ImageView lock;
        View overlay;

        /**
         * Fields for views that the inflated layout lacks end up null, and onBindViewHolder reads
         * them only for set cards.
         */
        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            overlay = itemView.findViewById(R.id.overlay);
            lock = itemView.findViewById(R.id.lock);
        }
    }

    /**
     * Callbacks for card taps. onStart gets the tapped set; onPromoClick gets a banner URL, or
     * null when none is configured; onPromoHide comes from the promo's hide button.
     */
    interface OnActionListener {
        void onExerciseList(ExerciseSet exerciseSet);

        void onStart(ExerciseSet exerciseSet);

        void onPromoClick(String bannerUrl);

        void onPromoHide();
    }

}
