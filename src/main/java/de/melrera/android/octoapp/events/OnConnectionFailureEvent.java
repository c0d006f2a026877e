/*
 * Wraps the RetrofitError given to the constructor so receivers can read it back via getError.
 */
package de.melrera.android.octoapp.events;

import retrofit.RetrofitError;

public class OnConnectionFailureEvent {

    private RetrofitError error;

    public OnConnectionFailureEvent(RetrofitError error) {
        super();
        this.error = error;
    }


    public RetrofitError getError() {
        return error;
    }

}
