package client;

import com.google.android.gms.common.api.Status;

/**
 * A failed API call, with the status it failed with.
 */
public class ApiConnectionException extends Exception {
    public final Status status;

    public ApiConnectionException(Status status) {
        this.status = status;
    }
}
