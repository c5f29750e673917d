package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Fit's configuration (see {@link Fitness}).
 */
public class ConfigApi {

	public PendingResult<Status> disableFit(GoogleApiClient client) {
		// Resolves at once as a success and ignores the client, unlike Google Fit, which goes
		// through the Fit service.
		return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
	}
}
