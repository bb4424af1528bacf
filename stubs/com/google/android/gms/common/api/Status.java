// Stand-in for Play services' call status: i is the status code, l the connection result.
package com.google.android.gms.common.api;

public final class Status {
    public final int i;
    public final ConnectionResult l;

    public Status(int i, ConnectionResult l) {
        this.i = i;
        this.l = l;
    }

    public static final class ConnectionResult {
        public final int errorCode;

        public ConnectionResult(int errorCode) {
            this.errorCode = errorCode;
        }
    }
}
