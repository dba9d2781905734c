/*
 * Robolectric test of ConnectionHelper's three static checks, each given a context. activeNetwork
 * sets what the shadowed ConnectivityManager reports as the active network, and assertChecks
 * compares isOnline, isConnectedWifi and isConnectedMobile with the values expected for that
 * network.
 */
package com.evteno.learnoccupationnsandjobsfree.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The three checks against the active network. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionHelperTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private void activeNetwork(NetworkInfo info) {
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(info);
    }

    private static NetworkInfo network(int type, boolean connected) {
        // Builds a network of the given type that is either connected or still connecting, with
        // subtype 0 and marked available. The connecting case is how the test gets a wifi network
        // that is not online.
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.CONNECTING,
                type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.CONNECTING);
    }

    private void assertChecks(boolean online, boolean wifi, boolean mobile) {
        assertEquals(online, ConnectionHelper.isOnline(ctx));
        assertEquals(wifi, ConnectionHelper.isConnectedWifi(ctx));
        assertEquals(mobile, ConnectionHelper.isConnectedMobile(ctx));
    }

    @Test
    public void checksFollowTheActiveNetwork() {
        activeNetwork(network(ConnectivityManager.TYPE_WIFI, true));
        assertChecks(true, true, false);
        activeNetwork(network(ConnectivityManager.TYPE_MOBILE, true));
        assertChecks(true, false, true);
        // The type checks look at the type alone; only isOnline asks for a connection.
        activeNetwork(network(ConnectivityManager.TYPE_WIFI, false));
        assertChecks(false, true, false);
        // With no active network, all three checks return false.
        activeNetwork(null);
        assertChecks(false, false, false);
    }
}
