/*
 * Checks through Robolectric that the app's launch intent resolves to Main2Activity and that its
 * grid shows eight category tiles in a fixed order. Clicking a tile must start one specific
 * activity. The two parallel arrays pair the label of tile i with the activity class that tile i
 * must open.
 */
package com.fenvaza.android.ndebele;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Test
    public void launcherShowsTheEightTilesAndEachOpensItsCategory() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launch intent through the package manager checks the manifest's launcher
        // entry, not just that the activity class exists.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Main2Activity.class.getName(), launch.getComponent().getClassName());

        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, launch).setup().get();
        GridView grid = main.findViewById(R.id.grid);
        String[] names = {"Numbers", "Family", "Colors", "Nouns", "Verbs", "Phrases", "Animals", "Calendar"};
        Class<?>[] opened = {NumbersActivity.class, FamilyActivity.class, ColorsActivity.class,
                NounsActivityFrags.class, VerbsActivity.class, PhrasesActivityFrags.class,
                Animals.class, CalendarActivityFrags.class};
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) tile.findViewById(R.id.text1)).getText().toString());
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // only the intent started by its own click.
            tile.performClick();
            assertEquals(opened[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
