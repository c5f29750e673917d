/*
 * Checks the exercise detail dialog reached from AddExercisesActivity. With premium on, the test
 * walks from the custom tab through EditWorkoutActivity to the exercise picker and taps the first
 * exercise row's thumbnail. It then verifies that the dialog tagged "dialog" shows that exercise's
 * title, plays its video resource on loop, and goes away when closed. startNext() asserts the
 * recorded intent's target before building that activity.
 */
package com.tortevex.common.ui.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortevex.AppTestCase;
import com.tortevex.common.R;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.ui.custom.AddExercisesActivity;
import com.tortevex.common.ui.custom.EditWorkoutActivity;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.data.ExerciseRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

@Config(qualifiers = "w360dp-h1400dp")
public class ExerciseDetailTest extends AppTestCase {

    @Test
    public void tappingAnExerciseInAddExercisesShowsItsTitleAndLoopingVideoUntilClosed() {
        PremiumHelperFactory.getInstance(RuntimeEnvironment.getApplication()).setPremium(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // Even with premium on, the challenges tab is expected to stay hidden.
        assertFalse(navigation.getMenu().findItem(R.id.nav_challenges).isVisible());
        main.findViewById(R.id.nav_custom).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.fab).performClick();
        Activity edit = startNext(main, EditWorkoutActivity.class);
        edit.findViewById(R.id.fab).performClick();
        AppCompatActivity add = (AppCompatActivity) startNext(edit, AddExercisesActivity.class);

        RecyclerView list = add.findViewById(R.id.recycler_view);
        // Position 1 holds the first exercise row; the tap opens the dialog as a fragment, which
        // is shown once the looper is idled.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).performClick();
        ShadowLooper.idleMainLooper();

        // The expected exercise is the first one of the first category in the repository's
        // grouping, which the test pairs with list position 1.
        Exercise first = ExerciseRepository.getInstance(add).getExercisesByCategory().values().iterator().next().iterator().next();
        ExerciseDetailDialogFragment detail = (ExerciseDetailDialogFragment) add.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(detail.getDialog().isShowing());
        View view = detail.requireView();
        assertEquals(first.getTitle(add), ((TextView) view.findViewById(R.id.title)).getText().toString());
        ShadowVideoView video = shadowOf((VideoView) view.findViewById(R.id.video));
        // The video is addressed by an android.resource URI built from the package name and the
        // exercise's video resource.
        assertEquals("android.resource://" + add.getPackageName() + "/" + first.getVideo(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // A real MediaPlayer is handed to the view's prepared listener; its looping flag shows
        // whether the listener turned looping on.
        MediaPlayer player = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());

        view.findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(add.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /**
     * Fails the test unless the recorded next intent targets the expected class, then builds and
     * shows that activity with the intent.
     */
    private static Activity startNext(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().visible().get();
    }
}
