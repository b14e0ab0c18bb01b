/*
 * Placeholder view that inflates report_piccolo into itself and starts an animated skeleton loader
 * on its media and action areas. Each of the three constructors calls initViews, so the loaders
 * run whether the view is built in code or from XML.
 */
package com.torronix.securereader.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.torronix.securereader.R
import com.lm.piccolo.view.PiccoloLayout
import skeleton.SkeletonLoader

class LargePiccoloView : LinearLayout {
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
        View.inflate(context, R.layout.report_piccolo, this)
        // The lookups must come after the inflate, because the media and action views exist only
        // once it has run.
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.media))
            .setAnimated(true)
            .start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.action))
            .setAnimated(true)
            .start()
    }
}
