/*
 * Robolectric tests of the picture quiz. The first drives a whole two-question quiz through the
 * real activity, with tap picking a right or wrong picture by comparing each choice's Id with the
 * asked one. The second checks QuizGameAdapter on its own, in a RecyclerView that is measured and
 * laid out by hand.
 */
package com.evteno.learnoccupationnsandjobsfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evteno.learnoccupationnsandjobsfree.R;
import com.evteno.learnoccupationnsandjobsfree.adapters.QuizGameAdapter;
import com.evteno.learnoccupationnsandjobsfree.models.OccupationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The picture quiz over the list that the pager hands on. */
@RunWith(RobolectricTestRunner.class)
public class QuizGameActivityTest {
    QuizGameActivity activity;

    /**
     * Clicks the first of the four cells whose match with the asked Id equals right, then idles so
     * the click's effects run. If no cell qualifies, nothing is clicked.
     */
    void tap(boolean right) {
        int asked = activity.occupationModelArrayList.get(activity.currentPosition).Id;
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 4; i++) {
            if ((activity.choicesArrayList.get(i).Id == asked) == right) {
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    @Test
    public void eachAskedJobIsFoundAmongFourPictures() {
        // A fixed media info lets the pronunciation player be created and started as a 700 ms
        // clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(700, 0));
        Robolectric.buildActivity(SplashActivity.class).create();
        // Catalogue entries 3 and 4 become the two questions, asked in that order.
        ArrayList<OccupationModel> jobs = new ArrayList<>(SplashActivity.occupationModelArrayList.subList(3, 5));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizGameActivity.class)
                .putParcelableArrayListExtra("occupations", jobs);
        activity = Robolectric.buildActivity(QuizGameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        TextView question = activity.findViewById(R.id.txtQuestion);
        assertEquals(4, grid.getChildCount());
        // Four cells in two columns make two rows, each half the grid's height.
        assertEquals(grid.getHeight() / 2, grid.getChildAt(0).getHeight());
        assertEquals(jobs.get(0).Name, question.getText());
        assertTrue(activity.choicesArrayList.contains(jobs.get(0)));
        PlayActivityTest.assertPronounced(activity.mediaPlayerPronunciation, jobs.get(0));

        // A wrong tap shows "Try again" and keeps the same question on screen.
        tap(false);
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());
        assertEquals(jobs.get(0).Name, question.getText());
        tap(true);
        assertEquals(jobs.get(1).Name, question.getText());
        // The second round rebuilt its choices around the new answer.
        assertTrue(activity.choicesArrayList.contains(jobs.get(1)));
        assertEquals(4, grid.getChildCount());
        assertFalse(activity.isFinishing());
        // A right answer to the last question finishes the screen.
        tap(true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyChoicesShowTheNoDataCells() {
        // A bare RecyclerView, measured at 400 x 800 and laid out by hand, shows the adapter's
        // cells without an activity.
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 2));
        grid.setAdapter(new QuizGameAdapter(new ArrayList<OccupationModel>(), RuntimeEnvironment.getApplication()));
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, 800);
        // Even with no occupations the adapter yields four cells, and the first of them is a
        // TextView reading "No data".
        assertEquals(4, grid.getChildCount());
        assertEquals("No data", ((TextView) grid.getChildAt(0)).getText().toString());
    }
}
