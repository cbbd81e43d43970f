package com.fenvaza.android.ndebele;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * {@link SeasonsFragment} displays the summer, autumn, winter and spring words
 */

public class SeasonsFragment extends Fragment {


    /**
     * Handles the playback of all the sound files
     */

    private MediaPlayer mMediaPlayer;

    /**
     * Handles audio focus when playing a sound file
     */

    private AudioManager mAudioManager;

    /**
     * This listener gets triggered whenever the audio focus changes
     * (i.e., we gain or lose audio focus because of another app or device)
     */

    AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {

            // A transient loss, including one that allows ducking, pauses and rewinds the clip.
            // When focus returns, the word replays from its start instead of resuming mid-word.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                // Pause playback
                mMediaPlayer.pause();
                mMediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {

                // Focus is back after a transient loss, so playback restarts from position 0,
                // where the branch above left it.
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
            releaseMediaPlayer();
        }
    };

    /**
     * This method clears up resources so that they can be re-used
     */

    private void releaseMediaPlayer() {
        // The null check lets this be called repeatedly, from completion, permanent focus loss, a
        // new click and onStop, without releasing twice.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();


            // A null field marks that no clip is active, so later calls skip the release and focus
            // abandon.
            mMediaPlayer = null;

            // Focus is abandoned only when a player existed. The listener passed here must be the
            // same one used in requestAudioFocus.
            mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
        }
    }

    /**
     * Required empty public constructor
     */
    public SeasonsFragment() {
    }

    /**
     * Inflates the word list and plays the matching audio when an item is clicked
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.word_list, container, false);


        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // The list is final so the click listener can read it. Its order is the display order, and
        // the clicked position indexes straight into it.
        final ArrayList<Word> words = new ArrayList<Word>();

        words.add(new Word("Summer",
                "Ihlobo",
                R.raw.summer));

        words.add(new Word("Autumn",
                "Ikwindla",
                R.raw.autumn));

        words.add(new Word("Winter",
                "Ubusika",
                R.raw.winter));

        words.add(new Word("Spring",
                "Intwasahlobo",
                R.raw.spring));

        WordAdapter adapter = new WordAdapter(getActivity(), words, R.color.category_numbers);

        ListView listView = rootView.findViewById(R.id.list);

        listView.setAdapter(adapter);

        /**
         * This listener gets triggered when any item in the list view is clicked
         */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Word word = words.get(i);

                /** Calling the {@link#releaseMediaPlayer} method prevents multiple list items from generating audio
                 * at the same time, which would clash with each other and sound haywire
                 */

                releaseMediaPlayer();

                /** Request audio focus first; playback only starts once focus is granted
                 */

                int result = mAudioManager.requestAudioFocus(mAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // The player is created only when focus is granted. If focus is denied, the click
                // plays nothing.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mMediaPlayer = MediaPlayer.create(getActivity(),
                            word.getmAudioResourceId());


                                                mMediaPlayer.start();
                                                Toast.makeText(getActivity(), "Now Playing...", Toast.LENGTH_SHORT).show();

                    // The completion listener releases the player and abandons focus once the clip
                    // ends.
                    mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing here stops audio once the fragment is no longer visible and frees the player.
        releaseMediaPlayer();
    }
}
