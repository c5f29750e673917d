/*
 * Shows the premium offer and runs the purchase through the shared premium helper, registered as a
 * premium listener on the application object from onCreate until onDestroy. Because callbacks can
 * outlive the view or the activity, both callbacks check for a missing view or activity. The buy
 * button gains the price once it is known, and exactly one of three feature rows is shown, chosen
 * from the repository's sets and challenges. Activity results go on to the helper, and
 * onPremiumActive handles a successful purchase.
 */
package com.tortevex.common.ui.premium;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tortevex.common.FitifyApplication;
import com.tortevex.common.R;
import com.tortevex.common.data.IExerciseRepository;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.data.ExerciseRepository;

public class PremiumFragment extends Fragment implements BasePremiumHelper.PremiumHelperListener {

    private FitifyApplication mApplication;
    private BasePremiumHelper mPremiumHelper;
    private IExerciseRepository mExerciseRepository;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mApplication = (FitifyApplication) requireContext().getApplicationContext();
        mPremiumHelper = PremiumHelperFactory.getInstance(getContext());
        mExerciseRepository = ExerciseRepository.getInstance(getContext());

        // Paired with the removal in onDestroy, so callbacks may arrive before the view exists or
        // after it is destroyed.
        mApplication.addPremiumListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_premium, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button btnPremium = view.findViewById(R.id.btn_premium);
        btnPremium.setOnClickListener(v -> {
            // Starts billing only when product details have loaded; otherwise a toast asks the
            // user to try again later.
            if (mPremiumHelper.hasProductDetails()) {
                mPremiumHelper.launchBillingFlow(requireActivity());
            } else {
                Toast.makeText(getContext(), "Cannot load purchase details, please try again later",
                        Toast.LENGTH_SHORT).show();
            }
        });

        View itemUnlock = view.findViewById(R.id.item_unlock);
        View itemChallenges = view.findViewById(R.id.item_challenges);
        View itemForever = view.findViewById(R.id.item_forever);
        // Exactly one row is visible: unlock if any set is premium, else challenges if the
        // repository has any, else forever. A premium set wins even when challenges also exist.
        if (PremiumUtils.hasPremiumSets(mExerciseRepository.getSets())) {
            itemUnlock.setVisibility(View.VISIBLE);
            itemChallenges.setVisibility(View.GONE);
            itemForever.setVisibility(View.GONE);
        } else if (hasChallenges()) {
            itemUnlock.setVisibility(View.GONE);
            itemChallenges.setVisibility(View.VISIBLE);
            itemForever.setVisibility(View.GONE);
        } else {
            itemUnlock.setVisibility(View.GONE);
            itemChallenges.setVisibility(View.GONE);
            itemForever.setVisibility(View.VISIBLE);
        }

        // Null until the price loads; onPriceLoaded then fills in the label.
        String price = mPremiumHelper.getPrice();
        if (price != null) {
            updatePurchaseButton(price);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mApplication.removePremiumListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every result to the helper without filtering by request code.
        mPremiumHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPriceLoaded(String price) {
        updatePurchaseButton(price);
    }

    @Override
    public void onPremiumActive(boolean premium) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // False is ignored; on true, MainActivity handles the purchase itself, and any other host
        // gets RESULT_OK and is finished.
        if (premium) {
            Toast.makeText(activity, R.string.premium_thank, Toast.LENGTH_SHORT).show();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onPremiumPurchase();
            } else {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    private boolean hasChallenges() {
        return mExerciseRepository.hasChallenges();
    }

    private void updatePurchaseButton(String price) {
        // Listener callbacks can arrive when there is no view, and then nothing is updated.
        View view = getView();
        if (view == null) {
            return;
        }

        Button premiumButton = view.findViewById(R.id.btn_premium);
        // Label plus the price in parentheses: a price of "4.99" yields the go-premium text
        // followed by " (4.99)".
        premiumButton.setText(getString(R.string.action_go_premium) + " (" + price + ")");
    }
}
