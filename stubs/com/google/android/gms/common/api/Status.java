// Stand-in for Play services' call status: its status code and connection result.
package com.google.android.gms.common.api;

public final class Status {
    public final int statusCode;
    public final ConnectionResult connectionResult;

    public Status(int statusCode, ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.connectionResult = connectionResult;
    }

    public static final class ConnectionResult {
        public final int errorCode;

        public ConnectionResult(int errorCode) {
            this.errorCode = errorCode;
        }
    }
}
