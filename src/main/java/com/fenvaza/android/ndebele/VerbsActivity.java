/*
 * Shows a scrolling list of English verbs with their translations and plays a recorded
 * pronunciation when a row is tapped. onCreate builds a fixed list of Word objects, hands it to
 * WordAdapter for display and attaches a click listener. Each click releases any current player,
 * asks AudioManager for transient focus and, only if focus is granted, creates and starts a
 * MediaPlayer for that word's raw clip. The player and the audio manager are shared fields, and
 * the completion listener, the permanent focus-loss branch and onStop all end playback through
 * releaseMediaPlayer, which also gives focus back.
 */
package com.fenvaza.android.ndebele;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class VerbsActivity extends AppCompatActivity {

    /**
     * Null whenever no clip is active: it starts null, is assigned only after focus is granted,
     * and releaseMediaPlayer resets it.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Handles audio focus when playing a sound file
     */

    private AudioManager mAudioManager;

    /**
     * This method clears up resources so that they can be re-used
     */

    private void releaseMediaPlayer() {
        // The null check turns repeated calls into no-ops, so a click, the completion callback, a
        // focus loss and onStop can each call this, and only the first call after a clip started
        // does any work.
        if (mMediaPlayer != null) {
            // After release the player object cannot be used again, so the field is cleared next
            // and the next click builds a fresh player with MediaPlayer.create.
            mMediaPlayer.release();


            mMediaPlayer = null;

            // Focus is given back only when a player existed, matching the request made in the
            // click listener before that player was created.
            mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
        }
    }


    /**
     * This listener gets triggered whenever the audio focus changes
     * (i.e., we gain or lose audio focus because of another app or device)
     */

    AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {

            // Both kinds of transient loss are handled alike: the clip is paused and rewound to
            // its start instead of ducked, so a short word is never heard from the middle.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                // Pause playback
                mMediaPlayer.pause();
                mMediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {

                // Resumes the same player paused on a transient loss; because of the seekTo(0)
                // above, the word is replayed from its first sample.
                mMediaPlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // Stop playback and clean up resources
                releaseMediaPlayer();

            }
        }
    };

    /**
     * This listener gets triggered when the {@link MediaPlayer} has completed
     * playing the audio file
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {

        /**
         * This method clears up resources so that they can be re-used
         */

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Releasing as soon as a clip ends frees the player and returns focus without waiting
            // for another click or for onStop.
            releaseMediaPlayer();
        }
    };

    /**
     * Override the behavior of the {@link AppCompatActivity} class
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The word_list layout must contain a ListView with the id list, which is looked up
        // further down.
        setContentView(R.layout.word_list);

        // Kept in a field because releaseMediaPlayer and the click listener both need it after
        // onCreate returns.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Declared final so the anonymous click listener can read it; the order of the adds is the
        // display order, and a click position indexes straight into this list.
        final ArrayList<Word> words = new ArrayList<Word>();

        // Every Word here uses the three-argument constructor, so its image id stays at the
        // no-image value and WordAdapter hides the row's ImageView; the second argument fills the
        // shona TextView and the third is the raw clip played on click.
        words.add(new Word("Beat",
                "Tshaya",
                R.raw.hit));

        words.add(new Word("Buy",
                "Thenga",
                R.raw.buy));

        words.add(new Word("Begin",
                "Qala",
                R.raw.begin));

        words.add(new Word("Bite",
                "Luma",
                R.raw.bite));

        words.add(new Word("Break",
                "Qamula",
                R.raw.breakk));

        words.add(new Word("Burn",
                "Bhebha",
                R.raw.burn));

        words.add(new Word("Catch",
                "Gama",
                R.raw.catchh));

        words.add(new Word("Choose",
                "Khetha",
                R.raw.choose));

        words.add(new Word("Come",
                "Buya",
                R.raw.come));

        words.add(new Word("Draw",
                "Dweba",
                R.raw.draw));

        words.add(new Word("Dream",
                "Phupha",
                R.raw.dream));

        words.add(new Word("Drive",
                "Tshayela",
                R.raw.drive));

        words.add(new Word("Fall",
                "Ukuwa",
                R.raw.fall));

        words.add(new Word("Feel",
                "Ukuzwa",
                R.raw.feel));

        words.add(new Word("Fight",
                "Lwa",
                R.raw.fight));

        words.add(new Word("Forgive",
                "Xolela",
                R.raw.forgive));

        words.add(new Word("Forget",
                "Khohlwa",
                R.raw.forget));

        words.add(new Word("Get",
                "Thola",
                R.raw.get));

        words.add(new Word("Give",
                "Nika",
                R.raw.give));

        words.add(new Word("Go",
                "hamba",
                R.raw.go));

        words.add(new Word("Hide",
                "Catsha",
                R.raw.hide));

        words.add(new Word("Hang",
                "Lenga",
                R.raw.hang));

        words.add(new Word("Hear",
                "Zwana",
                R.raw.hear));

        // Hit uses R.raw.hit, the same clip as Beat at the top of the list, so both rows play
        // identical audio.
        words.add(new Word("Hit",
                "Tshaya",
                R.raw.hit));

        words.add(new Word("Hold",
                "Bamba",
                R.raw.hold));

        words.add(new Word("Hurt",
                "Limaza",
                R.raw.hurt));

        words.add(new Word("Jump",
                "Yeqa",
                R.raw.jump));

        words.add(new Word("Keep",
                "Gcina",
                R.raw.keep));

        words.add(new Word("Know",
                "Kwazi",
                R.raw.know));

        words.add(new Word("Lay",
                "Beka",
                R.raw.lay));

        words.add(new Word("Lead",
                "Khokhela",
                R.raw.lead));

        words.add(new Word("Leave",
                "Tshiya",
                R.raw.leave));

        words.add(new Word("Lend",
                "Boleka",
                R.raw.lend));

        words.add(new Word("Let",
                "Vumela",
                R.raw.let));

        words.add(new Word("Listen",
                "Lalela",
                R.raw.listen));

        words.add(new Word("Lie",
                "Qamba amanga",
                R.raw.lie));

        words.add(new Word("Lose",
                "Lahlekelwa",
                R.raw.lose));

        words.add(new Word("Make",
                "Yenza",
                R.raw.make));

        words.add(new Word("Mean",
                "Ukuthini",
                R.raw.mean));

        words.add(new Word("Meet",
                "Hlangana",
                R.raw.meet));

        words.add(new Word("Pay",
                "Bhadala",
                R.raw.pay));

        words.add(new Word("Put",
                "Faka",
                R.raw.put));

        words.add(new Word("Read",
                "Bala",
                R.raw.read));

        words.add(new Word("Ring",
                "Tshaya ucingo",
                R.raw.ring));

        words.add(new Word("Rise",
                "Vuka",
                R.raw.rise));

        words.add(new Word("Run",
                "Gijima",
                R.raw.run));

        words.add(new Word("Say",
                "Chaza",
                R.raw.say));

        words.add(new Word("Scream",
                "Hlaba umkhosi",
                R.raw.scream));

        words.add(new Word("See",
                "Bona",
                R.raw.see));

        words.add(new Word("Sell",
                "Thengisa",
                R.raw.sell));

        words.add(new Word("Send",
                "Thumela",
                R.raw.send));

        words.add(new Word("Show",
                "Tshengisa",
                R.raw.show));

        words.add(new Word("Shut",
                "Vala",
                R.raw.shut));

        words.add(new Word("Sing",
                "Hlabela",
                R.raw.sing));

        words.add(new Word("Sit",
                "Hlala",
                R.raw.sit));

        words.add(new Word("Stand up",
                "Sukuma",
                R.raw.standup));

        words.add(new Word("Sleep",
                "Lala",
                R.raw.sleep));

        words.add(new Word("Speak",
                "Khuluma",
                R.raw.speak));

        words.add(new Word("Swim",
                "Bhukutsha",
                R.raw.swim));

        words.add(new Word("Take",
                "Thatha",
                R.raw.take));

        words.add(new Word("Talk",
                "Khuluma",
                R.raw.talk));

        words.add(new Word("Teach",
                "Fundisa",
                R.raw.teach));

        words.add(new Word("Tear",
                "Dabula",
                R.raw.tear));

        words.add(new Word("Tell",
                "Tshela",
                R.raw.tell));

        words.add(new Word("Think",
                "Cabanga",
                R.raw.think));

        words.add(new Word("Throw",
                "Jika",
                R.raw.throww));

        words.add(new Word("Understand",
                "Zwisisa",
                R.raw.understand));

        words.add(new Word("Wear",
                "Gqoka",
                R.raw.wear));

        words.add(new Word("Win",
                "Nqoba",
                R.raw.win));

        words.add(new Word("Write",
                "Bhala",
                R.raw.write));

        // The color resource is resolved in WordAdapter.getView for each row and painted behind
        // that row's text.
        WordAdapter adapter = new WordAdapter(this, words, R.color.category_verbs);

        ListView listView = findViewById(R.id.list);

        listView.setAdapter(adapter);

        /**
         * This listener gets triggered when any item in the list view is clicked
         */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i matches an index in words because the adapter was built from this
                // same list in the same order.
                Word word = words.get(i);

                /** Calling the {@link#releaseMediaPlayer} method prevents multiple list items from generating audio
                 * at the same time, which would clash with each other and sound haywire
                 */

                releaseMediaPlayer();

                /** Request audio focus first; playback only starts once focus is granted
                 */

                int result = mAudioManager.requestAudioFocus(mAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // If focus is refused, nothing plays, no toast appears and mMediaPlayer stays null
                // from the release above.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // MediaPlayer.create returns a player that is already prepared, so start() can
                    // follow at once without a separate prepare call.
                    mMediaPlayer = MediaPlayer.create(VerbsActivity.this,
                            word.getmAudioResourceId());


                    mMediaPlayer.start();
                    Toast.makeText(VerbsActivity.this, "Now Playing...", Toast.LENGTH_SHORT).show();

                    // Every click builds a new player, so the completion listener has to be
                    // attached again each time for the clip to be released when it finishes.
                    mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops and frees any clip in progress and returns audio focus, so a
        // word does not keep playing once the activity is hidden.
        releaseMediaPlayer();
    }
}
