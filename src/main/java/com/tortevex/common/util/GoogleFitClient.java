/*
 * Wraps a Google Play services client for Google Fit: it connects to the history, sessions and
 * config APIs, records a finished workout as a session, and can turn Fit off. buildFitnessClient
 * creates the client once and ties its connection to the given activity's lifecycle through
 * auto-management, and onConnected is passed on to the optional ConnectionCallback. insertSession
 * and disableFit expect a connected client. onPause, or a completed disableFit, tears the client
 * down and nulls it so that the next buildFitnessClient builds a new one.
 */
package com.tortevex.common.util;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class GoogleFitClient {

    private static final String TAG = "GoogleFitClient";

    /**
     * Null until buildFitnessClient runs and again after teardown; every method works on this one
     * client.
     */
    private GoogleApiClient mClient;
    private ConnectionCallback mConnectionCallback;

    public void setConnectionCallback(ConnectionCallback callback) {
        mConnectionCallback = callback;
    }

    /**
     * Does nothing while a client exists, so repeated calls keep the first activity's
     * auto-management.
     */
    public void buildFitnessClient(final FragmentActivity activity) {
        if (mClient == null) {
            // Create the Google API Client
            mClient = new GoogleApiClient.Builder(activity.getApplicationContext())
                    .addApi(Fitness.HISTORY_API)
                    .addApi(Fitness.SESSIONS_API)
                    .addApi(Fitness.CONFIG_API)
                    .addConnectionCallbacks(
                            new GoogleApiClient.ConnectionCallbacks() {
                                @Override
                                public void onConnected(Bundle bundle) {
                                    Log.i(TAG, "Connected!!!");
                                    // The callback is optional and is read when the connection
                                    // completes, so it may be set after building.
                                    if (mConnectionCallback != null) {
                                        mConnectionCallback.onConnected();
                                    }
                                }

                                @Override
                                public void onConnectionSuspended(int cause) {
                                    // Log the reason the connection was lost.
                                    if (cause == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST) {
                                        Log.i(TAG, "Connection lost.  Cause: Network Lost.");
                                    } else if (cause == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
                                        Log.i(TAG, "Connection lost.  Reason: Service Disconnected");
                                    }
                                }
                            }
                    )
                    .enableAutoManage(activity, 0, new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult result) {
                            Log.i(TAG, "Google Play services connection failed. Cause: " +
                                    result.toString());
                            Toast.makeText(activity,
                                    "Exception while connecting to Google Play services: " +
                                            result.getErrorMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    })
                    .build();
        }
    }

    public void disableFit(final FragmentActivity activity) {
        // The config call needs a connected client; otherwise the request is dropped after
        // logging.
        if (mClient == null || !mClient.isConnected()) {
            Log.e(TAG, "Cannot disableFit when GoogleApiClient not connected");
            return;
        }
        Fitness.ConfigApi.disableFit(mClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                Log.d(TAG, "disconnect onResult:" + status.toString());
                // onPause may have stopped the client already
                if (mClient == null) return;
                // Same teardown as onPause, run only after Fit has answered the disable request.
                mClient.stopAutoManage(activity);
                mClient.disconnect();
                mClient = null;
            }
        });
    }

    /**
     * Records a session that ends now and began durationMinutes earlier, with the whole span
     * counted as active time.
     */
    public void insertSession(String name, int durationMinutes, String activityName) {
        // Setting a start and end time for our workout.
        long endTime = new Date().getTime();
        // Milliseconds are computed in int arithmetic, e.g. 30 minutes gives 30 × 60 × 1000 =
        // 1,800,000; the product stays in range up to 35,791 minutes.
        long startTime = endTime - durationMinutes * 60 * 1000;

        Session session = new Session.Builder()
                .setName(name)
                .setStartTime(startTime, TimeUnit.MILLISECONDS)
                .setEndTime(endTime, TimeUnit.MILLISECONDS)
                .setActivity(activityName)
                .setActiveTime(durationMinutes, TimeUnit.MINUTES)
                .build();

        // Build a session insert request
        SessionInsertRequest insertRequest = new SessionInsertRequest.Builder()
                .setSession(session)
                .build();


        // Invoke the Sessions API to insert the session; the result is delivered asynchronously.
        Log.i(TAG, "Inserting the session in the History API");
        Fitness.SessionsApi.insertSession(mClient, insertRequest)
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status insertStatus) {
                        // A failed insert is only logged; callers get no result back.
                        if (!insertStatus.isSuccess()) {
                            Log.i(TAG, "There was a problem inserting the session: " +
                                    insertStatus.getStatusMessage());
                            return;
                        }

                        // At this point, the session has been inserted and can be read.
                        Log.i(TAG, "Session insert was successful!");
                    }
                });
    }

    public void onPause(FragmentActivity activity) {
        // Stop the fitness client
        if (mClient != null) {
            // stopAutoManage releases client id 0 on the activity, so a later buildFitnessClient
            // can register a new auto-managed client there.
            mClient.stopAutoManage(activity);
            mClient.disconnect();
            mClient = null;
        }
    }

    public interface ConnectionCallback {

        void onConnected();
    }
}
