package com.fenvaza.android.ndebele;

/**
 * {@link Word} represents a vocabulary word that the user wants to learn
 * It contains the Shona & default translation for that word
 */

public class Word {

    /**
     * Default translation for the Word
     */
    private String mDefaultTranslation;

    /**
     * Shona translation for the word
     */

    private String mShonaTranslation;

    /**
     * Image resource ID for the word
     */

    private int mImageResourceId = NO_IMAGE_PROVIDED;

    /**
     * Constant value that represents no image was provided for this word
     */

    private static final int NO_IMAGE_PROVIDED = -1;



    /**
     * The audio resource ID is set by every constructor. Unlike the image, it has no "not
     * provided" value.
     */
    private int mAudioResourceId;


    /**
     * This constructor is for words without a picture. The image stays NO_IMAGE_PROVIDED, so
     * hasImage() returns false.
     */
    public Word(String defaultTranslation, String shonaTranslation, int audioResourceId) {
        mDefaultTranslation = defaultTranslation;
        mShonaTranslation = shonaTranslation;
        mAudioResourceId = audioResourceId;
    }

    /** Create a new Word object
     *
     * @param defaultTranslation is the word in the language that the user is already familiar with (such as English)
     * @param shonaTranslation is the word in the ndebele language
     */

    public Word(String defaultTranslation, String shonaTranslation, int imageResourceId, int audioResourceId) {
        mDefaultTranslation = defaultTranslation;
        mShonaTranslation = shonaTranslation;
        mImageResourceId = imageResourceId;
        mAudioResourceId = audioResourceId;
    }

    /**
     * Get the default translation of the word
     */

    public String getDefaultTranslation() {
        return mDefaultTranslation;
    }

    /**
     * Get the image resource ID for the word
     */

    public int getImageResourceId() {
        return mImageResourceId;
    }

    /**
     * Get the Shona translation of the word
     */

    public String getShonaTranslation() {
        return mShonaTranslation;
    }

    public int getmAudioResourceId() {
        return mAudioResourceId;
    }

    /**
     * This is true only when the four-argument constructor was used with an image ID other than
     * -1. The adapter hides the ImageView when it is false.
     */
    public boolean hasImage() {
        return mImageResourceId !=  NO_IMAGE_PROVIDED;
    }


}
