package com.torronix.securereader.views

import _KDK.hR_2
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
     * Every constructor calls this, so the layout is inflated once per instance however the view
     * is created.
     */
    fun initViews() {
        View.inflate(context, R.layout.home_piccolo, this)

        // Must run after the inflate, which attaches home_piccolo's children to this view. media,
        // title, body and install must all exist there.
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.media))
            .R1RK(true).z_()
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.title))
            .R1RK(true).z_()
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.body))
            .R1RK(true).z_()
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.install))
            .R1RK(true).z_()
    }
}
