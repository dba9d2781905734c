/*
 * Shows the occupation catalogue that SplashActivity keeps in a static list as a vertical
 * RecyclerView, and opens PlayActivity in one of two ways: with a "typeName" extra taken from the
 * tapped row's occupation, or with "isFromFavorite" set to true. The activity is itself the
 * adapter's row click listener, so taps come back to onItemClick with the row's adapter position.
 */
package com.evteno.learnoccupationnsandjobsfree.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evteno.learnoccupationnsandjobsfree.R;
import com.evteno.learnoccupationnsandjobsfree.adapters.JobAdapter;

/**
 * Home screen: lists the occupations that SplashActivity built. A tapped row opens PlayActivity
 * for that row's type, and the favorites button opens it on the favorited items.
 */
public class MainActivity extends AppCompatActivity implements JobAdapter.ItemClickListener {
    RecyclerView recyclerView;
    JobAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same static list that onItemClick indexes, so an adapter position
        // maps straight to an entry of that list.
        adapter = new JobAdapter(SplashActivity.occupationModelArrayList, this);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btnFavorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PlayActivity.class);
                // Only this flag is sent here; unlike a row tap, no typeName goes with it.
                intent.putExtra("isFromFavorite", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(MainActivity.this, PlayActivity.class);
        intent.putExtra("typeName", SplashActivity.occupationModelArrayList.get(position).Type);
        startActivity(intent);
    }
}
