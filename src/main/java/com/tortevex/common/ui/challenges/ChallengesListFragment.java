/*
 * Shows the repository's challenges in a vertical list and sends each tap either to the challenge
 * overview screen or, for a premium challenge when the user has no premium, to the purchase
 * screen. The list is loaded once in onViewCreated into mData. Each onResume then rewrites the
 * progress field of those same Challenge objects from stored preferences and redraws. A successful
 * purchase result informs the host activity and unlocks premium rows in the adapter without
 * reloading the data.
 */
package com.tortevex.common.ui.challenges;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.common.util.Utils;
import com.tortevex.data.ExerciseRepository;

import java.util.List;

public class ChallengesListFragment extends Fragment {

    /**
     * Request code that onActivityResult matches to recognise the return from the purchase screen;
     * any other code is passed to the superclass.
     */
    private static final int REQUEST_PREMIUM = 10;
    private RecyclerView mRecyclerView;
    private ChallengesAdapter mAdapter;
    private ExerciseRepository mExerciseRepository;
    private PreferenceUtils mPreferenceUtils;
    /**
     * The same list instance is handed to the adapter, so progress written into its items shows up
     * after notifyDataSetChanged without calling setData again.
     */
    private List<Challenge> mData;
    private BasePremiumHelper mPremiumHelper;

    public ChallengesListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mExerciseRepository = ExerciseRepository.getInstance(getContext());
        mPreferenceUtils = new PreferenceUtils(getContext());
        mPremiumHelper = PremiumHelperFactory.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenges_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mData = mExerciseRepository.getChallenges();

        mAdapter = new ChallengesAdapter();
        // The premium flag is read once here; afterwards only a successful purchase result changes
        // it.
        mAdapter.setPremium(mPremiumHelper.hasPremium());
        mAdapter.setData(mData);
        mAdapter.setOnActionListener(new ChallengesAdapter.OnActionListener() {
            @Override
            public void onItemClick(Challenge item) {
                // The lock applies only when both hold: a non-premium challenge always opens, and
                // so does any challenge for a user who has premium.
                if (item.premium && !mPremiumHelper.hasPremium()) {
                    startPremiumActivity();
                } else {
                    startChallengeActivity(item);
                }
            }
        });

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment returns to the foreground, so progress stored while another
        // screen was in front is shown; onResume follows onViewCreated, so mData is already
        // loaded.
        refreshChallengesProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PREMIUM:
                if (Activity.RESULT_OK == resultCode) {
                    // The host is cast to MainActivity so it can be told about the purchase.
                    MainActivity activity = (MainActivity) getActivity();
                    activity.onPremiumPurchase();
                    // The adapter flag is set directly to true instead of asking the premium
                    // helper again, then all rows are redrawn so their locks clear.
                    mAdapter.setPremium(true);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void refreshChallengesProgress() {
        for (Challenge item : mData) {
            // Multiplying before dividing keeps precision under integer division, which still
            // truncates: with DAYS at 30, 7 stored days gives 700 / 30 = 23, while dividing first
            // would give 0.
            int progress = mPreferenceUtils.getChallengeProgress(item.id);
            // progress in percent of a 30-day challenge
            item.progress = progress * 100 / Challenge.DAYS;
        }
        // One full redraw after every item has been updated, rather than one per item.
        mAdapter.notifyDataSetChanged();
    }

    private void startChallengeActivity(Challenge item) {
        Intent intent = new Intent(getActivity(), ChallengeOverviewActivity.class);
        intent.putExtra("challenge", item);
        startActivity(intent);
    }

    private void startPremiumActivity() {
        final Intent intent = new Intent(getActivity(), Utils.getPremiumPurchaseActivity());
        // Started for a result from the fragment so the outcome arrives in this fragment's
        // onActivityResult under REQUEST_PREMIUM.
        startActivityForResult(intent, REQUEST_PREMIUM);
    }
}
