/*
 * Robolectric tests of PlayActivity opened on the Job type: pages and pronunciation, page
 * transformers, the slideshow timer, favorites, the quiz prompt and closing. @Before rebuilds the
 * catalogue through SplashActivity with frame callbacks paused, and the main-looper clock moves
 * only through idle, so timed steps happen only when a test calls for them. play opens the screen
 * with extra intent values, page finds a laid-out page, and assertPronounced, which
 * QuizGameActivityTest also uses, checks what a MediaPlayer is playing.
 */
package com.evteno.learnoccupationnsandjobsfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evteno.learnoccupationnsandjobsfree.R;
import com.evteno.learnoccupationnsandjobsfree.models.OccupationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The learn pager as the home screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    @Before
    public void buildCatalogue() {
        // The pager's pictures zoom without end: frames come only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        // Every media source reports a 700 ms clip with no preparation delay, so each sound the
        // activity creates can be started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(700, 0));
        Robolectric.buildActivity(SplashActivity.class).create();
    }

    /**
     * Moves the paused main-looper clock on by millis and runs every message and delayed post that
     * falls due in that span.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ActivityController<PlayActivity> play(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        // typeName goes in first and the caller's extras are added on top of it, so every test
        // here opens the Job pages.
        intent.putExtra("typeName", "Job").putExtras(extras);
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        // The 100 ms idle lets the pager lay out its first pages and start the first sound before
        // the test reads them.
        idle(100);
        return controller;
    }

    static View page(PlayActivity activity, int position) {
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            View child = activity.viewPager.getChildAt(i);
            // Pages sit side by side, with page n starting at n times the pager width: in a
            // 480-wide pager, page 2 starts at 960. Only pages the pager keeps as children can be
            // found.
            if (child.getLeft() == position * activity.viewPager.getWidth()) return child;
        }
        throw new AssertionError("page " + position + " is not laid out");
    }

    static void assertPronounced(MediaPlayer mediaPlayer, OccupationModel model) {
        ShadowMediaPlayer player = Shadow.extract(mediaPlayer);
        // The expected source is the android.resource URI built from the package name and the
        // occupation's RawPhonic id, and STARTED means the sound is playing.
        assertEquals(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + model.RawPhonic), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void pagesShowAndPronounceEachJobWithTheChosenTransformer() {
        PlayActivity activity = play(new Intent()).get();
        ArrayList<OccupationModel> jobs = activity.occupationModelArrayList;
        assertEquals(28, activity.viewPager.getAdapter().getCount());
        assertEquals(jobs.get(0).Name, ((TextView) page(activity, 0).findViewById(R.id.txtName)).getText());
        assertPronounced(activity.mediaPlayerPronunciation, jobs.get(0));
        activity.viewPager.setCurrentItem(1, false);
        idle(100);
        assertEquals(jobs.get(1).Name, ((TextView) page(activity, 1).findViewById(R.id.txtName)).getText());
        assertPronounced(activity.mediaPlayerPronunciation, jobs.get(1));
        // The page after the current one: folded away by the default accordion, shrunk by zoom-out,
        // turned by cube-out, untouched by the plain transformer.
        assertEquals(0f, page(activity, 2).getScaleX(), 0.001f);
        // Zoom-out at relative position 1: scale = max(0.85, 1 - 1) = 0.85.
        assertEquals(0.85f, page(play(new Intent().putExtra("transformer", 14)).get(), 1).getScaleX(), 0.001f);
        // Cube-out at position 1 turns the page 90 * 1 = 90 degrees about its shared edge.
        assertEquals(90f, page(play(new Intent().putExtra("transformer", 12)).get(), 1).getRotationY(), 0.001f);
        // The plain transformer changes nothing, so the view keeps its default scale of 1 and
        // rotation of 0.
        View plain = page(play(new Intent().putExtra("transformer", 13)).get(), 1);
        assertEquals(1f, plain.getScaleX(), 0.001f);
        assertEquals(0f, plain.getRotationY(), 0.001f);
    }

    @Test
    public void slideshowStepsOnItsTimerAndEndsWithTheQuizPrompt() throws Exception {
        // Two occupations give a two-page pager, so the slideshow reaches its end after one step.
        SplashActivity.occupationModelArrayList = new ArrayList<>(SplashActivity.occupationModelArrayList.subList(0, 2));
        ActivityController<PlayActivity> controller = play(new Intent());
        PlayActivity activity = controller.get();
        View button = activity.findViewById(R.id.btnSlideShow);
        button.performClick();
        assertTrue(button.isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // The timer runs on a real thread: wait for it in real time, moving the clock on alongside
        // so that the screen keeps drawing.
        long end = System.currentTimeMillis() + 10000;
        // The button is deselected when the slideshow stops on its own; 10 s is only an upper
        // bound on the wait.
        while (System.currentTimeMillis() < end && button.isSelected()) {
            Thread.sleep(50);
            idle(50);
        }
        assertFalse(button.isSelected());
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The quiz prompt appears 2000 ms after the last page is reached, which the last-page test
        // times more closely.
        idle(2000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llquizTime).getVisibility());

        // Once the task that ends auto mode is through, a resume starts no new timer.
        CountDownLatch taskDone = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs its tasks one at a time in order, so once this one runs, every task
        // queued before it has finished. The idle that follows runs what those tasks posted back
        // to the main thread.
        AsyncTask.SERIAL_EXECUTOR.execute(taskDone::countDown);
        assertTrue(taskDone.await(10, TimeUnit.SECONDS));
        idle(100);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        controller.pause().resume();
        // The keep-screen-on flag is cleared, and a pause and resume no longer start a timer
        // because auto mode is over.
        assertNull(activity.timer);
    }

    @Test
    public void favoriteToggleIsKeptAfterTheScreenCloses() {
        ActivityController<PlayActivity> controller = play(new Intent());
        OccupationModel job = controller.get().occupationModelArrayList.get(0);
        View favorite = controller.get().findViewById(R.id.btnFavorite);
        assertFalse(favorite.isSelected());
        favorite.performClick();
        assertTrue(favorite.isSelected());
        assertEquals("Added to favorite", ShadowToast.getTextOfLatestToast());
        // The choice has to outlive the screen, so the screen is closed fully and a new one reads
        // the choice back.
        controller.pause().stop().destroy();

        ActivityController<PlayActivity> reopened = play(new Intent());
        PlayActivity again = reopened.get();
        int position = again.occupationModelArrayList.indexOf(job);
        // Showing a different page first and then the favorited one proves that the button state
        // is set per page from the stored favorites.
        again.viewPager.setCurrentItem(position == 0 ? 1 : 0, false);
        assertFalse(again.findViewById(R.id.btnFavorite).isSelected());
        again.viewPager.setCurrentItem(position, false);
        assertTrue(again.findViewById(R.id.btnFavorite).isSelected());
        again.findViewById(R.id.btnFavorite).performClick();
        assertFalse(again.findViewById(R.id.btnFavorite).isSelected());
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        reopened.pause().stop().destroy();
        // After the removal and a second close, the stored FAVORITE_ITEMS list is empty.
        assertTrue(again.getFromPrefs(again, "FAVORITE_ITEMS").isEmpty());
    }

    @Test
    public void lastPageBringsTheQuizPromptThatOpensTheQuiz() {
        PlayActivity activity = play(new Intent()).get();
        View prompt = activity.findViewById(R.id.llquizTime);
        activity.viewPager.setCurrentItem(27, false);
        // At 1900 ms on the last page the prompt is still hidden; 100 ms later, at 2000 ms, it
        // shows.
        idle(1900);
        assertEquals(View.INVISIBLE, prompt.getVisibility());
        idle(100);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        activity.findViewById(R.id.btnCloseQuizGame).performClick();
        assertEquals(View.INVISIBLE, prompt.getVisibility());

        // Leaving the last page for page 0 after only 1000 ms must cancel the pending show, so
        // even 2000 ms later the prompt stays hidden.
        activity.viewPager.setCurrentItem(26, false);
        activity.viewPager.setCurrentItem(27, false);
        idle(1000);
        activity.viewPager.setCurrentItem(0, false);
        idle(2000);
        assertEquals(View.INVISIBLE, prompt.getVisibility());

        // The open button works while the prompt is hidden; it passes the pager's list on
        // unchanged and finishes the pager.
        activity.findViewById(R.id.btnOpenQuizGame).performClick();
        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizGameActivity.class.getName(), quiz.getComponent().getClassName());
        ArrayList<OccupationModel> passed = quiz.getParcelableArrayListExtra("occupations");
        assertEquals(activity.occupationModelArrayList, passed);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonAndHomeEndThePagerWhichOffersItsMenu() {
        PlayActivity activity = play(new Intent()).get();
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_data_detail_more));
        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());

        PlayActivity other = play(new Intent()).get();
        // The action bar's home item reaches the activity through onOptionsItemSelected, which the
        // test calls directly.
        other.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(other.isFinishing());
    }
}
