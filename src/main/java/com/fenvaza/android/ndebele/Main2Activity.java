package com.fenvaza.android.ndebele;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

/**
 * The launcher: a grid of the categories, each tile opening its category's words.
 */
public class Main2Activity extends AppCompatActivity {

    /**
     * The order matches the positions that {@link adapter} maps to activities.
     */
    private static final String[] names = {"Numbers", "Family", "Colors", "Nouns", "Verbs", "Phrases",
            "Animals", "Calendar"};

    private static final int[] imageIds = {R.drawable.numbers, R.drawable.family, R.drawable.colors,
            R.drawable.nouns, R.drawable.verbs, R.drawable.phrases, R.drawable.animals,
            R.drawable.calendar};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        GridView gridView = findViewById(R.id.grid);
        gridView.setAdapter(new adapter(this, names, imageIds));
    }
}
