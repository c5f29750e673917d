/*
 * Follows a free user from the locked Lower Body set on the home list to NewPremiumActivity and
 * back. The premium screen shows its feature list, fails to load purchase details and says so in a
 * toast, and finishes when closed. Afterwards the set still shows its lock.
 */
package com.tortevex.common.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.AppTestCase;
import com.tortevex.common.R;
import com.tortevex.common.ui.sets.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w360dp-h1400dp")
public class PremiumScreenTest extends AppTestCase {

    @Test
    public void lowerBodyOpensThePremiumScreenWhichCannotLoadThePurchaseAndClosesBackHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView sets = main.findViewById(R.id.recycler_view);
        // Position 4 is Lower Body, the only set that is locked for a free user.
        sets.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NewPremiumActivity.class.getName(), started.getComponent().getClassName());

        NewPremiumActivity premium = Robolectric.buildActivity(NewPremiumActivity.class, started).setup().visible().get();
        assertEquals(View.VISIBLE, premium.findViewById(R.id.featureUnlockContainer).getVisibility());
        premium.findViewById(R.id.btnGetPremium).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Cannot load purchase details, please try again later", ShadowToast.getTextOfLatestToast());

        premium.findViewById(R.id.imgClose).performClick();
        assertTrue(premium.isFinishing());
        // The premium screen's result is delivered to the home screen by hand; since no purchase
        // was made, the lock must stay visible.
        shadowOf(main).receiveResult(started, shadowOf(premium).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        View lowerBody = sets.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(View.VISIBLE, lowerBody.findViewById(R.id.lock).getVisibility());
    }
}
