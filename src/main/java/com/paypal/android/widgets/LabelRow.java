package com.paypal.android.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.paypal.android.util.ImageLoader;

/**
 * LabelRow is a row with an image on the left, a label in the middle, and an
 * icon on the right.
 * 
 * 
 */
public final class LabelRow extends LinearLayout {

    /**
     * Instantiates the row with an ImageView and a label on the left, and an
     * icon on the right.
     * 
     * @param labelText - The text of the label displayed in the row.
     * @param context - The context from which this LabelRow is constructed.
     */
    public LabelRow(String labelText, Context context) {
        super(context);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setPadding(0, 2, 0, 2);
        this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Children are aligned along the bottom edge of the row.
        this.setGravity(Gravity.BOTTOM);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        // This background drawable replaces the black color set just above.
        image.setBackgroundDrawable(ImageLoader
                .loadImage(18309, 922));
        image.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.addView(image);
        TextView label = new TextView(context);
        label.setBackgroundColor(Color.TRANSPARENT);
        label.setTextColor(Color.BLACK);
        label.setText(labelText);
        label.setTypeface(Typeface.create("Verdana",
                12));
        label.setGravity(85);
        // Weight 1.0 gives the label all width left over between the image and the icon, which
        // pushes the icon to the right edge.
        label.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0F));
        this.addView(label);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(ImageLoader
                .loadImage(166935, 449));
        icon.setBackgroundColor(Color.TRANSPARENT);
        icon.setPadding(5, 5, 5, 5);
        icon.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        this.addView(icon);
    }
}
