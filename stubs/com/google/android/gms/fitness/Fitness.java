package com.google.android.gms.fitness;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for Google Fit (com.google.android.gms:play-services-fitness is served by no registry).
 * Its APIs connect at once through the real GoogleApiClient, with no Google servers behind them;
 * the sessions inserted are kept in {@link SessionsApi}, where they can be read back.
 */
public class Fitness {

	public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = createApi("Fitness.HISTORY_API");
	public static final Api<Api.ApiOptions.NoOptions> SESSIONS_API = createApi("Fitness.SESSIONS_API");
	public static final Api<Api.ApiOptions.NoOptions> CONFIG_API = createApi("Fitness.CONFIG_API");

	public static final SessionsApi SessionsApi = new SessionsApi();
	public static final ConfigApi ConfigApi = new ConfigApi();

	private static Api<Api.ApiOptions.NoOptions> createApi(String name) {
		return new Api<>(name, new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
			@Override
			public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
					Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
					GoogleApiClient.OnConnectionFailedListener listener) {
				return new LocalClient(looper, callbacks);
			}
		}, new Api.ClientKey<>());
	}

	/**
	 * A client of this device only. Like the real client it answers GoogleApiClient's two steps on
	 * GoogleApiClient's looper (they are asked from a background thread): connect() is reported as a
	 * service binding at once, getRemoteService() as connected.
	 */
	private static class LocalClient implements Api.Client {
		private final Handler mHandler;
		private final GoogleApiClient.ConnectionCallbacks mCallbacks;
		private boolean mConnected;

		LocalClient(Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
			mHandler = new Handler(looper);
			mCallbacks = callbacks;
		}

		@Override
		public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
			mHandler.post(() -> {
				mConnected = true;
				callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
			});
		}

		@Override
		public void disconnect() {
			mConnected = false;
		}

		@Override
		public void disconnect(String reason) {
			mConnected = false;
		}

		@Override
		public boolean isConnected() {
			return mConnected;
		}

		@Override
		public boolean isConnecting() {
			// Always false in this stub, even while connect's posted task waits; a real Google Fit
			// client reports true during that time.
			return false;
		}

		@Override
		public int getMinApkVersion() {
			return 0;
		}

		@Override
		public Intent getSignInIntent() {
			return null;
		}

		@Override
		public IBinder getServiceBrokerBinder() {
			return null;
		}

		@Override
		public String getEndpointPackageName() {
			return null;
		}

		@Override
		public String getLastDisconnectMessage() {
			return null;
		}

		@Override
		public Set<Scope> getScopesForConnectionlessNonSignIn() {
			return Collections.emptySet();
		}

		@Override
		public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
		}

		@Override
		public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
			mHandler.post(() -> mCallbacks.onConnected(null));
		}

		@Override
		public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
		}

		@Override
		public boolean providesSignIn() {
			return false;
		}

		/**
		 * In this stub, requiresAccount and requiresSignIn are both false, so the client connects
		 * with no Google account, unlike Google Fit, which needs a signed-in account.
		 */
		@Override
		public boolean requiresAccount() {
			return false;
		}

		@Override
		public boolean requiresGooglePlayServices() {
			// Returns false, so GoogleApiClient does not need Google Play services for these APIs,
			// unlike Google Fit's client, which runs through them.
			return false;
		}

		@Override
		public boolean requiresSignIn() {
			return false;
		}

		@Override
		public Feature[] getAvailableFeatures() {
			return new Feature[0];
		}

		@Override
		public Feature[] getRequiredFeatures() {
			return new Feature[0];
		}
	}
}
