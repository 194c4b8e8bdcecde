/* Stand-in for Google Play services (not served by a registry here). There is no server: connect
   signs the player in at once, unless a test has set the next connect to fail. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Context mContext;
        private ConnectionCallbacks mConnectionCallbacks;
        private OnConnectionFailedListener mConnectionFailedListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mConnectionCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mConnectionFailedListener = listener;
            return this;
        }

        /**
         * Ignores the API it is given, unlike Play services, whose addApi registers that API for
         * the client.
         */
        public Builder addApi(String api) {
            return this;
        }

        public Builder addScope(String scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(mContext, mConnectionCallbacks, mConnectionFailedListener);
        }
    }

    public final Context context;
    public final ConnectionCallbacks connectionCallbacks;
    public final OnConnectionFailedListener connectionFailedListener;
    /** Set by a test: the next connect fails with this result instead of signing in. */
    public ConnectionResult nextConnectFailure;
    private boolean mConnected;

    private GoogleApiClient(Context context, ConnectionCallbacks callbacks,
            OnConnectionFailedListener listener) {
        this.context = context;
        this.connectionCallbacks = callbacks;
        this.connectionFailedListener = listener;
    }

    /**
     * Calls back at once on the calling thread, unlike Play services, where connect returns at
     * once and connects in the background.
     */
    public void connect() {
        ConnectionResult failure = nextConnectFailure;
        nextConnectFailure = null;
        mConnected = failure == null;
        if (failure != null) {
            connectionFailedListener.onConnectionFailed(failure);
        } else {
            connectionCallbacks.onConnected(null);
        }
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }
}
