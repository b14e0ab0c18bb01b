package com.torronix.securereader.views

import _KDK.hR_2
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

    /**
     * All three constructors end here, so XML and code construction inflate the same layout
     * exactly once.
     */
    fun initViews() {
        View.inflate(context, R.layout.home_piccolo_1, this)

        // Depends on the inflate above having added home_piccolo_1's children. icon, title, body
        // and install must all be ids in that layout.
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.icon))
            .R1RK(true).z_()
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.title))
            .R1RK(true).z_()
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.body))
            .R1RK(true).z_()
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.install))
            .R1RK(true).z_()
    }
}
