/*
 * Hosts a SeasonsFragment in the activity's content frame.
 */
package com.fenvaza.android.ndebele;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the {@link SeasonsFragment} words.
 */
public class CalendarActivityFrags extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it here as
        // well would show two copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SeasonsFragment())
                    .commit();
        }
    }
}
