package com.kathline.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the kathline barcode library's GraphicOverlay: the view results would be drawn on (no frames, so nothing is drawn). */
public class GraphicOverlay extends View {
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
