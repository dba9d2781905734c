/*
 * Builds a fixed list of 28 occupation entries into a static field, then schedules the move to the
 * next screen. onCreate runs initData to completion on the main thread, and only then posts a
 * one-second delayed task, so the list is complete before MainActivity can start. The Handler is
 * the one piece of state shared between the launch step and onDestroy, which empties its queue if
 * the activity ends before the delay runs out. Entry ids come from the countId counter, which each
 * entry advances once.
 */
package com.evteno.learnoccupationnsandjobsfree.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import com.evteno.learnoccupationnsandjobsfree.R;
import com.evteno.learnoccupationnsandjobsfree.models.OccupationModel;

import java.util.ArrayList;

/**
 * Launch screen that fills the shared occupation list, shows activity_splash, and then opens
 * MainActivity after one second and finishes, so Back from the home screen leaves the app.
 */
public class SplashActivity extends Activity {
    /**
     * getSimpleName yields the bare class name "SplashActivity", without the package prefix.
     */
    private String TAG = SplashActivity.class.getSimpleName();

    /**
     * Static, so it belongs to the class and not to any one instance. It stays null until an
     * onCreate reaches initData, and each later initData call assigns a fresh list, so code still
     * holding a reference to an earlier list keeps that older object.
     */
    public static ArrayList<OccupationModel> occupationModelArrayList = null;

