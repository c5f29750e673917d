/*
 * Lists the exercise sets from the repository in a span-aware grid and reacts to the adapter's
 * callbacks. onCreate builds the repository, premium helper and preferences that onViewCreated and
 * the callbacks rely on. Starting a premium set without premium, or hiding the promo without
 * premium, opens the purchase screen for a result. A successful purchase comes back through
 * onActivityResult, which marks the adapter premium and rebinds every card. Promo taps open either
 * the configured banner URL or a store listing chosen by build type.
 */
package com.tortevex.common.ui.sets;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.data.IExerciseRepository;
import com.tortevex.common.ui.exercises.ExerciseListActivity;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.common.util.Utils;
import com.tortevex.data.ExerciseRepository;

import java.util.List;

public class ExerciseSetsFragment extends Fragment implements ExerciseSetsAdapter.OnActionListener {

    /**
     * Request code tying the purchase screen's result back to onActivityResult.
     */
    private static final int REQUEST_PREMIUM = 10;

    IExerciseRepository mExerciseRepository;
    BasePremiumHelper mPremiumHelper;
    PreferenceUtils mPreferenceUtils;
    RecyclerView mRecyclerView;
    ExerciseSetsAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mExerciseRepository = ExerciseRepository.getInstance(getContext());
        mPremiumHelper = PremiumHelperFactory.getInstance(getContext());
        mPreferenceUtils = new PreferenceUtils(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exercise_sets, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same list is handed to the adapter below, so the span rule and the cards see the
        // same item count.
        List<ExerciseSet> data = mExerciseRepository.getSets();
        mRecyclerView = view.findViewById(R.id.recycler_view);
        int cols = getResources().getInteger(R.integer.sets_cols);
        int spacing = getResources().getDimensionPixelSize(R.dimen.sets_spacing);
        int height = getResources().getDimensionPixelSize(R.dimen.sets_item_height);
        final SpanningGridLayoutManager layoutManager = new SpanningGridLayoutManager(getContext(), cols, spacing, height);
        // With 2 columns and exactly 3 sets, position 0 spans both columns and positions 1 and 2
        // share the next row. The promo, at position 3, then gets span 1.
        if (cols == 2 && data.size() == 3) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? 2 : 1;
                }
            });
        }
        mRecyclerView.setLayoutManager(layoutManager);
        // The decoration reads span sizes through this layout manager, so its offsets follow the
        // span rule above.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(cols, spacing, layoutManager));

        mAdapter = new ExerciseSetsAdapter(getContext(), data);
        mAdapter.setOnActionListener(this);
        // These flags must be set before setAdapter so the first bind already shows the right lock
        // and promo state.
        mAdapter.setPremium(mPremiumHelper.hasPremium());
        mAdapter.setPromoVisible(mPreferenceUtils.isPromoVisible());
        mAdapter.setColumns(cols);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onExerciseList(ExerciseSet exerciseSet) {
        Intent intent = new Intent(getActivity(), ExerciseListActivity.class);
        intent.putExtra("exercise_set", exerciseSet);
        startActivity(intent);
    }

    @Override
    public void onStart(ExerciseSet exerciseSet) {
        if (exerciseSet.isPremium() && !mPremiumHelper.hasPremium()) {
            startPremiumActivity();
        } else {
            Intent intent = new Intent(getActivity(), TimePickerActivity.class);
            intent.putExtra("exercise_set", exerciseSet);
            startActivity(intent);
        }
    }

    @Override
    public void onPromoClick(String url) {
        // The campaign parameters are percent-encoded (%3D for '=', %26 for '&') so the whole
        // string fits as one referrer query value.
        String referrer = "utm_source%3Dfitifyapps%26utm_medium%3D" + getString(R.string.app_codename) + "%26utm_campaign%3Dhome";
        if (url == null) {
            // With no banner URL, the store app's market: scheme is tried first; if nothing
            // handles it, startActivity throws and the web listing is opened instead.
            // Utils.isGmsBuild() picks which store's listing to use in each branch.
            try {
                if (Utils.isGmsBuild())
                    openUri("market://details?id=com.fitifyworkouts.bodyweight.workoutapp");
                else openUri("market://details?id=com.fitifyworkouts.bodyweight.workoutapp.huawei");
            } catch (Exception e) {
                if (Utils.isGmsBuild())
                    openUri("https://play.google.com/store/apps/details?id=com.fitifyworkouts.bodyweight.workoutapp&referrer=" + referrer);
                else openUri("https://appgallery.huawei.com/#/app/C" + getString(R.string.huawei_workouts_app_id));
            }
        } else {
            // A configured banner URL is opened as is.
            openUri(url);
        }
    }

    private void openUri(String uri) {
        // Throws when no installed activity handles the URI, which is what the store fallback
        // above relies on.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    @Override
    public void onPromoHide() {
        // Only premium users may dismiss the promo permanently; everyone else is sent to the
        // purchase screen.
        if (mPremiumHelper.hasPremium()) {
            mPreferenceUtils.hidePromo();
            // the promo is the last item
            final int position = mAdapter.getItemCount() - 1;
            // The position must be read before this call, because getItemCount drops by one
            // afterwards. With 5 sets and the promo, position is 5 and the count becomes 5.
            mAdapter.setPromoVisible(false);
            mAdapter.notifyItemRemoved(position);
        } else {
            startPremiumActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PREMIUM:
                // On a successful purchase the hosting MainActivity is told, and the whole list is
                // rebound so locks and overlays disappear.
                if (Activity.RESULT_OK == resultCode) {
                    ((MainActivity) getActivity()).onPremiumPurchase();
                    mAdapter.setPremium(true);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    public void setPremium(boolean premium) {
        // The adapter exists only after onViewCreated, so calls made before then are ignored.
        if (mAdapter != null) {
            mAdapter.setPremium(premium);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void startPremiumActivity() {
        // The purchase activity class comes from Utils, and its result returns under
        // REQUEST_PREMIUM.
        startActivityForResult(new Intent(getActivity(), Utils.getPremiumPurchaseActivity()), REQUEST_PREMIUM);
    }
}
