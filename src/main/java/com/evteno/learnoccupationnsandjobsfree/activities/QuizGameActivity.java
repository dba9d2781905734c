/*
 * Runs a picture quiz over the occupations handed in through the intent, taken in list order. For
 * each one it shows the name, plays its pronunciation and lays four pictures out in a two-column
 * grid, one of them the answer. currentPosition is the state shared by showQuestion, which builds
 * the round for that index, and onItemClick, which checks a tap against it and then stays, moves
 * on or finishes. choicesArrayList is rebuilt every round and is what a tapped position indexes.
 * At most one MediaPlayer is held, and it is released before each new sound and on destroy.
 */
package com.evteno.learnoccupationnsandjobsfree.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evteno.learnoccupationnsandjobsfree.R;
import com.evteno.learnoccupationnsandjobsfree.adapters.JobAdapter;
import com.evteno.learnoccupationnsandjobsfree.adapters.QuizGameAdapter;
import com.evteno.learnoccupationnsandjobsfree.models.OccupationModel;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Picture quiz over the occupations passed in the "occupations" extra, asked in their order. Each
 * round shows and pronounces the asked name, and offers its picture among three others from the
 * shared splash list. The screen finishes after the last one is answered.
 */
public class QuizGameActivity extends AppCompatActivity implements JobAdapter.ItemClickListener {
    /**
     * The grid shows this many pictures: three distractors plus the answer.
     */
    private static final int CST_NUMBER_OF_CHOICES = 4;
    ArrayList<OccupationModel> occupationModelArrayList;
    ArrayList<OccupationModel> choicesArrayList;
    int currentPosition = 0;
    TextView textViewQuestion;
    RecyclerView recyclerView;
    MediaPlayer mediaPlayerPronunciation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_game);
        occupationModelArrayList = getIntent().getParcelableArrayListExtra("occupations");

        textViewQuestion = findViewById(R.id.txtQuestion);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        showQuestion();
    }

    void showQuestion() {
        // currentPosition must be below the list size; it starts at 0, and onItemClick checks the
        // bound before calling again, but an empty "occupations" list would throw here.
        OccupationModel asked = occupationModelArrayList.get(currentPosition);
        // The three other choices are drawn without repeats from every other occupation.
        ArrayList<OccupationModel> others = new ArrayList<>();
        for (OccupationModel model : SplashActivity.occupationModelArrayList) {
            if (model.Id != asked.Id) {
                others.add(model);
            }
        }
        Collections.shuffle(others);
        // subList needs at least three other occupations in the splash list or it throws. With the
        // 28-entry catalogue, 27 remain once the asked Id is left out, and the first three after
        // the shuffle become distractors.
        choicesArrayList = new ArrayList<>(others.subList(0, CST_NUMBER_OF_CHOICES - 1));
        choicesArrayList.add(asked);
        // The second shuffle puts the answer in a random cell instead of always the last one.
        Collections.shuffle(choicesArrayList);

        QuizGameAdapter adapter = new QuizGameAdapter(choicesArrayList, this);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        textViewQuestion.setText(asked.Name);

        releasePlayer();
        // MediaPlayer.create returns null when the sound cannot be prepared, and the round then
        // goes on silently.
        mediaPlayerPronunciation = MediaPlayer.create(this, asked.RawPhonic);
        if (mediaPlayerPronunciation != null) {
            mediaPlayerPronunciation.setLooping(false);
            mediaPlayerPronunciation.start();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Right and wrong are told apart by Id, the same key used to keep the answer out of the
        // distractors.
        if (choicesArrayList.get(position).Id != occupationModelArrayList.get(currentPosition).Id) {
            Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Correct", Toast.LENGTH_SHORT).show();
        currentPosition++;
        if (currentPosition < occupationModelArrayList.size()) {
            showQuestion();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    void releasePlayer() {
        if (mediaPlayerPronunciation != null) {
            mediaPlayerPronunciation.stop();
            mediaPlayerPronunciation.release();
            mediaPlayerPronunciation = null;
        }
    }
}
