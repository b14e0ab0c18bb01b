/*
 * Placeholder view that inflates home_piccolo_1 into itself and starts an animated skeleton loader
 * on its media area only, while LargePiccoloView also animates an action area. Every constructor
 * calls initViews, so creation from code and from XML behave the same.
 */
package com.torronix.securereader.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.torronix.securereader.R
import com.lm.piccolo.view.PiccoloLayout
import skeleton.SkeletonLoader

class MiddlePiccoloView : LinearLayout {
    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    fun initViews() {
        View.inflate(context, R.layout.home_piccolo_1, this)
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.media))
            .setAnimated(true)
            .start()
    }
}
