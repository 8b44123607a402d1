/*
 * Receives a failed connection, with its d_2 result, or a suspended one.
 */
package app.signin2;

import app.signin.d_2;

public interface SignInCallbacks extends w9.c_2 {
    void onConnectionFailed(d_2 connectionResult);

    void onConnectionSuspended();
}
