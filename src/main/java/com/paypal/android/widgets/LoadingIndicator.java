/*
 * Shows a looping frame animation inside a small fixed-size box while work is in progress. The
 * constructor builds the animation once and hangs it on an image view nested in a wrapper layout,
 * and startFrames and stopFrames then control playback of that one shared drawable.
 */
package com.paypal.android.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.paypal.android.util.ImageLoader;

/**
 * LoadingIndicator is a UI widget that is shown while a load operation is in
 * progress.
 * 
 * 
 */
public final class LoadingIndicator extends LinearLayout {

    /**
     * Built once in the constructor and used by both startFrames and stopFrames.
     */
    private AnimationDrawable frames;

    /**
     * Instantiates the UI widget and builds the looping frame animation.
     * 
     * @param context The Context from which this UI widget is constructed.
     */
    public LoadingIndicator(Context context) {
        super(context);
        this
                .setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
        this.setPadding(10, 10, 10, 10);

        LinearLayout wrapAnimation = new LinearLayout(context);
        // Fixed 52 by 29 pixel box; the image view fills it, so every frame is drawn at that size.
        wrapAnimation
                .setLayoutParams(new LinearLayout.LayoutParams(52, 29));

        ImageView animationImage = new ImageView(context);
        animationImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));
        // Twenty-five frames of 50 ms each, so one full cycle lasts 25 × 50 = 1250 ms.
        frames = new AnimationDrawable();
        frames.addFrame(ImageLoader.loadImage(6061, 5362), 50);
        frames.addFrame(ImageLoader.loadImage(146418, 5447), 50);
        frames.addFrame(ImageLoader.loadImage(113578, 5446), 50);
        frames.addFrame(ImageLoader.loadImage(79798, 5475), 50);
        frames.addFrame(ImageLoader.loadImage(49555, 5400), 50);
        frames.addFrame(ImageLoader.loadImage(20058, 5270), 50);
        frames.addFrame(ImageLoader.loadImage(158337, 5423), 50);
        frames.addFrame(ImageLoader.loadImage(125002, 5485), 50);
        frames.addFrame(ImageLoader.loadImage(92293, 5470), 50);
        frames.addFrame(ImageLoader.loadImage(57212, 5428), 50);
        frames.addFrame(ImageLoader.loadImage(32860, 5415), 50);
        frames.addFrame(ImageLoader.loadImage(0, 5367), 50);
        frames.addFrame(ImageLoader.loadImage(139470, 5362), 50);
        frames.addFrame(ImageLoader.loadImage(107050, 5399), 50);
        frames.addFrame(ImageLoader.loadImage(71910, 5412), 50);
        frames.addFrame(ImageLoader.loadImage(42376, 5470), 50);
        frames.addFrame(ImageLoader.loadImage(12159, 5415), 50);
        frames.addFrame(ImageLoader.loadImage(152980, 5357), 50);
        frames.addFrame(ImageLoader.loadImage(119024, 5303), 50);
        frames.addFrame(ImageLoader.loadImage(85273, 5525), 50);
        frames.addFrame(ImageLoader.loadImage(62640, 5524), 50);
        frames.addFrame(ImageLoader.loadImage(27373, 5487), 50);
        frames.addFrame(ImageLoader.loadImage(167384, 5456), 50);
        frames.addFrame(ImageLoader.loadImage(134067, 5403), 50);
        frames.addFrame(ImageLoader.loadImage(98484, 5252), 50);
        // Not one-shot, so playback wraps from the last frame back to the first until stopFrames
        // is called.
        frames.setOneShot(false);
        // The second argument asks the drawable to restart, so it is set to begin from its first
        // frame.
        frames.setVisible(true, true);

        // Used as the background rather than the image content, so the frames stretch to the
        // view's bounds.
        animationImage.setBackgroundDrawable(frames);
        wrapAnimation.addView(animationImage);
        this.addView(wrapAnimation);
    }

    /**
     * Starts looping the animated frames.
     */
    public final void startFrames() {
        // AnimationDrawable.start does nothing while already running, so stopping first makes each
        // call restart the cycle from frame one.
        frames.stop();
        this.frames.start();
    }

    /**
     * Stops the looping of the animated frames.
     */
    public final void stopFrames() {
        this.frames.stop();
    }
}
