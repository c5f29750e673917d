/*
 * Checks that premium reported while the premium screen is open carries back to the home list. The
 * test taps the row at adapter position 4, opens the premium screen from the intent that tap
 * started, has the premium helper report premium, and hands the screen's result code back to the
 * home activity. It then expects that row's lock icon to be gone and a click to open the time
 * picker. The main looper is drained after each step, so posted UI work and listeners run before
 * the next step reads the views.
 */
package com.tortevex.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.AppTestCase;
import com.tortevex.common.R;
import com.tortevex.common.ui.premium.NewPremiumActivity;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.time.TimePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** In the helper's package: premium comes only from the helper reporting it (activatePremium is protected). */
@Config(qualifiers = "w360dp-h1400dp")
public class PremiumUnlockTest extends AppTestCase {

    @Test
    public void premiumReportedOnThePremiumScreenUnlocksLowerBodyOnTheHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView sets = main.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for rows that were not laid out; the tall
        // screen from @Config lets the list lay out this row. A locked row's click starts the
        // premium screen, which is captured next.
        sets.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        NewPremiumActivity premium = Robolectric.buildActivity(NewPremiumActivity.class, started).setup().get();

        // Reached through the factory's instance for this context; the protected method is
        // callable only because the test shares the helper's package.
        PremiumHelperFactory.getInstance(main).activatePremium(true);
        ShadowLooper.idleMainLooper();
        // Robolectric does not deliver activity results by itself, so the premium screen's result
        // code is fed back by hand, with no data intent.
        shadowOf(main).receiveResult(started, shadowOf(premium).getResultCode(), null);
        ShadowLooper.idleMainLooper();

        // Looks the holder up again because the row may have been rebound after the result.
        View lowerBody = sets.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(View.GONE, lowerBody.findViewById(R.id.lock).getVisibility());
        lowerBody.performClick();
        assertEquals(TimePickerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
