/*
 * A single Robolectric test that starts the app as a launcher would: it gets the launch intent
 * from the package manager, builds whichever activity class the manifest names, and follows it to
 * the home screen. Along the way it checks the catalogue the splash builds, the one-second delay
 * before home opens, and that the home list shows the whole catalogue.
 */
package com.evteno.learnoccupationnsandjobsfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.evteno.learnoccupationnsandjobsfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app as a user starts it, from the manifest's launcher intent to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherBuildsCatalogueThenOpensHomeAfterOneSecond() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evteno.learnoccupationnsandjobsfree");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        assertNotNull(splash.findViewById(R.id.progressBar));
        // The catalogue holds 28 occupations whose Ids run from 0 to 27 in list order.
        assertEquals(28, SplashActivity.occupationModelArrayList.size());
        for (int i = 0; i < 28; i++) {
            assertEquals(i, SplashActivity.occupationModelArrayList.get(i).Id);
        }

        // Nothing is started until the clock moves; after 1000 ms the splash has started
        // MainActivity and is finishing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Idling lets the home list lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(28, list.getAdapter().getItemCount());
        assertNotNull(list.getChildAt(0));
    }
}
