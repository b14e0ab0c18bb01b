/*
 * Builds the same five-part animated placeholder as ReportPiccoloView (media, icon, title, body
 * and action) but from report_piccolo1. Only the layout resource differs between the two classes.
 */
package com.torronix.securereader.views

import skeleton.SkeletonLoader
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.torronix.securereader.R
import com.lm.piccolo.view.PiccoloLayout

class ReportPiccoloView1 : LinearLayout {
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
     * Runs from each constructor; it is public, so calling it again attaches a second copy of
     * report_piccolo1 to this layout.
     */
    fun initViews() {
        View.inflate(context, R.layout.report_piccolo1, this)

        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.media))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.icon))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.title))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.body))
            .setAnimated(true).start()
        // Each of these lookups expects its id inside report_piccolo1, so renaming an id in the
        // layout affects the matching call here.
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.action))
            .setAnimated(true).start()
    }
}
