package com.google.android.gms.fitness;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Fit's sessions (see {@link Fitness}): keeps each inserted session on this device.
 */
public class SessionsApi {

	private final List<Session> mSessions = new ArrayList<>();

	public PendingResult<Status> insertSession(GoogleApiClient client, SessionInsertRequest request) {
		if (!client.isConnected()) {
			return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
		}
		mSessions.add(request.getSession());
		return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
	}

	/**
	 * The sessions inserted so far, oldest first.
	 */
	public List<Session> getSessions() {
		return new ArrayList<>(mSessions);
	}
}
