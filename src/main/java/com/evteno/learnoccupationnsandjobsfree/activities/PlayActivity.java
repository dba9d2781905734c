/*
 * Shows a swipeable set of occupation items, plays each item's pronunciation sound as its page is
 * selected, and offers an automatic slideshow, a favorite toggle and a prompt that leads to the
 * quiz screen. onCreate reads the launch extras and builds the item list from SplashActivity's
 * list, either filtered by type, restricted to stored favorites or shuffled. It then wires the
 * pager and starts the first sound. In slideshow mode a java.util.Timer fires on its own thread
 * and hands each tick to the UI thread, which advances currentPosition; onPageSelected also writes
 * currentPosition, so both paths share it. Favorites are an Integer list loaded from and saved to
 * SharedPreferences, and releaseAll, called from onDestroy, stops the timer, player and progress
 * thread.
 */
package com.evteno.learnoccupationnsandjobsfree.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPagerCustomDuration;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.evteno.learnoccupationnsandjobsfree.R;
import com.evteno.learnoccupationnsandjobsfree.adapters.JobPlayPagerAdapter;
import com.evteno.learnoccupationnsandjobsfree.models.OccupationModel;
import com.evteno.learnoccupationnsandjobsfree.utils.AccordionTransformerUtil;
import com.evteno.learnoccupationnsandjobsfree.utils.BackgroundToForegroundTransformerUtil;
import com.evteno.learnoccupationnsandjobsfree.utils.CubeOutTransformerUtil;
import com.evteno.learnoccupationnsandjobsfree.utils.DefaultTransformerUtil;
import com.evteno.learnoccupationnsandjobsfree.utils.ZoomOutTranformerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself as the pager's page listener in onCreate, so page changes from swipes and from
 * the slideshow both arrive in onPageSelected.
 */
