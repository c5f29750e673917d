/*
 * Shows the summary screen after a workout ends, for the exercise set, custom workout or challenge
 * passed in the arguments. On first creation it logs the finish, counts it, writes a workout
 * record, advances challenge progress and can send a Google Fit session. The view shows the title,
 * image, calories and minutes, plus a difficulty rating that adjusts the stored skill. It also
 * shows a pager of other apps, fetched as JSON with OkHttp, parsed off the UI thread and handed to
 * AppsPagerAdapter on the UI thread. A runnable posted on the pager turns pages on a timer; each
 * page change restarts it and onDestroy cancels it.
 */
package com.tortevex.common.ui.workout;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tortevex.common.R;
import com.tortevex.common.data.App;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.GoogleFitClient;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.common.util.Utils;
import com.tortevex.core.util.UtilsKt;
import com.tortevex.data.ExerciseRepository;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CongratulationFragment extends Fragment {

    /**
     * Delay in milliseconds between automatic pager advances, used by startPagerAnimation.
     */
    private static final int PAGER_ANIMATION_DELAY = 5000;
    /**
     * On non-GMS builds the pager shows only the fetched entry with this package name.
     */
    private static final String WORKOUTS_APP_PACKAGE_ID = "com.fitifyworkouts.bodyweight.workoutapp";

    /**
     * These argument keys are read in onCreate. startWorkoutActivity reuses the first three as
     * intent extras.
     */
    public static final String ARG_EXERCISE_SET = "exercise_set";
    public static final String ARG_CUSTOM_WORKOUT = "custom_workout";
    public static final String ARG_DURATION = "duration";
    public static final String ARG_TTS_ENABLED = "tts_enabled";
    public static final String ARG_CHALLENGE = "challenge";
    public static final String ARG_CHALLENGE_DAY = "challenge_day";

    private ExerciseSet mExerciseSet;
    private CustomWorkout mCustomWorkout;
    private int mDuration;
    private boolean mTtsEnabled;
    private Challenge mChallenge;
    private int mChallengeDay;
    /**
     * Rating chosen in the DifficultyRatingView, kept across recreation through the saved state
     * bundle.
     */
    private int mDifficultyRating;
    /**
     * Skill for the exercise set as read at creation. handleDifficultyRatingChange writes it back
     * before applying a change.
     */
    private int mSkill;

    private ViewPager mViewPager;
    private GoogleFitClient mFitClient;
    /**
     * Entries for the pager. The list stays empty until fetchApps completes, and onStart reuses it
     * once it is filled.
     */
    private List<App> mApps = new ArrayList<>();
    private AppsPagerAdapter mAdapter;
    private TextToSpeech mTextToSpeech;
    private FirebaseAnalytics mFirebaseAnalytics;
    private BasePremiumHelper mPremiumHelper;
    private DatabaseHelper mDatabaseHelper;
    private PreferenceUtils mPreferenceUtils;
    private ExerciseRepository mExerciseRepository;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments there is nothing to summarise, so the host activity is closed.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }
        // Retaining the instance keeps fields such as mApps across configuration changes, which
        // lets onStart skip a new fetch.
        setRetainInstance(true);
        mExerciseSet = (ExerciseSet) getArguments().getSerializable(ARG_EXERCISE_SET);
        mCustomWorkout = (CustomWorkout) getArguments().getSerializable(ARG_CUSTOM_WORKOUT);
        mDuration = getArguments().getInt(ARG_DURATION);
        mTtsEnabled = getArguments().getBoolean(ARG_TTS_ENABLED);
        mChallenge = (Challenge) getArguments().getSerializable(ARG_CHALLENGE);
        mChallengeDay = getArguments().getInt(ARG_CHALLENGE_DAY);
        // When isRunningTest reports true, the duration is forced to 5 minutes. That also makes
        // the record and Fit branches below run.
        if (UtilsKt.isRunningTest()) {
            mDuration = 5;
        }

        // At least one of the three workout kinds is required. Every later title, image and record
        // branch uses whichever one is set.
        if (mExerciseSet == null && mCustomWorkout == null
                && mChallenge == null) {
            getActivity().finish();
            return;
        }

        if (mTtsEnabled) {
            initTextToSpeech();
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mDatabaseHelper = DatabaseHelper.getInstance(getContext());
        mPremiumHelper = PremiumHelperFactory.getInstance(getContext());
        mPreferenceUtils = new PreferenceUtils(getContext());
        mExerciseRepository = ExerciseRepository.getInstance(getContext());
        if (mExerciseSet != null) {
            mSkill = mPreferenceUtils.getSkill(mExerciseSet.getId());
        }
        // A saved state means the fragment is being recreated. Skill and rating are restored, and
        // the one-time logging and counting in the else branch are skipped.
        if (savedInstanceState != null) {
            mSkill = savedInstanceState.getInt("skill", mSkill);
            mDifficultyRating = savedInstanceState.getInt("difficulty_rating", mDifficultyRating);
        } else {
            logWorkoutFinished();

            mPreferenceUtils.incrementWorkoutCount();
        }

        // The record, challenge progress and Fit session are written only on first creation and
        // only for a positive duration, so recreation never stores the workout twice.
        if (mDuration > 0 && savedInstanceState == null) {
            storeWorkoutRecord(mExerciseSet, mCustomWorkout, mChallenge, mChallengeDay, mDuration);
            if (mChallenge != null) {
                storeChallengeProgress(mChallenge, mChallengeDay);
            }
            if (mPreferenceUtils.isGoogleFitEnabled()) {
                mFitClient = new GoogleFitClient();
                // The callback is set before buildFitnessClient, so the session is inserted once
                // the client reports a connection.
                mFitClient.setConnectionCallback(
                        () -> mFitClient.insertSession(getWorkoutTitle(), mDuration, mExerciseRepository.getGoogleFitActivity()));
                mFitClient.buildFitnessClient(getActivity());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_congratulation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ImageView image = view.findViewById(R.id.image);
        final TextView title = view.findViewById(R.id.congrats);
        final TextView subtitle = view.findViewById(R.id.set_title);
        final TextView calories = view.findViewById(R.id.calories);
        final TextView duration = view.findViewById(R.id.duration);
        final View banner = view.findViewById(R.id.banner);
        mViewPager = view.findViewById(R.id.pager);
        final DifficultyRatingView difficultyRating = view.findViewById(R.id.difficulty_rating);
        if (mExerciseSet != null) {
            image.setImageResource(mExerciseSet.getImage());
            subtitle.setText(mExerciseSet.getTitle());
        } else if (mCustomWorkout != null) {
            image.setImageResource(R.drawable.wsetimg_custom);
            subtitle.setText(mCustomWorkout.title);
        } else if (mChallenge != null) {
            image.setImageResource(mChallenge.image);
            // The challenge subtitle joins the challenge title and the day text with an en dash.
            subtitle.setText(getString(mChallenge.title) + " \u2013 " + getString(R.string.day_x, mChallengeDay));
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float heightPx = displayMetrics.heightPixels;
        // Converts the screen height to dp. For example, 1920 px at density 3 gives 640 dp, so the
        // title stays visible.
        float heightDp = heightPx / displayMetrics.density;
        // only display title if height is at least 360 dp
        if (title != null) {
            title.setVisibility(heightDp >= 360 ? View.VISIBLE : View.GONE);
        }

        int caloriesCount = getCaloriesCount();
        calories.setText(getString(R.string.x_calories, caloriesCount));
        duration.setText(getString(R.string.x_minutes, mDuration));

        final Button menuButton = view.findViewById(R.id.btn_menu);
        final Button shareButton = view.findViewById(R.id.btn_share);

        if (menuButton != null) {
            menuButton.setOnClickListener(v -> getActivity().finish());
        }

        if (shareButton != null) {
            shareButton.setOnClickListener(v -> shareWorkout());
        }

        if (difficultyRating != null) {
            difficultyRating.setRating(mDifficultyRating);
            // Rating is offered only for exercise sets that support difficulty.
            // handleDifficultyRatingChange relies on this, since it reads mExerciseSet.
            difficultyRating.setVisibility(
                    mExerciseSet != null && mExerciseSet.isDifficultySupported() ? View.VISIBLE : View.GONE);
            difficultyRating.setOnRatingChangeListener(rating -> {
                mDifficultyRating = rating;
                handleDifficultyRatingChange(rating);
            });
        }

        if (mViewPager != null) {
            mAdapter = new AppsPagerAdapter();
            mAdapter.setOnItemClickListener(new AppsPagerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(App app) {
                    logAppClick(app);
                    // GMS builds open the store page of the tapped package. Other builds open one
                    // fixed AppGallery page, whichever app was tapped.
                    if (Utils.isGmsBuild()) {
                        startGooglePlayActivity(app.packageName);
                    } else {
                        startAppGalleryActivity();
                    }
                }

                @Override
                public void onFacebookClick() {
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapps/"));
                    startActivity(facebookIntent);
                    logSocialClick("Facebook");
                }

                @Override
                public void onInstagramClick() {
                    Intent instagramIntent = newInstagramProfileIntent(
                            getContext().getPackageManager(), "https://www.instagram.com/exampleapps/");
                    startActivity(instagramIntent);
                    logSocialClick("Instagram");
                }

                @Override
                public void onTwitterClick() {
                    Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleApps"));
                    startActivity(twitterIntent);
                    logSocialClick("Twitter");
                }
            });
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Every page change, manual or automatic, restarts the timer, so the new page
                    // stays up for the full delay.
                    startPagerAnimation();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        if (banner != null) {
            // The banner is shown only in portrait and only when not running under tests.
            final boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            banner.setVisibility(!UtilsKt.isRunningTest() && !landscape ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A retained instance that already holds apps rebuilds the adapter from them instead of
        // fetching again.
        if (mApps.size() == 0) {
            fetchApps();
        } else {
            setAdapter();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("skill", mSkill);
        outState.putInt("difficulty_rating", mDifficultyRating);
    }

    @Override
    public void onDestroy() {
        // Shutdown errors are only printed, so the rest of onDestroy still runs.
        if (mTextToSpeech != null) {
            try {
                mTextToSpeech.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mViewPager != null) {
            // Cancels any pending page advance so it cannot run after the fragment is destroyed.
            mViewPager.removeCallbacks(mNextPageRunnable);
        }

        super.onDestroy();
    }

    private void initTextToSpeech() {
        // Speaks the congratulation once the engine is ready. The listener does nothing when
        // initialisation fails.
        mTextToSpeech = new TextToSpeech(getContext(), status -> {
            String msg;
            if (status == TextToSpeech.SUCCESS && mTextToSpeech != null) {
                Locale locale = Utils.getTextToSpeechLanguage(getContext());
                // When the preferred language is unavailable, the locale and the message both
                // switch to English, so the text matches the voice.
                if (mTextToSpeech.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
                    msg = getString(R.string.tts_congrats);
                } else {
                    locale = Locale.ENGLISH;
                    msg = UtilsKt.getEnglishString(getResources(), R.string.tts_congrats);
                }
                try {
                    mTextToSpeech.setLanguage(locale);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // QUEUE_ADD appends to anything already queued instead of interrupting it.
                mTextToSpeech.speak(msg, TextToSpeech.QUEUE_ADD, null);
            }
        });
    }

    private int getCaloriesCount() {
        final float weight = PreferenceUtils.getWeight(getContext());
        final float workoutCoef = (mExerciseSet != null) ? mExerciseSet.getCalorieCoef() : 1f;
        // Calories are 0.14 × weight × minutes × set coefficient, truncated to an int; custom
        // workouts and challenges use a coefficient of 1. For example, weight 70, 20 minutes and
        // coefficient 1 give 196.
        return (int) (0.14d * weight * mDuration * workoutCoef);
    }

    private void startWorkoutActivity() {
        Intent intent = new Intent(getActivity(), WorkoutActivity.class);
        intent.putExtra(ARG_EXERCISE_SET, mExerciseSet);
        intent.putExtra(ARG_CUSTOM_WORKOUT, mCustomWorkout);
        intent.putExtra(ARG_DURATION, mDuration);
        startActivity(intent);
        getActivity().finish();
    }

    private void shareWorkout() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        final String workoutTitle = getWorkoutTitle();
        final String fitifyAppName = getString(R.string.apps_app_name);
        // The share text names the duration, workout title and app name, and ends with the address
        // from getShareUrl.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "I just completed " + mDuration + " minutes of "
                + workoutTitle + " Workout with " + fitifyAppName + " by @ExampleApps " + getShareUrl());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

        final Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Workout Summary");
        FirebaseAnalytics.getInstance(getContext()).logEvent("share", bundle);
    }

    private void logWorkoutFinished() {
        final Bundle bundle = new Bundle();
        // Uses the English title from getLogWorkoutTitle, so the event value does not depend on
        // the device language.
        bundle.putString("workout_title", getLogWorkoutTitle());
        bundle.putInt("workout_duration", mDuration);
        bundle.putBoolean("premium", mPremiumHelper.hasPremium());
        mFirebaseAnalytics.logEvent("finish_workout", bundle);
    }

    private void logSocialClick(String network) {
        final Bundle bundle = new Bundle();
        bundle.putString("network", network);
        bundle.putBoolean("premium", mPremiumHelper.hasPremium());
        mFirebaseAnalytics.logEvent("click_social_icon", bundle);
    }

    private void logAppClick(App app) {
        final Bundle bundle = new Bundle();
        bundle.putString("title", app.title);
        bundle.putBoolean("premium", mPremiumHelper.hasPremium());
        mFirebaseAnalytics.logEvent("click_cross_sell", bundle);
    }

    private void storeWorkoutRecord(ExerciseSet set, CustomWorkout customWorkout,
                                    Challenge challenge, int challengeDay, int duration) {
        ContentValues values = new ContentValues();
        // Stores the finish time in milliseconds since the epoch.
        values.put("datetime", new Date().getTime());
        if (set != null) {
            // Resource entry names are stored instead of numeric ids, because ids can change
            // between builds while names stay the same.
            values.put("titleRes", getResources().getResourceEntryName(set.getTitle()));
            values.put("imageRes", getResources().getResourceEntryName(set.getImage()));
        } else if (customWorkout != null) {
            // A custom workout has no title resource, so titleRes is empty and the workout's own
            // title goes in the title column.
            values.put("titleRes", "");
            values.put("title", customWorkout.title);
            values.put("imageRes", getResources().getResourceEntryName(R.drawable.wsetimg_custom));
        } else if (challenge != null) {
            values.put("titleRes", getResources().getResourceEntryName(challenge.title));
            values.put("imageRes", getResources().getResourceEntryName(challenge.image));
        }
        values.put("duration", duration);
        values.put("calories", getCaloriesCount());
        // The insert runs off the UI thread. The log shows the new row id, or -1 if SQLite
        // rejected the row.
        AsyncTask.execute(() -> Log.d("CongratulationsFragment", "workout record inserted: " +
                mDatabaseHelper.getWritableDatabase().insert("workout_records", null, values)));
    }

    private void storeChallengeProgress(Challenge challenge, int day) {
        final int progress = mPreferenceUtils.getChallengeProgress(challenge.id);
        // only increment progress if it is the next day to do in the challenge
        if (progress == day - 1) {
            // Example: progress 2 and day 3 saves 3. Repeating day 2, or jumping to day 5, leaves
            // the progress at 2.
            mPreferenceUtils.setChallengeProgress(challenge.id, day);
        }
    }

    private String getWorkoutTitle() {
        // A custom workout takes precedence, then an exercise set, then a challenge. The result is
        // null when none is set.
        return mCustomWorkout != null ? mCustomWorkout.title :
                mExerciseSet != null ? getResources().getString(mExerciseSet.getTitle()) :
                        mChallenge != null ? getResources().getString(mChallenge.title) : null;
    }

    private String getLogWorkoutTitle() {
        // Uses the same order as getWorkoutTitle, but with English resource text and a fixed label
        // for custom workouts, so analytics values match across languages.
        return mCustomWorkout != null ? "Custom Workout" :
                mExerciseSet != null ? UtilsKt.getEnglishString(getResources(), mExerciseSet.getTitle()) :
                        mChallenge != null ? UtilsKt.getEnglishString(getResources(), mChallenge.title) : null;
    }

    private String getShareUrl() {
        return "https://apps.example";
    }

    /**
     * Builds an intent that opens the profile in the Instagram app when it is installed, and
     * otherwise opens the plain URL with whatever app handles it.
     */
    public static Intent newInstagramProfileIntent(PackageManager pm, String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (pm.getPackageInfo("com.instagram.android", 0) != null) {
                // A trailing slash is dropped so the last path segment is the username. A URL
                // ending in /name/ yields name.
                if (url.endsWith("/")) {
                    url = url.substring(0, url.length() - 1);
                }
                final String username = url.substring(url.lastIndexOf("/") + 1);
                intent.setData(Uri.parse("http://instagram.com/_u/" + username));
                intent.setPackage("com.instagram.android");
                return intent;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        intent.setData(Uri.parse(url));
        return intent;
    }

    private void startAppGalleryActivity() {
        final String appId = getString(R.string.huawei_workouts_app_id);
        final Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://appgallery.huawei.com/#/app/C" + appId));
        startActivity(intent);
    }

    private void startGooglePlayActivity(String packageId) {
        // The referrer value is percent-encoded, so its inner separators stay inside the single
        // referrer parameter. The codename resource fills its medium field.
        final String referrer = "utm_source%3Dexampleapps%26utm_medium%3D" + getString(R.string.app_codename) + "%26utm_campaign%3Dcongrats";
        final Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageId + "&referrer=" + referrer));
        startActivity(intent);
    }

    private void startPagerAnimation() {
        // Removing before posting keeps at most one advance pending, however often this is called.
        mViewPager.removeCallbacks(mNextPageRunnable);
        mViewPager.postDelayed(mNextPageRunnable, PAGER_ANIMATION_DELAY);
    }

    private Runnable mNextPageRunnable = new Runnable() {
        @Override
        public void run() {
            if (mViewPager != null) {
                // Wraps to the first page after the last. With three apps the count is 4, so page
                // 3 goes to page 0.
                int nextItem = (mViewPager.getCurrentItem() + 1) % mAdapter.getCount();
                mViewPager.setCurrentItem(nextItem, true);
            }
        }
    };

    private void fetchApps() {
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(getString(R.string.apps_json_url))
                .build();
        // enqueue runs the request on an OkHttp background thread, so the callback below must hand
        // its results back to the UI thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Skips parsing if the fragment has lost its context or its pager by the time the
                // response arrives.
                if (getContext() != null && mViewPager != null) {
                    final String json = response.body().string();
                    final List<App> apps = parseAppsResponse(json);
                    if (Utils.isGmsBuild()) {
                        mApps = parseAppsResponse(json);
                    } else {
                        final List<App> huaweiApps = new ArrayList<>();
                        for (App app : apps) {
                            // use only app with this id as Huawei workout app
                            if (app.packageName.equals(WORKOUTS_APP_PACKAGE_ID)) {
                                huaweiApps.add(app);
                            }
                        }
                        mApps = huaweiApps;
                    }
                    // The adapter has to be set on the UI thread, which post on the pager reaches.
                    mViewPager.post(() -> setAdapter());
                } else {
                    response.close();
                }
            }
        });
    }

    private List<App> parseAppsResponse(String json) {
        List<App> apps = new ArrayList<>();
        // A malformed document or a missing field stops parsing, but the entries read before the
        // error are still returned.
        try {
            JSONObject rootObj = new JSONObject(json);
            JSONArray appsArr = rootObj.getJSONArray("apps");
            for (int i = 0; i < appsArr.length(); i++) {
                App app = new App();
                JSONObject appObj = appsArr.getJSONObject(i);
                app.title = appObj.getString("title");
                app.subtitle = appObj.getString("subtitle");
                app.icon = appObj.getString("icon");
                app.packageName = appObj.getString("packageName");
                // Leaves out the entry whose package is this app's own.
                if (!app.packageName.equals(getContext().getPackageName())) {
                    apps.add(app);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apps;
    }

    private void setAdapter() {
        // Runs both after a fetch and from onStart. It reattaches the adapter with the current
        // list and restarts the page timer.
        if (mViewPager != null) {
            mAdapter.setData(mApps);
            mViewPager.setAdapter(mAdapter);
            startPagerAnimation();
        }
    }

    private void handleDifficultyRatingChange(int rating) {
        // A rating of 3 means no change. Rating 1 gives +2 and the harder message; rating 5 gives
        // -2 and the easier message.
        int diffChange = 3 - rating;
        // Writes the skill read at creation back first, so that updateSkill applies the change to
        // that same starting value each time the rating is changed.
        mPreferenceUtils.setSkill(mExerciseSet.getId(), mSkill);
        int updatedSkill = mPreferenceUtils.updateSkill(mExerciseSet.getId(), diffChange);

        int msgId = diffChange < 0 ? R.string.difficulty_msg_easier :
                diffChange > 0 ? R.string.difficulty_msg_harder : R.string.difficulty_msg_same;
        Snackbar.make(getView(), msgId, Snackbar.LENGTH_LONG).show();

        final Bundle bundle = new Bundle();
        // The event logs the derived change rather than the raw rating, along with the skill
        // before and after.
        bundle.putInt("rating", diffChange);
        bundle.putInt("original_skill", mSkill);
        bundle.putInt("updated_skill", updatedSkill);
        mFirebaseAnalytics.logEvent("rate_difficulty", bundle);
    }
}
