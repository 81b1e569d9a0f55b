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
        this.setGravity(Gravity.BOTTOM);
        ImageView characterImage = new ImageView(context);
        characterImage.setBackgroundColor(Color.BLACK);
        characterImage.setBackgroundDrawable(ImageLoader
                .loadImage(18309, 922));
        characterImage.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.addView(characterImage);
        TextView characterLabel = new TextView(context);
        characterLabel.setBackgroundColor(Color.TRANSPARENT);
        characterLabel.setTextColor(Color.BLACK);
        characterLabel.setText(labelText);
        characterLabel.setTypeface(Typeface.create("Verdana",
                12));
        characterLabel.setGravity(85);
        characterLabel.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0F));
        this.addView(characterLabel);
        ImageView fieldImage = new ImageView(context);
        fieldImage.setImageDrawable(ImageLoader
                .loadImage(166935, 449));
        fieldImage.setBackgroundColor(Color.TRANSPARENT);
        fieldImage.setPadding(5, 5, 5, 5);
        fieldImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        this.addView(fieldImage);
    }
}