    ProgressBar progressBar;
    /**
     * Created in launchHomeScreen, which onCreate calls before returning, and read again in
     * onDestroy to drop the pending task.
     */
    Handler handler;
    /**
     * Per-instance counter that starts at 0 and is advanced once by each entry's Id assignment in
     * initData, so the first entry gets Id 0 and the last of the 28 gets Id 27; a new activity
     * instance counts from 0 again.
     */
    int countId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first; Android throws if an Activity's onCreate does not call
        // through to super.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // findViewById searches only the layout set just above, so this lookup must follow
        // setContentView; with the two lines swapped the field would be null.
        progressBar = findViewById(R.id.progressBar);
        // initData runs synchronously before anything is posted, so all 28 entries exist before
        // the delayed task can open MainActivity.
        initData();
        //launch page
        launchHomeScreen();
    }

    //region Override methods
    @Override
    protected void onDestroy() {
        // Leaving within the second cancels the pending start of MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    //endregion

    //region Private methods
    void launchHomeScreen() {
        // The no-argument Handler binds to the Looper of the calling thread, here the main thread,
        // so the posted task later runs on the UI thread.
        handler = new Handler();
        // postDelayed takes its delay in milliseconds, so 1000 gives the one-second pause; the
        // delay counts from this call, which comes after initData, so time spent building the list
        // does not shorten the pause.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Explicit intent naming the target class, with no extras attached, so no data
                // travels with it and the entries reach other screens only through the static
                // field.
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // finish() follows startActivity so the next screen is already requested when the
                // splash closes; the onDestroy that follows finds nothing left to remove, because
                // this task has already run.
                SplashActivity.this.finish();
            }
        }, 1000);
    }

    /**
     * Rebuilds the static list from scratch with 28 entries in a fixed order. Each entry is an
     * anonymous subclass of OccupationModel whose instance initializer, the inner pair of braces,
     * sets the fields after OccupationModel's own constructor has run. Because countId starts at 0
     * and each entry advances it once, an entry's Id equals its index in the list: Fireman at
     * index 0 has Id 0, and Tamer at index 3 has Id 3. A second call on the same instance would
     * continue counting from 28.
     */
    void initData()
    {
        // A new list is assigned rather than the old one cleared, so each launch replaces the
        // previous list object instead of appending duplicates to it.
        occupationModelArrayList = new ArrayList<>();
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Fireman";
            // Across all 28 entries only Id, Name, Description, DrawableIdImage and RawPhonic
            // differ; every other field carries the same value in each entry, so a change meant
            // for all of them has to be made 28 times.
            UrlImage="";
            PathImage="";
            Description ="Fireman";
            // Resource names follow the pattern ic_o_<name> for drawables and phonic_<name>__us_1
            // for raw audio, with the name in lower case; a new entry needs both resources under
            // those names, or the R references fail to compile.
            DrawableIdImage = R.drawable.ic_o_fireman;
            RawSound = 0;
            // RawPhonic is the one audio reference that varies per entry; RawSound holds the same
            // value in all of them.
            RawPhonic = R.raw.phonic_fireman__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            // Type and SubType are both "Job" in every entry, so a filter on either value selects
            // the whole list.
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Journalist";
            UrlImage="";
            PathImage="";
            Description ="Journalist";
            DrawableIdImage = R.drawable.ic_o_journalist;
            RawSound = 0;
            RawPhonic = R.raw.phonic_journalist__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Salesman";
            UrlImage="";
            PathImage="";
            Description ="Salesman";
            DrawableIdImage = R.drawable.ic_o_salesman;
            RawSound = 0;
            RawPhonic = R.raw.phonic_salesman__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Tamer";
            UrlImage="";
            PathImage="";
            Description ="Tamer";
            DrawableIdImage = R.drawable.ic_o_tamer;
            RawSound = 0;
            RawPhonic = R.raw.phonic_tamer__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Postman";
            UrlImage="";
            PathImage="";
            Description ="Postman";
            DrawableIdImage = R.drawable.ic_o_postman;
            RawSound = 0;
            RawPhonic = R.raw.phonic_postman__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Photographer";
            UrlImage="";
            PathImage="";
            Description ="Photographer";
            DrawableIdImage = R.drawable.ic_o_photographer;
            RawSound = 0;
            RawPhonic = R.raw.phonic_photographer__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Waiter";
            UrlImage="";
            PathImage="";
            Description ="Waiter";
            DrawableIdImage = R.drawable.ic_o_waiter;
            RawSound = 0;
            RawPhonic = R.raw.phonic_waiter__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Farmer";
            UrlImage="";
            PathImage="";
            Description ="Farmer";
            DrawableIdImage = R.drawable.ic_o_farmer;
            RawSound = 0;
            RawPhonic = R.raw.phonic_farmer__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        // Entries keep their source order; Architect is the ninth entry, so it holds Id 8 and sits
        // at index 8.
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Architect";
            UrlImage="";
            PathImage="";
            Description ="Architect";
            DrawableIdImage = R.drawable.ic_o_architect;
            RawSound = 0;
            RawPhonic = R.raw.phonic_architect__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Singer";
            UrlImage="";
            PathImage="";
            Description ="Singer";
            DrawableIdImage = R.drawable.ic_o_singer;
            RawSound = 0;
            RawPhonic = R.raw.phonic_singer__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Painter";
            UrlImage="";
            PathImage="";
            Description ="Painter";
            DrawableIdImage = R.drawable.ic_o_painter;
            RawSound = 0;
            RawPhonic = R.raw.phonic_painter__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Plumber";
            UrlImage="";
            PathImage="";
            Description ="Plumber";
            DrawableIdImage = R.drawable.ic_o_plumber;
            RawSound = 0;
            RawPhonic = R.raw.phonic_plumber__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Musician";
            UrlImage="";
            PathImage="";
            Description ="Musician";
            DrawableIdImage = R.drawable.ic_o_musician;
            RawSound = 0;
            RawPhonic = R.raw.phonic_musician__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Scientist";
            UrlImage="";
            PathImage="";
            Description ="Scientist";
            DrawableIdImage = R.drawable.ic_o_scientist;
            RawSound = 0;
            RawPhonic = R.raw.phonic_scientist__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        // Manager is entry index 14, so it receives Id 14 from the counter.
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Manager";
            UrlImage="";
            PathImage="";
            Description ="Manager";
            DrawableIdImage = R.drawable.ic_o_manager;
            RawSound = 0;
            RawPhonic = R.raw.phonic_manager__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Pilot";
            UrlImage="";
            PathImage="";
            Description ="Pilot";
            DrawableIdImage = R.drawable.ic_o_pilot;
            RawSound = 0;
            RawPhonic = R.raw.phonic_pilot__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Player";
            UrlImage="";
            PathImage="";
            Description ="Player";
            DrawableIdImage = R.drawable.ic_o_player;
            RawSound = 0;
            RawPhonic = R.raw.phonic_player__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Electrician";
            UrlImage="";
            PathImage="";
            Description ="Electrician";
            DrawableIdImage = R.drawable.ic_o_electrician;
            RawSound = 0;
            RawPhonic = R.raw.phonic_electrician__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Teacher";
            UrlImage="";
            PathImage="";
            Description ="Teacher";
            DrawableIdImage = R.drawable.ic_o_teacher;
            RawSound = 0;
            RawPhonic = R.raw.phonic_teacher__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Policeman";
            UrlImage="";
            PathImage="";
            Description ="Policeman";
            DrawableIdImage = R.drawable.ic_o_policeman;
            RawSound = 0;
            RawPhonic = R.raw.phonic_policeman__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Builder";
            UrlImage="";
            PathImage="";
            Description ="Builder";
            DrawableIdImage = R.drawable.ic_o_builder;
            RawSound = 0;
            RawPhonic = R.raw.phonic_builder__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        // Chef is entry index 21, so Id 21; inserting a new entry above this point would shift the
        // Id of Chef and of every later entry by one, which matters wherever Ids are stored or
        // compared.
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Chef";
            UrlImage="";
            PathImage="";
            Description ="Chef";
            DrawableIdImage = R.drawable.ic_o_chef;
            RawSound = 0;
            RawPhonic = R.raw.phonic_chef__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Engineer";
            UrlImage="";
            PathImage="";
            Description ="Engineer";
            DrawableIdImage = R.drawable.ic_o_engineer;
            RawSound = 0;
            RawPhonic = R.raw.phonic_engineer__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        // Doctor sits at index 23 and so holds Id 23.
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Doctor";
            UrlImage="";
            PathImage="";
            Description ="Doctor";
            DrawableIdImage = R.drawable.ic_o_doctor;
            RawSound = 0;
            RawPhonic = R.raw.phonic_doctor__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Nurse";
            UrlImage="";
            PathImage="";
            Description ="Nurse";
            DrawableIdImage = R.drawable.ic_o_nurse;
            RawSound = 0;
            RawPhonic = R.raw.phonic_nurse__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Clown";
            UrlImage="";
            PathImage="";
            Description ="Clown";
            DrawableIdImage = R.drawable.ic_o_clown;
            RawSound = 0;
            RawPhonic = R.raw.phonic_clown__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Hairdresser";
            UrlImage="";
            PathImage="";
            Description ="Hairdresser";
            DrawableIdImage = R.drawable.ic_o_hairdresser;
            RawSound = 0;
            RawPhonic = R.raw.phonic_hairdresser__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
        }
        });
        // Dancer is the last entry, at index 27 with Id 27; after it countId is 28, equal to the
        // list size.
        occupationModelArrayList.add(new OccupationModel()
        {{  Id=countId++;
            Name ="Dancer";
            UrlImage="";
            PathImage="";
            Description ="Dancer";
            DrawableIdImage = R.drawable.ic_o_dancer;
            RawSound = 0;
            RawPhonic = R.raw.phonic_dancer__us_1;
            UrlSound ="";
            PathSound="";
            UrlPhonic = "";
            PathPhonic="";
            IdYoutube = "";
            StartTimeYoutube = 0;
            EndTimeYoutube = 1;
            Type="Job";
            SubType= "Job";
            }
        });
    }
    //endregion
}
