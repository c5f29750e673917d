/*
 * Checks the home list of exercise sets for a free user: the titles of its first five rows in
 * order, and that only Lower Body shows the lock icon.
 */
package com.tortevex.common.ui.sets;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.AppTestCase;
import com.tortevex.common.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@Config(qualifiers = "w360dp-h1400dp")
public class HomeTest extends AppTestCase {

    @Test
    public void homeShowsTheFiveSetsWithLowerBodyLockedForAFreeUser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView sets = activity.findViewById(R.id.recycler_view);

        List<String> titles = new ArrayList<>();
        List<String> locked = new ArrayList<>();
        // Rows 0 to 4 must all be laid out, or findViewHolderForAdapterPosition returns null. A
        // title is added to locked only when its lock view is VISIBLE, so both INVISIBLE and GONE
        // count as unlocked.
        for (int i = 0; i < 5; i++) {
            View item = sets.findViewHolderForAdapterPosition(i).itemView;
            String title = ((TextView) item.findViewById(R.id.title)).getText().toString();
            titles.add(title);
            if (item.findViewById(R.id.lock).getVisibility() == View.VISIBLE) {
                locked.add(title);
            }
        }
        assertEquals(List.of("Full Body", "Core Strengthening", "Shoulder and Back", "Upper Body", "Lower Body"), titles);
        assertEquals(List.of("Lower Body"), locked);
    }
}
