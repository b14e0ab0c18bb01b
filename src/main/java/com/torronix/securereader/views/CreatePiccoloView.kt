/*
 * Inflates create_piccolo into this LinearLayout and starts an animated SkeletonLoader on each of
 * its icon, title and body PiccoloLayout children. All three constructors end in initViews, so the
 * loaders run whether the view is built from XML or from code.
 */
package com.torronix.securereader.views

import skeleton.SkeletonLoader
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.torronix.securereader.R
import com.lm.piccolo.view.PiccoloLayout

class CreatePiccoloView : LinearLayout {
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
        // Must precede the lookups below, which only find children once this layout is attached.
        View.inflate(context, R.layout.create_piccolo, this)

        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.icon))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.title))
            .setAnimated(true).start()
        SkeletonLoader.of(findViewById<PiccoloLayout>(R.id.body))
            .setAnimated(true).start()
    }
}
