/*
 * Feeds a grid of category tiles, one per entry in the names array, and turns a tap on a tile into
 * the start of the matching category activity. The constructor stores the names, image ids and
 * context and fetches a layout inflater; getView inflates a tile for a position, fills its text
 * and image, and attaches a click listener that picks the target activity by that position.
 */
package com.fenvaza.android.ndebele;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * This class helps to populate the grid view items, each represented by a category, with
 * the appropriate names and images.
 */

public class adapter extends BaseAdapter {
    Context context;
    String[] names;

    /**
     * This is the variable that points to the images passed in from the {@link Main2Activity} class
     */
    int[] imageIds;
    /**
     * Static, so every instance shares it and each construction overwrites it; getView uses
     * whichever inflater was fetched last.
     */
    private static LayoutInflater inflater = null;
    public adapter(Main2Activity mainActivity2, String[] nameArray, int[] imgArray) {
        names = nameArray;
        context = mainActivity2;
        imageIds = imgArray;
        inflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // The count comes only from names, so imgArray must be at least as long as nameArray or
        // imageIds[position] throws ArrayIndexOutOfBoundsException.
        return names.length;
    }
    @Override
    public Object getItem(int position) {
        // The item is just the boxed position and carries no name or image.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder
    {
        TextView textView;
        ImageView imageView;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup)
    {
        Holder holder = new Holder();
        View rowView;
        // A new tile is inflated on every call; the view argument passed in is not consulted.
        rowView = inflater.inflate(R.layout.custom_grid, null);

        holder.textView = rowView.findViewById(R.id.text1);
        holder.imageView = rowView.findViewById(R.id.image1);

        holder.textView.setText(names[position]);
        holder.imageView.setImageResource(imageIds[position]);
        // Open the category activity that matches the clicked grid position
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                // Positions 0 to 7 map in order to NumbersActivity, FamilyActivity,
                // ColorsActivity, NounsActivityFrags, VerbsActivity, PhrasesActivityFrags, Animals
                // and CalendarActivityFrags; a tap at any other position does nothing.
                if (position==0){
                    Intent intent = new Intent(context, NumbersActivity.class);
                    context.startActivity(intent);
                }
                else if(position==1){
                    Intent intent = new Intent(context, FamilyActivity.class);
                    context.startActivity(intent);
                }
                else if (position==2){
                    Intent intent = new Intent(context, ColorsActivity.class);
                    context.startActivity(intent);
                }
                else if (position==3){
                    Intent intent = new Intent(context, NounsActivityFrags.class);
                    context.startActivity(intent);
                }
                else if (position ==4){
                    Intent intent = new Intent(context, VerbsActivity.class);
                    context.startActivity(intent);
                }
                else if (position ==5){
                    Intent intent = new Intent(context, PhrasesActivityFrags.class);
                    context.startActivity(intent);
                }
                else if (position ==6){
                    Intent intent = new Intent(context, Animals.class);
                    context.startActivity(intent);
                }
                else if (position ==7){
                    Intent intent = new Intent(context, CalendarActivityFrags.class);
                    context.startActivity(intent);
                }
            }
        });
        return rowView;
    }

}
