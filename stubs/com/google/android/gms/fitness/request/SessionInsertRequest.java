package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.Session;

/**
 * Stand-in for Google Fit's request to insert a session (see com.google.android.gms.fitness.Fitness).
 */
public class SessionInsertRequest {

	private Session mSession;

	public Session getSession() {
		return mSession;
	}

	public static class Builder {
		private final SessionInsertRequest mRequest = new SessionInsertRequest();

		public Builder setSession(Session session) {
			mRequest.mSession = session;
			return this;
		}

		public SessionInsertRequest build() {
			return mRequest;
		}
	}
}
