package com.fenvaza.android.ndebele;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests need of the device: a decoder that knows every raw clip, and the grid's taps.
 */
final class Device {

    /**
     * Registers each raw clip with Robolectric's media player, which stands for the decoder, and
     * returns the players that the app creates from then on.
     */
    static List<ShadowMediaPlayer> registerClips() throws IllegalAccessException {
        for (Field clip : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                    "android.resource://com.fenvaza.android.ndebele/" + clip.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(300, 0));
        }
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    /** Taps the grid's tile at this position and returns the intent that it starts. */
    static Intent tapTile(int position) {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        GridView grid = main.findViewById(R.id.grid);
        grid.getAdapter().getView(position, null, grid).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The Ndebele word and the English one that a list's row shows. */
    static String rowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.shona)).getText() + " / "
                + ((TextView) row.findViewById(R.id.english)).getText();
    }
}
