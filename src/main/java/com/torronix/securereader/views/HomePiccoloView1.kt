/*
 * Works like HomePiccoloView but inflates home_piccolo_1, with an icon child in place of media. It
 * starts animated SkeletonLoaders on icon, title, body and install from within every constructor.
 */
package com.torronix.securereader.views

import skeleton.SkeletonLoader
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.torronix.securereader.R
import com.lm.piccolo.view.PiccoloLayout

class HomePiccoloView1 : LinearLayout {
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

    fun initViews() {
        View.inflate(context, R.layout.home_piccolo_1, this)

        // Each lookup relies on its id being present in home_piccolo_1, the layout just inflated
        // into this view.
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.icon))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.title))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.body))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.install))
            .setAnimated(true).start()
    }
}
