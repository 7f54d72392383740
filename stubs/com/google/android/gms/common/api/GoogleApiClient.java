// Stand-in for Google Play services sign-in (sign-in service, not served by any registry): only the members this app calls.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A client for the APIs it was built with. The stand-in needs no connection and never fails. */
public class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final Map<Api<?>, Object> apis;

    private GoogleApiClient(Context context, Map<Api<?>, Object> apis) {
        this.context = context;
        this.apis = Collections.unmodifiableMap(apis);
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> apis = new LinkedHashMap<>();
        private FragmentActivity autoManageActivity;
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
            if (context == null) {
                throw new NullPointerException("Null context is not permitted.");
            }
            this.context = context;
        }

        /** Ties the client to the activity's lifecycle (nothing to connect in the stand-in). */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            if (activity == null) {
                throw new NullPointerException("Null activity is not permitted.");
            }
            this.autoManageActivity = activity;
            // The listener is kept but never called, since nothing connects; Play services would
            // report a failed connection to it.
            this.failedListener = listener;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            if (api == null) {
                throw new NullPointerException("Api must not be null");
            }
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) {
                throw new IllegalArgumentException("must call addApi() to add at least one API");
            }
            return new GoogleApiClient(context, apis);
        }
    }
}
