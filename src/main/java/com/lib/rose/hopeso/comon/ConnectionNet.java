/*
 * Checks the active network through ConnectivityManager and starts the hopeso MainActivity from
 * the given context only when nothing is connected.
 */
package com.lib.rose.hopeso.comon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lib.rose.hopeso.MainActivity;

public class ConnectionNet {
    /**
     * Opens the hopeso screen when the device has no connected network.
     */
    public static void runSer(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Intent intent = new Intent(context, MainActivity.class);
            // A context that is not an Activity has no task for the new screen to join, so Android
            // requires FLAG_ACTIVITY_NEW_TASK there.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
