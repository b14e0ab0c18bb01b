package com.lm.piccolo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Piccolo's PiccoloLayout: a FrameLayout that a skeleton placeholder covers while loading. */
public class PiccoloLayout extends FrameLayout {
    public PiccoloLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
