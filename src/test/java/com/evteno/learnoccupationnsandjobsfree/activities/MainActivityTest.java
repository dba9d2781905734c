/*
 * Robolectric tests that follow both ways from the home screen into PlayActivity. The @Before
 * creates SplashActivity first, because that fills the static occupation list that MainActivity
 * and PlayActivity read. It then sets MainActivity up and moves the paused main-looper clock on
 * 100 ms so the list is laid out. Each test clicks, reads the intent the shadow recorded and
 * starts PlayActivity from that same intent.
 */
package com.evteno.learnoccupationnsandjobsfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evteno.learnoccupationnsandjobsfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The home screen's ways into PlayActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main;

    @Before
    public void openHome() {
        // The pager's pictures zoom without end: frames come only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        // Only create is needed: the catalogue is built there, and the splash's one-second
        // hand-off to the home screen is never waited for.
        Robolectric.buildActivity(SplashActivity.class).create();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void tappedRowOpensPlayOnItsType() {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals("Fireman", ((TextView) list.getChildAt(0).findViewById(R.id.textView)).getText());
        list.getChildAt(0).performClick();

        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // Row 0 is Fireman, whose type is Job. The Job pager holds all 28 occupations, and item
        // 27, the last one, can be made current.
        assertEquals("Job", play.getStringExtra("typeName"));
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        assertEquals(28, activity.viewPager.getAdapter().getCount());
        activity.viewPager.setCurrentItem(27, false);
        assertEquals(27, activity.viewPager.getCurrentItem());
    }

    @Test
    public void favoritesButtonShowsTheStoredFavoriteAlone() {
        // Seeds the favorites store that PlayActivity reads: a count of one and a single stored
        // value of 5, which the test expects to show catalogue entry 5 as the only page.
        RuntimeEnvironment.getApplication().getSharedPreferences("NAME", Context.MODE_PRIVATE).edit()
                .putInt("Count_FAVORITE_ITEMS", 1).putInt("IntValue_FAVORITE_ITEMS0", 5).commit();
        main.findViewById(R.id.btnFavorites).performClick();

        Intent play = shadowOf(main).getNextStartedActivity();
        assertTrue(play.getBooleanExtra("isFromFavorite", false));
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        // Idles so the pager lays out its single page before the test reads its name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        assertEquals(SplashActivity.occupationModelArrayList.get(5).Name,
                ((TextView) activity.viewPager.getChildAt(0).findViewById(R.id.txtName)).getText());
        assertTrue(activity.findViewById(R.id.btnFavorite).isSelected());
    }
}
