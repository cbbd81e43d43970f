/*
 * Opens each category screen through the intent that its grid tile starts, then checks the rows
 * each list shows and whether each row's image is visible. A second test registers the clips, taps
 * one animal row, and checks that a player was created for that word's clip and started, and that
 * the toast appeared.
 */
package com.fenvaza.android.ndebele;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    /** Opens the screen that the grid's tile starts, as the app does. */
    private static ListView open(int tile) throws ClassNotFoundException {
        // The screen class is read from the tile's intent rather than named here, so the grid's
        // tile-to-screen mapping is tested as well.
        Intent intent = Device.tapTile(tile);
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.list);
    }

    @Test
    public void eachCategoryListsItsWords() throws Exception {
        // Positions 4 and 7 are not covered here, and each entry of rows pairs with the tile at
        // the same index.
        int[] tiles = {0, 1, 2, 3, 5, 6};
        String[][] rows = {
                {"Kunye / One", "Kubili / Two", "Kuthathu / Three"},
                {"Ubaba / Father", "Umama / Mother", "Umntwana / Child"},
                {"Okubomvu / Red", "Okuluhlaza / Green", "Okumnyama / Black"},
                {"Indlu / House", "Amanzi / Water", "Isihlahla / Tree"},
                {"Linjani? / How are you?", "Ngikhona / I am fine", "Ngiyabonga / Thank you"},
                {"Inja / Dog", "Inkomo / Cow", "Indlovu / Elephant"}};
        for (int t = 0; t < tiles.length; t++) {
            ListView list = open(tiles[t]);
            assertEquals(rows[t].length, list.getAdapter().getCount());
            for (int i = 0; i < rows[t].length; i++) {
                assertEquals(rows[t][i], Device.rowText(list, i));
                View image = list.getAdapter().getView(i, null, list).findViewById(R.id.image);
                // Only tile 2's words were built with a drawable, so only its rows expect a
                // visible image; every other row expects it GONE.
                assertEquals(tiles[t] == 2 ? View.VISIBLE : View.GONE, image.getVisibility());
            }
        }
    }

    @Test
    public void aTapPlaysTheWordsClip() throws Exception {
        List<ShadowMediaPlayer> players = Device.registerClips();
        // Position 2 of tile 6's list is Elephant, as in the first test's rows, and players.get(0)
        // is the first player created after registration.
        ListView animals = open(6);
        animals.performItemClick(null, 2, 2);
        assertEquals(R.raw.elephant, players.get(0).getSourceResId());
        assertEquals(State.STARTED, players.get(0).getState());
        assertEquals("Now Playing...", ShadowToast.getTextOfLatestToast());
    }
}
