package com.fenvaza.android.ndebele;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * {@link WordAdapter} is an {@link ArrayAdapter} that can provide the layout for
 * each list item based on a data source which is a list of {@link Word} objects.
 */

public class WordAdapter extends ArrayAdapter<Word> implements Filterable {

    /**
     * Tag for log messages from this class
     */

    private static final String LOG_TAG = WordAdapter.class.getSimpleName();

    /**
     * This holds a color resource ID, not a color value. It is resolved with ContextCompat each
     * time a row is bound.
     */
    private int mColorResourseId;

    /**
     * Create a new {@link WordAdapter} object
     * @param context is the current context (i.e., Activity) that the adapter is being created in
     * @param words is the list of {@link Word}s to be displayed
     */

    public WordAdapter(Activity context, ArrayList<Word> words, int colorResourceId) {
        // Passing 0 as the layout is acceptable here because getView inflates custom_list_view
        // itself and never uses the superclass layout.
        super(context, 0, words);
        mColorResourseId = colorResourceId;
    }

    /**
     * Provides a view to be displayed in the list
     */

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Check if the existing view is being reused, otherwise inflate the view
        View listItemView = convertView;
                // convertView is a recycled row, so inflate only when none is offered. A reused
                // row keeps its old text, image and visibility, which is why every field below is
                // set on each call, including making the image VISIBLE again.
                if(listItemView == null) {
                    listItemView = LayoutInflater.from(getContext()).inflate(
                            R.layout.custom_list_view, parent, false);
        }
        // Get the {@link Word} object located at this position in the list
        Word currentWord = getItem(position);
        // Find ndebele TextView in the custom_list_view.xml layout with the id shona text view
        TextView shonaText = listItemView.findViewById(R.id.shona);
        // Get the ndebele translation from the currentWord object and set this text on
        // the shona text view
        shonaText.setText(currentWord.getShonaTranslation());
        // Find English TextView in the custom_list_view.xml layout with the id english
        TextView defaultTranslationTextView = listItemView.findViewById(R.id.english);
        // Get the default translation from the currentWord object and set this text on
        // the default TextView
        defaultTranslationTextView.setText(currentWord.getDefaultTranslation());
        // Find the ImageView in the custom_list_view.xml layout with the id image
        ImageView imageView = listItemView.findViewById(R.id.image);
        // Check if an image is provided for this word or not
        if (currentWord.hasImage()) {
            // If an image is available, display the provided image based on the resource id
            imageView.setImageResource(currentWord.getImageResourceId());
            // Make sure the view is visible
            imageView.setVisibility(View.VISIBLE);
        } else {
            // Otherwise for the list views without a picture attached, hide the ImageView
            imageView.setVisibility(View.GONE);
        }
        // The background color is applied to the R.id.linear container rather than the whole row,
        // so the ImageView is left uncolored.
        View textContainer = listItemView.findViewById(R.id.linear);
        // Find the color that the resource Id maps to
        int color = ContextCompat.getColor(getContext(), mColorResourseId);
        // Set the background color of the text container View
        textContainer.setBackgroundColor(color);


                    return listItemView;

    }
 }
