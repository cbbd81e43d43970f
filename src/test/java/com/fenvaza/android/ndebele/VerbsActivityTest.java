/*
 * Drives VerbsActivity under Robolectric to check its 70-row verb list and the audio behind a row
 * tap. A clip plays only after transient audio focus is granted, and it replaces any clip still
 * playing. The player is released, and focus abandoned, when the clip completes, when focus is
 * lost for good, or when the activity stops. Device.registerClips supplies a list that collects
 * one ShadowMediaPlayer per player the activity creates, in creation order, so players.get(n) is
 * the n-th clip started.
 */
package com.fenvaza.android.ndebele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerbsActivityTest {

    @Test
    public void tapsPlayTheRowsClipAndCompletionReleasesIt() throws Exception {
        List<ShadowMediaPlayer> players = Device.registerClips();
        // Launched with the intent from Device.tapTile(4); the Verbs tile sits at index 4 in the
        // launcher grid order checked in Main2ActivityTest.
        VerbsActivity verbs = Robolectric.buildActivity(VerbsActivity.class, Device.tapTile(4)).setup().get();
        ListView list = verbs.findViewById(R.id.list);
        assertEquals(70, list.getAdapter().getCount());
        assertEquals("Tshaya / Beat", Device.rowText(list, 0));
        assertEquals("Bhala / Write", Device.rowText(list, 69));
        View row = list.getAdapter().getView(0, null, list);
        // Verb rows carry no picture, so the image view is hidden and the row background uses the
        // verbs category colour.
        assertEquals(View.GONE, row.findViewById(R.id.image).getVisibility());
        assertEquals(verbs.getColor(R.color.category_verbs),
                ((ColorDrawable) row.findViewById(R.id.linear).getBackground()).getColor());

        list.performItemClick(null, 1, 1);
        assertEquals(R.raw.buy, players.get(0).getSourceResId());
        assertEquals(State.STARTED, players.get(0).getState());
        assertEquals("Now Playing...", ShadowToast.getTextOfLatestToast());

        // A second tap while the first clip plays must release the old player (END) before a new
        // one is made, which is why the new clip is players.get(1).
        list.performItemClick(null, 23, 23);
        assertEquals(State.END, players.get(0).getState());
        ShadowMediaPlayer hit = players.get(1);
        assertEquals(R.raw.hit, hit.getSourceResId());
        assertEquals(State.STARTED, hit.getState());

        // Advancing the main looper 300 ms lets the clip reach completion; the completion path
        // releases the player and abandons the same focus listener that was requested.
        shadowOf(verbs.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(State.END, hit.getState());
        ShadowAudioManager audio = shadowOf((AudioManager) verbs.getSystemService(Context.AUDIO_SERVICE));
        assertEquals(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void focusDecidesWhetherAndHowTheClipPlays() throws Exception {
        List<ShadowMediaPlayer> players = Device.registerClips();
        ActivityController<VerbsActivity> controller = Robolectric.buildActivity(VerbsActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list);
        ShadowAudioManager audio = shadowOf((AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE));
        ShadowLooper looper = shadowOf(controller.get().getMainLooper());

        // With focus refused, the tap returns before any MediaPlayer is created or the toast is
        // shown, so the list stays empty.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        list.performItemClick(null, 0, 0);
        assertTrue(players.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());

        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        list.performItemClick(null, 0, 0);
        ShadowMediaPlayer player = players.get(0);
        AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, audio.getLastAudioFocusRequest().durationHint);
        // Playing 100 ms first gives the next check meaning: after a ducking loss the player is
        // paused and rewound to 0 rather than kept at its current position.
        looper.idleFor(Duration.ofMillis(100));

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        looper.idle();
        assertEquals(State.PAUSED, player.getState());
        assertEquals(0, player.getCurrentPositionRaw());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(State.STARTED, player.getState());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(State.END, player.getState());
        assertEquals(focus, audio.getLastAbandonedAudioFocusListener());

        // A clip left playing when the activity is paused and stopped is released by the
        // lifecycle, seen as END on the second player.
        list.performItemClick(null, 0, 0);
        controller.pause().stop();
        assertEquals(State.END, players.get(1).getState());
    }
}