public class PlayActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    /**
     * Wait used by WaitDoWorkAsyncInDuration when asked to wait for an item; the 1000 below is
     * used otherwise.
     */
    private static final int CST_SHOW_ITEM_DURATION = 2000;
    private static final int CST_MEDIA_PLAYER_WAIT_DURATION = 1000;
    /**
     * Slideshow period: after a first tick 100 ms after start, one item is shown every 4000 ms.
     */
    private static final int CST_SLIDE_ITEM_TIMER_PERIOD = 4000;
    private static final int CST_DELAY_TIMER_DURATION = 100;
    /**
     * Delay before openQuizItems reveals the quiz panel and the animated button.
     */
    private static final int CST_DELAY_OPEN_QUIZ_GAME_DURATION = 2000;
    /**
     * Scroll duration factors for the pager: swipes use the short one, and Timer_Tick switches to
     * the long one only around its own setCurrentItem call.
     */
    private final int F_DURATION_VIEWPAGER_SCROLL_SHORT = 3;
    private final int F_DURATION_VIEWPAGER_SCROLL_LONG = 10;
    /**
     * Items on the pager; stays null when nothing is collected, and the adapter then receives
     * null.
     */
    ArrayList<OccupationModel> occupationModelArrayList;
    private String TAG = PlayActivity.class.getSimpleName();
    /**
     * Selects the page transformer in onCreate; values 10 to 14 pick one each, and any other value
     * falls back to the same one as 10.
     */
    int currentTransformer = 10;
    JobPlayPagerAdapter adapter;
    ViewPagerCustomDuration viewPager;
    /**
     * Index of the shown item, written by onPageSelected and by Timer_Tick; after a finished
     * slideshow it equals the list size, one past the last index, until WaitDoWorkAsyncInDuration
     * pulls it back.
     */
    int currentPosition = 0;
    MediaPlayer mediaPlayerPronunciation;
    /**
     * Stored favorite values; the favorite button adds and removes model Ids here, and onDestroy
     * saves the list.
     */
    ArrayList<Integer> favoritesArrayList;
    /**
     * True between onPause and onResume; while set, the progress thread keeps restarting its
     * count.
     */
    boolean flagPause = false;
    private ProgressBar progBar;
    private Handler mHandler = new Handler();

    ImageButton imageButtonOpenQuiz, imageButtonSlideShow, imageButtonFavorite, imageButtonClose;
    LinearLayout linearLayoutQuizTime;
    ImageButton btnCloseQuizGame;
    Timer timer;
    /**
     * Progress counter shared by the progress thread and the UI posts it makes; runs from 1 to
     * 1000 and wraps.
     */
    private int mProgressStatus = 0;
    /**
     * Mirrors the slideshow button's selected state; the progress thread and
     * WaitDoWorkAsyncInDuration read it to know when to stop.
     */
    private boolean isAutoMode = false;
    /**
     * Set on back press and in releaseAll so a pending WaitDoWorkAsyncInDuration changes nothing
     * once the screen is leaving.
     */
    private boolean isFinished = false;
    /**
     * Runs on the UI thread through scrollViewPagerOnTimer. Example with three items and
     * currentPosition 0: tick one shows item 0 and moves to 1, tick two scrolls to 1 and moves to
     * 2, tick three scrolls to 2 and moves to 3, which ends the slideshow.
     */
    private Runnable Timer_Tick = new Runnable() {
        public void run() {
            if (viewPager != null && occupationModelArrayList != null && occupationModelArrayList.size() > 0) {
                viewPager.setScrollDurationFactor(F_DURATION_VIEWPAGER_SCROLL_LONG);
                // No animation when the position is 0, so the first tick shows the first item in
                // place.
                viewPager.setCurrentItem(currentPosition, currentPosition > 0);
                viewPager.setScrollDurationFactor(F_DURATION_VIEWPAGER_SCROLL_SHORT);

                // The bound keeps currentPosition from growing past the list size.
                if (currentPosition < occupationModelArrayList.size())
                    currentPosition++;

                // Once every item has been shown, the slideshow ends itself. The button is
                // deselected, the screen may sleep again and the timer is dropped, so the next
                // tap on the button starts a fresh Timer.
                if (currentPosition >= occupationModelArrayList.size()) {
                    if (imageButtonSlideShow != null)
                        imageButtonSlideShow.setSelected(false);
                    if (isLockScreen)
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                    // The quiz prompt appears 2000 ms later, and the delayed task then clears auto
                    // mode and pulls currentPosition back to the last index.
                    openQuizItems(handlerOpenQuiz, runnableOpenQuiz);
                    new WaitDoWorkAsyncInDuration(true, false).execute();
                }
            }
        }
    };
    /**
     * When true, the open-quiz button's alternating animations end by hiding it; openQuizItems
     * clears it and leaving the last page sets it.
     */
    boolean isHideImageButtonOpenQuiz = true;
    /**
     * Handler and runnable of the latest pending quiz prompt, set by openQuizItems.
     */
    Runnable runnableOpenQuiz;
    Handler handlerOpenQuiz;

    /**
     * Type or sub-type that items must match; null when the extra is absent, and String.equals
     * then never matches it.
     */
    String typeName = "";
    /**
     * Launch options read by getExtra; the defaults are shuffled order, screen kept on during the
     * slideshow, and no favorites mode.
     */
    boolean isRandomizedItem = true;
    boolean isLockScreen = true;
    boolean isFavoritedItem = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // getExtra must run first, because the filters, shuffle and transformer choice below read
        // the fields it sets.
        getExtra();

        // Loaded before the list is built, because favorites mode selects items through these
        // values.
        favoritesArrayList = getFromPrefs(PlayActivity.this, "FAVORITE_ITEMS");
        progBar = findViewById(R.id.progressBar);
        linearLayoutQuizTime = findViewById(R.id.llquizTime);
        // The quiz panel starts hidden; openQuizItems shows it and its close button hides it
        // again.
        linearLayoutQuizTime.setVisibility(View.INVISIBLE);
        btnCloseQuizGame = findViewById(R.id.btnCloseQuizGame);

        btnCloseQuizGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linearLayoutQuizTime != null)
                    linearLayoutQuizTime.setVisibility(View.INVISIBLE);
            }
        });

        imageButtonOpenQuiz = findViewById(R.id.btnOpenQuizGame);
        imageButtonOpenQuiz.setVisibility(View.VISIBLE);
        imageButtonOpenQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the whole current list to the quiz screen and finishes this one, so it is
                // removed from the back stack.
                Intent goToQuizActivity = new Intent(PlayActivity.this, QuizGameActivity.class);
                goToQuizActivity.putParcelableArrayListExtra("occupations", occupationModelArrayList);
                PlayActivity.this.startActivity(goToQuizActivity);
                PlayActivity.this.finish();
            }
        });

        imageButtonSlideShow = findViewById(R.id.btnSlideShow);
        imageButtonSlideShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's selected state is the source of isAutoMode, and any running timer
                // is stopped first so repeated taps never leave two timers running.
                imageButtonSlideShow.setSelected(!imageButtonSlideShow.isSelected());
                isAutoMode = imageButtonSlideShow.isSelected();
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                if (isAutoMode) {
                    if (isLockScreen) {
                        // Keeps the screen awake during the slideshow only when the lockScreen
                        // extra allowed it.
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    // A cancelled Timer cannot be scheduled again, so each start makes a new one.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            scrollViewPagerOnTimer();
                        }
                    }, CST_DELAY_TIMER_DURATION, CST_SLIDE_ITEM_TIMER_PERIOD);
                    progBar.setVisibility(View.VISIBLE);
                    // Starts a fresh progress thread, which ends on its own once isAutoMode turns
                    // false.
                    updateProgressBar();
                } else {
                    if (isLockScreen) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
            }
        });
        imageButtonFavorite = findViewById(R.id.btnFavorite);
        imageButtonFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new selected state decides whether the current item is added back or only
                // removed.
                imageButtonFavorite.setSelected(!imageButtonFavorite.isSelected());
                // after a finished slideshow currentPosition points past the last item
                if (occupationModelArrayList != null && occupationModelArrayList.size() > 0
                        && currentPosition < occupationModelArrayList.size()) {
                    OccupationModel model = occupationModelArrayList.get(currentPosition);
                    if (model != null) {
                        if (favoritesArrayList == null) {
                            favoritesArrayList = new ArrayList<>();
                        }
                        // Any existing entry is removed first, so the Id appears at most once.
                        // Integer.valueOf makes remove match by value rather than treat the Id as
                        // an index.
                        if (favoritesArrayList.contains(model.Id)) {
                            favoritesArrayList.remove(Integer.valueOf(model.Id));
                        }
                        if (imageButtonFavorite.isSelected()) {
                            favoritesArrayList.add(model.Id);
                            Toast.makeText(PlayActivity.this, "Added to favorite", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PlayActivity.this, "Removed", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        imageButtonClose = findViewById(R.id.btnClose);
        imageButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayActivity.this.finish();
            }
        });
        // Builds the list only when none exists yet: in favorites mode every non-null item from
        // SplashActivity is taken, otherwise only items whose Type or SubType equals typeName.
        if ((occupationModelArrayList == null || occupationModelArrayList.size() == 0) && SplashActivity.occupationModelArrayList != null && SplashActivity.occupationModelArrayList.size() > 0) {
            for (int i = 0; i < SplashActivity.occupationModelArrayList.size(); i++) {
                if (occupationModelArrayList == null) {
                    occupationModelArrayList = new ArrayList<>();
                }
                OccupationModel model = SplashActivity.occupationModelArrayList.get(i);
                if (model != null && (isFavoritedItem || (model.Type != null && (model.Type.equals(typeName) || model.SubType.equals(typeName))))) {
                    occupationModelArrayList.add(model);
                }
            }
        }
        // processing data if exist
        if (occupationModelArrayList != null && occupationModelArrayList.size() > 0) {
            // In favorites mode each stored favorite value is used as an index into the collected
            // list, and the result replaces it; with no stored favorites the full list stays.
            // Shuffling happens only outside favorites mode.
            if(isFavoritedItem){
                if(favoritesArrayList != null && favoritesArrayList.size() > 0){
                    ArrayList<OccupationModel> temps = new ArrayList<OccupationModel>();
                    for(int index : favoritesArrayList){
                        temps.add(occupationModelArrayList.get(index));
                    }
                    occupationModelArrayList = temps;
                }
            } else
            if (isRandomizedItem) {
                swapRandomItems(occupationModelArrayList);
            }

            // A null first item returns from onCreate here, before the pager, adapter and first
            // sound are set up.
            OccupationModel model = occupationModelArrayList.get(0);
            if (model == null) {
                return;
            }
            // Sets the favorite button for the first item here.
            if (imageButtonFavorite != null) {
                if (favoritesArrayList != null && favoritesArrayList.contains(model.Id))
                    imageButtonFavorite.setSelected(true);
                else
                    imageButtonFavorite.setSelected(false);
            }

        }
        viewPager = findViewById(R.id.viewPager);
        viewPager.setScrollDurationFactor(F_DURATION_VIEWPAGER_SCROLL_SHORT);
        // The adapter receives the list even when it is null or empty.
        adapter = new JobPlayPagerAdapter(this, occupationModelArrayList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        ViewPager.PageTransformer transformer;
        switch (currentTransformer) {
            case 10:
                transformer = new AccordionTransformerUtil();
                break;
            case 11:
                transformer = new BackgroundToForegroundTransformerUtil();
                break;
            case 12:
                transformer = new CubeOutTransformerUtil();
                break;
            case 13:
                transformer = new DefaultTransformerUtil();
                break;
            case 14:
                transformer = new ZoomOutTranformerUtil();
                break;
            default:
                transformer = new AccordionTransformerUtil();
                break;
        }
        // The true argument asks the pager to draw its pages in reverse order.
        viewPager.setPageTransformer(true, transformer);
        if (isAutoMode) {
            viewPager.beginFakeDrag();
        }
        if (occupationModelArrayList != null && occupationModelArrayList.size() > 0) {
            // The first item's sound starts here; later sounds are started by onPageSelected.
            stopPlaying(mediaPlayerPronunciation);
            // MediaPlayer.create returns an already prepared player, or null when the resource
            // cannot be opened, hence the null check.
            mediaPlayerPronunciation = MediaPlayer.create(this, occupationModelArrayList.get(0).RawPhonic);
            if (mediaPlayerPronunciation != null) {
                mediaPlayerPronunciation.setLooping(false);
                mediaPlayerPronunciation.start();
            }
        }
    }

    /**
     * Re-hides the status bar on each resume and, if auto mode is still on, replaces the timer
     * that onPause cancelled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideStatusBar();
        if (isAutoMode) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    scrollViewPagerOnTimer();
                }
            }, CST_DELAY_TIMER_DURATION, CST_SLIDE_ITEM_TIMER_PERIOD);
        }

        flagPause = false;
    }

    @Override
    protected void onPause() {
        // The timer is cancelled but kept in the field; onResume replaces it. A paused sound is
        // not started again on return.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (mediaPlayerPronunciation != null) {
            if (mediaPlayerPronunciation.isPlaying())
                mediaPlayerPronunciation.pause();
        }
        flagPause = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releaseAll();
        // An empty list is written too, so removing the last favorite is kept.
        if (favoritesArrayList != null) {
            storeIntArray(this, "FAVORITE_ITEMS", favoritesArrayList);
        }
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Always shows the options menu unchanged.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_data_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // The more item is consumed without any action.
            case R.id.menu_data_detail_more:

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Marks the screen as finishing so a pending WaitDoWorkAsyncInDuration does nothing.
        isFinished = true;
        super.onBackPressed();
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Called for every page change, from swipes and from Timer_Tick. Landing on the last page in
     * manual mode schedules the quiz prompt. Moving to any other page cancels a pending prompt and
     * makes a running button animation end by hiding the button. The favorite button is then
     * synced to the item, and its sound replaces the previous one. Any exception is logged and the
     * rest of the step is skipped.
     */
    @Override
    public void onPageSelected(int position) {
        try {
            currentPosition = position;
            if (occupationModelArrayList != null && occupationModelArrayList.size() > 0 && position == occupationModelArrayList.size() - 1) {
                // In slideshow mode Timer_Tick schedules the prompt itself when the list runs out.
                if (!isAutoMode) {
                    openQuizItems(handlerOpenQuiz, runnableOpenQuiz);
                }
            } else {
                if (handlerOpenQuiz != null) {
                    handlerOpenQuiz.removeCallbacks(runnableOpenQuiz);
                }
                isHideImageButtonOpenQuiz = true;
            }
            if (imageButtonFavorite != null && occupationModelArrayList != null && occupationModelArrayList.size() > 0) {
                OccupationModel model = occupationModelArrayList.get(currentPosition);
                if (model != null) {
                    if (favoritesArrayList != null && favoritesArrayList.contains(model.Id)) {
                        imageButtonFavorite.setSelected(true);
                    } else {
                        imageButtonFavorite.setSelected(false);
                    }
                }
            }
            // The old player is stopped and released before a new one is made, so only one sound
            // plays at a time.
            stopPlaying(mediaPlayerPronunciation);
            mediaPlayerPronunciation = MediaPlayer.create(this, occupationModelArrayList.get(position).RawPhonic);
            if (mediaPlayerPronunciation != null) {
                mediaPlayerPronunciation.setLooping(false);
                mediaPlayerPronunciation.start();
                mediaPlayerPronunciation.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayerPronunciation) {
                        mediaPlayerPronunciation.start();
                    }
                });
            }

        } catch (Exception exc) {
            Log.d(TAG, "Media player error: " + exc.getMessage());
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Called on the Timer's background thread; the pager may only be changed on the UI thread,
     * hence runOnUiThread.
     */
    void scrollViewPagerOnTimer() {
        this.runOnUiThread(Timer_Tick);
    }

    /**
     * Slides view in from one view height above (isUpToDown true) or below its laid-out place,
     * over duration ms. For a 200 px view sliding down the start offset is -200; a view not yet
     * laid out has height 0 and does not move.
     */
    public void slideUpDown(final View view, int duration, boolean isUpToDown) {

        Animation animate = new TranslateAnimation(
                0,
                0,
                isUpToDown ? -view.getHeight() : view.getHeight(),
                0);
        animate.setDuration(duration);
        view.startAnimation(animate);
    }

    /**
     * Nulling progBar makes the progress thread leave its loop, and setting isFinished stops a
     * pending WaitDoWorkAsyncInDuration from acting.
     */
    void releaseAll() {
        isFinished = true;
        if (mediaPlayerPronunciation != null) {
            mediaPlayerPronunciation.stop();
            mediaPlayerPronunciation.release();

            mediaPlayerPronunciation = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (progBar != null) {
            progBar = null;
        }
        System.gc();
    }

    /**
     * On API 19 and later the status bar is hidden through the decor view's system UI flags,
     * otherwise through the window's fullscreen flag.
     */
    void hideStatusBar() {
        // Hide the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Stops, resets and releases a player and ignores null. The caller's field still holds the
     * released object, so callers reassign it right after.
     */
    private void stopPlaying(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }

    /**
     * The defaults apply when an extra is absent: transformer 10, shuffled order, screen kept on,
     * no favorites mode; typeName has no default and is then null.
     */
    void getExtra() {
        Intent intent = getIntent();
        typeName = intent.getStringExtra("typeName");
        currentTransformer = intent.getIntExtra("transformer", 10);
        isRandomizedItem = intent.getBooleanExtra("randomizeItem", true);
        isLockScreen = intent.getBooleanExtra("lockScreen", true);
        isFavoritedItem = intent.getBooleanExtra("isFromFavorite",false);
    }

    /**
     * Shuffles in place, so the caller's own list is reordered.
     */
    void swapRandomItems(ArrayList<OccupationModel> occupationModelArrayList){
        Collections.shuffle(occupationModelArrayList);
    }

    /**
     * Each pass of the loop adds one to mProgressStatus, posts it to the UI thread and sleeps 2
     * ms, so a full 1 to 1000 cycle takes at least 2 seconds. While flagPause is set the count
     * restarts every pass and the bar sits at 1. The loop ends when progBar becomes null or
     * isAutoMode turns false, and a post that runs after auto mode ended hides the bar.
     */
    public void updateProgressBar() {
        new Thread(new Runnable() {
            public void run() {
                while (true) {

                    if (progBar == null) {
                        break;
                    }
                    // At 1000 the counter wraps: it becomes 0, then the increment makes it 1.
                    if (mProgressStatus == 1000 || flagPause == true) {
                        mProgressStatus = 0;
                    }
                    mProgressStatus++;
                    if (!isAutoMode) {
                        break;
                    }
                    mHandler.post(new Runnable() {
                        public void run() {
                            if (progBar != null)
                                progBar.setProgress(mProgressStatus);
                            if (!isAutoMode) {
                                progBar.setVisibility(View.INVISIBLE);
                            }

                        }
                    });
                    try {
                        Thread.sleep(2L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }).start();
    }

    /**
     * After 2000 ms shows the quiz panel and the open-quiz button. It then keeps the button moving
     * by chaining a shake into a zoom-in and back, each animation's end starting the other. The
     * chain stops when isHideImageButtonOpenQuiz is set and the next animation end hides the
     * button.
     */
    void openQuizItems(Handler handler, Runnable run) {
        Handler runQuizDelay = new Handler();
        Runnable runQuiz = new Runnable() {
            @Override
            public void run() {
                if (linearLayoutQuizTime != null)
                    linearLayoutQuizTime.setVisibility(View.VISIBLE);
                if (imageButtonOpenQuiz != null) {
                    imageButtonOpenQuiz.setVisibility(View.VISIBLE);
                    // Clearing the flag before the first animation keeps the chain running until
                    // onPageSelected sets it again.
                    isHideImageButtonOpenQuiz = false;
                    final Animation animationShake = AnimationUtils.loadAnimation(PlayActivity.this, R.anim.shake);
                    final Animation animationZoomIn = AnimationUtils.loadAnimation(PlayActivity.this, R.anim.zoom_in);
                    animationShake.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (imageButtonOpenQuiz != null) {
                                if (isHideImageButtonOpenQuiz) {
                                    imageButtonOpenQuiz.setVisibility(View.GONE);
                                } else {
                                    imageButtonOpenQuiz.startAnimation(animationZoomIn);
                                }
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    animationZoomIn.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (imageButtonOpenQuiz != null) {
                                if (isHideImageButtonOpenQuiz) {
                                    imageButtonOpenQuiz.setVisibility(View.GONE);
                                } else {
                                    imageButtonOpenQuiz.startAnimation(animationShake);
                                }
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    imageButtonOpenQuiz.startAnimation(animationShake);
                }
            }
        };
        runQuizDelay.postDelayed(runQuiz, CST_DELAY_OPEN_QUIZ_GAME_DURATION);
        // Kept so that onPageSelected can cancel the prompt when the last page is left.
        handlerOpenQuiz = runQuizDelay;
        runnableOpenQuiz = runQuiz;


    }

    /**
     * Waits off the UI thread, then on the UI thread closes a slideshow that ran past the last
     * item by switching auto mode off and pulling currentPosition back to the last index. With
     * three items currentPosition goes from 3 to 2, so a later restart without swiping shows item
     * 2 once and ends again.
     */
    class WaitDoWorkAsyncInDuration extends AsyncTask<Void, Void, Void> {

        boolean isWaitShowItem = false;
        boolean isWaitPlaySound = false;

        public WaitDoWorkAsyncInDuration(boolean isWaitShowItem, boolean isWaitPlaySound) {
            this.isWaitPlaySound = isWaitPlaySound;
            this.isWaitShowItem = isWaitShowItem;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // 2000 ms when waiting for an item, 1000 ms otherwise; an interrupt ends the wait
                // early and onPostExecute still runs.
                Thread.sleep(
                        isWaitShowItem ? CST_SHOW_ITEM_DURATION : CST_MEDIA_PLAYER_WAIT_DURATION
                );
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                // Does nothing once the screen is finishing or the user has already switched auto
                // mode off.
                if (isWaitShowItem && isAutoMode && !isFinished && viewPager != null) {
                    if (occupationModelArrayList != null && occupationModelArrayList.size() > 0 && currentPosition >= occupationModelArrayList.size()) {
                        isAutoMode = false;
                        currentPosition = occupationModelArrayList.size() - 1;
                    }
                }
            } catch (Exception ex) {
                Log.d(TAG, "Exeption : " + ex.getMessage());
            }
        }
    }

    /**
     * Saves the list as a count key plus one key per element, named by arrayName and index.
     * Example for FAVORITE_ITEMS holding [7, 3]: Count_FAVORITE_ITEMS is 2,
     * IntValue_FAVORITE_ITEMS0 is 7 and IntValue_FAVORITE_ITEMS1 is 3. Keys left from a longer
     * earlier list stay stored, but getFromPrefs reads only count entries. commit writes
     * synchronously.
     */
    public void storeIntArray(Context mContext, String arrayName, ArrayList<Integer> array) {
        SharedPreferences prefs = mContext.getSharedPreferences("NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("Count_" + arrayName, array.size());
        int i = 0;
        for (int value : array) {
            edit.putInt("IntValue_" + arrayName + i, value);
            i++;
        }
        edit.commit();
    }

    /**
     * Reads back what storeIntArray wrote to the same preferences file. With no count key the
     * result is an empty list, not null, and a missing element key yields its own index as the
     * value.
     */
    public ArrayList<Integer> getFromPrefs(Context mContext, String arrayName) {
        ArrayList<Integer> ret = new ArrayList<Integer>();
        SharedPreferences prefs = mContext.getSharedPreferences("NAME", Context.MODE_PRIVATE);
        int count = prefs.getInt("Count_" + arrayName, 0);
        for (int i = 0; i < count; i++) {
            ret.add(prefs.getInt("IntValue_" + arrayName + i, i));
        }
        return ret;
    }
}
