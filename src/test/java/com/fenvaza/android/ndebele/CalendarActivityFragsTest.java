/*
 * Checks that the screen opened from the grid's tile at position 7 lists the four seasons in
 * order, plays a tapped season's clip, and releases the player both on completion and on stop.
 */
package com.fenvaza.android.ndebele;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityFragsTest {

    @Test
    public void seasonsPlayTheirClipsAndReleaseOnCompletionAndStop() throws Exception {
        // Must run before any player is created, so that every clip can be prepared and each new
        // player is captured in creation order.
        List<ShadowMediaPlayer> players = Device.registerClips();
        ActivityController<CalendarActivityFrags> calendar =
                Robolectric.buildActivity(CalendarActivityFrags.class, Device.tapTile(7)).setup();
        ListView list = calendar.get().findViewById(R.id.list);
        String[] rows = {"Ihlobo / Summer", "Ikwindla / Autumn", "Ubusika / Winter", "Intwasahlobo / Spring"};
        assertEquals(rows.length, list.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], Device.rowText(list, i));
        }

        list.performItemClick(null, 2, 2);
        assertEquals(R.raw.winter, players.get(0).getSourceResId());
        assertEquals(State.STARTED, players.get(0).getState());
        assertEquals("Now Playing...", ShadowToast.getTextOfLatestToast());
        // Each clip was registered as 300 ms long, so idling that long lets it finish, and the
        // player is expected to be released by then.
        shadowOf(calendar.get().getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(State.END, players.get(0).getState());

        list.performItemClick(null, 3, 3);
        assertEquals(R.raw.spring, players.get(1).getSourceResId());
        // Stopping the activity while the second clip is still playing must release that player
        // too.
        calendar.pause().stop();
        assertEquals(State.END, players.get(1).getState());
    }
}
