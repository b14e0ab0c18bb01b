/*
 * Inflates home_piccolo into this LinearLayout and starts animated SkeletonLoaders on four
 * PiccoloLayout children: media, title, body and install. Each constructor calls initViews, so
 * every instance starts animating during construction, before it is measured or attached.
 */
package com.torronix.securereader.views

import skeleton.SkeletonLoader
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.torronix.securereader.R
import com.lm.piccolo.view.PiccoloLayout

class HomePiccoloView : LinearLayout {
    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Public and unguarded: a second call attaches another copy of home_piccolo to this view.
     */
    fun initViews() {
        View.inflate(context, R.layout.home_piccolo, this)

        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.media))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.title))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.body))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.install))
            .setAnimated(true).start()
    }
}
