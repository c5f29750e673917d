/*
 * Hosts one fragment at a time in R.id.content and swaps it from the bottom navigation between
 * sets, challenges, custom workouts and history. The challenges tab is hidden when the repository
 * reports none. onPremiumPurchase marks the sets fragment as premium, but only when it is the one
 * showing.
 */
package com.tortevex.common.ui.sets;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.tortevex.common.R;
import com.tortevex.common.ui.calendar.CalendarFragment;
import com.tortevex.common.ui.challenges.ChallengesListFragment;
import com.tortevex.common.ui.custom.CustomWorkoutsFragment;
import com.tortevex.data.ExerciseRepository;

/**
 * The launcher: the home of exercise sets and the app's other tabs.
 */
public class MainActivity extends AppCompatActivity implements NavigationBarView.OnItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.getMenu().findItem(R.id.nav_challenges).setVisible(ExerciseRepository.getInstance(this).hasChallenges());
        navigation.setOnItemSelectedListener(this);
        // After recreation the fragment manager restores the shown fragment, and adding one here
        // would replace the restored tab.
        if (savedInstanceState == null) {
            showFragment(new ExerciseSetsFragment());
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_sets:
                showFragment(new ExerciseSetsFragment());
                // Returning true marks the item as selected in the bar; returning false for an
                // unknown id leaves the selection unchanged.
                return true;
            case R.id.nav_challenges:
                showFragment(new ChallengesListFragment());
                return true;
            case R.id.nav_custom:
                showFragment(new CustomWorkoutsFragment());
                return true;
            case R.id.nav_history:
                showFragment(new CalendarFragment());
                return true;
            default:
                return false;
        }
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment the container holds; nothing goes on the back stack,
        // so Back leaves the activity instead of returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    public void onPremiumPurchase() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment instanceof ExerciseSetsFragment) {
            ((ExerciseSetsFragment) fragment).setPremium(true);
        }
    }
}
