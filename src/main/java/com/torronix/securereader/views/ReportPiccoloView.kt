/*
 * Inflates report_piccolo into itself and starts animated SkeletonLoaders on five PiccoloLayout
 * children: media, icon, title, body and action. Setup runs inside every constructor, so nothing
 * beyond construction is needed for the placeholder to animate.
 */
package com.torronix.securereader.views

import skeleton.SkeletonLoader
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.torronix.securereader.R
import com.lm.piccolo.view.PiccoloLayout

class ReportPiccoloView : LinearLayout {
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
        // The lookups that follow search this view's subtree, which is empty until this inflate
        // attaches the layout.
        View.inflate(context, R.layout.report_piccolo, this)

        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.media))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.icon))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.title))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.body))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.action))
            .setAnimated(true).start()
    }
}
