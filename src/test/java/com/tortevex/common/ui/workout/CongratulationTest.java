/*
 * Runs the Full Body set for one minute in WorkoutActivity and checks three things that happen
 * when it ends. A Fitness session is recorded when the Google Fit preference is on, the
 * congratulations pager lists apps fetched from a MockWebServer, and text-to-speech picks the
 * German locale when the engine offers it. The AppsJsonUrlResources shadow redirects the
 * apps_json_url string to the server, whose address the @Before method stores in a static field
 * before any activity is built. waitFor() polls while idling the main looper, so that callbacks
 * posted from background threads get run.
 */
package com.tortevex.common.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Session;
import com.tortevex.AppTestCase;
import com.tortevex.common.R;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.data.ExerciseRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

@Config(qualifiers = "w360dp-h1400dp", shadows = CongratulationTest.AppsJsonUrlResources.class)
public class CongratulationTest extends AppTestCase {

    /**
     * As a JUnit rule, the server is started before each test and shut down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void pointTheAppsAddressAtTheServer() {
        AppsJsonUrlResources.url = server.url("/api/apps_v2.json").toString();
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true); // what is not enqueued: 404
    }

    @Test
    public void finishedWorkoutWithGoogleFitOnIsKeptAsOneFitSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(PreferenceUtils.PREF_GOOGLE_FIT, true).apply();
        // The count before the workout is kept, so the new session is found at that index whatever
        // was already listed.
        int before = Fitness.SessionsApi.getSessions().size();

        finishFullBodyWorkoutOfOneMinute();
        waitFor(() -> Fitness.SessionsApi.getSessions().size() > before);

        List<Session> sessions = Fitness.SessionsApi.getSessions();
        assertEquals(before + 1, sessions.size());
        Session session = sessions.get(before);
        assertEquals("Full Body", session.getName());
        // The one-minute duration extra is expected to become a session that spans 1 minute from
        // start to end.
        assertEquals(1, session.getEndTime(TimeUnit.MINUTES) - session.getStartTime(TimeUnit.MINUTES));
        assertEquals("kettlebell_training", session.getActivity());
    }

    @Test
    public void congratulationsPagerShowsTheAppsServedAtTheAppsAddress() throws Exception {
        QueueDispatcher dispatcher = (QueueDispatcher) server.getDispatcher();
        // the apps are served once the workout is over, so that the pager has not turned its pages when they are read
        dispatcher.setFailFast(false);
        // With fail-fast off, the QueueDispatcher holds the pager's apps request until a response
        // is enqueued.
        WorkoutActivity player = finishFullBodyWorkoutOfOneMinute();
        server.enqueue(new MockResponse().setBody("{\"apps\": ["
                + "{\"title\": \"Yoga\", \"subtitle\": \"Stretch\", \"icon\": \"" + server.url("/yoga.png") + "\", \"packageName\": \"com.example.yoga\"},"
                + "{\"title\": \"Running\", \"subtitle\": \"Run\", \"icon\": \"" + server.url("/run.png") + "\", \"packageName\": \"com.example.run\"}]}"));
        // The icon URLs point at the same server, but nothing is enqueued for them, so fail-fast
        // answers them at once instead of blocking.
        dispatcher.setFailFast(true);
        ViewPager pager = player.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        ShadowLooper.idleMainLooper();

        List<String> titles = new ArrayList<>();
        // Only pages that contain a title view are read, and their titles are collected in child
        // order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        assertEquals(List.of("Yoga", "Running"), titles);
    }

    @Test
    @Config(qualifiers = "+de-rDE")
    public void congratulationsAreSpokenInTheUsersLanguageWhenTheEngineHasItWithItsCountry() {
        // The German locale with its country is reported as available, so after a successful init
        // the engine's language is expected to be set to it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        finishFullBodyWorkoutOfOneMinute();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.GERMANY, shadowOf(speech).getCurrentLanguage());
    }

    private static WorkoutActivity finishFullBodyWorkoutOfOneMinute() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, WorkoutActivity.class)
                .putExtra("exercise_set", ExerciseRepository.getInstance(app).getSets().get(0))
                .putExtra("duration", 1);
        WorkoutActivity player = Robolectric.buildActivity(WorkoutActivity.class, start).setup().get();
        // Two minutes of looper time carry the one-minute workout through its get-ready phase to
        // the congratulations.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        return player;
    }

    /** Lets the main looper run what the background threads (Google API client, okhttp) post to it. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s in all. On timeout it returns quietly, and the
        // assertions that follow then fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The app's resources, with the apps address pointed at the test's server. */
    @Implements(Resources.class)
    public static class AppsJsonUrlResources extends ShadowResources {
        static String url;
        @RealObject
        Resources resources;

        @Implementation
        protected String getString(int id) {
            // Only apps_json_url is replaced. Every other id goes through the @Direct reflector,
            // which calls the real Resources.getString rather than this shadow, so the lookup does
            // not recurse.
            return id == R.string.apps_json_url ? url : reflector(ResourcesReflector.class, resources).getString(id);
        }
    }

    /**
     * Reflector view of Resources, used by the shadow to reach the real getString.
     */
    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        String getString(int id);
    }
}
