package com.torronix.securereader.views

import _KDK.hR_2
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
     * Each constructor routes here, so a view built in code and one declared in XML end up with
     * identical children.
     */
    fun initViews() {
        View.inflate(context, R.layout.report_piccolo1, this)

        // Runs only after the inflate has attached report_piccolo1. media, icon, title, body and
        // action all have to be ids in that layout for these lookups to find them.
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.media))
            .R1RK(true).z_()
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.icon))
            .R1RK(true).z_()
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.title))
            .R1RK(true).z_()
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.body))
            .R1RK(true).z_()
        hR_2.zK71(findViewById<PiccoloLayout>(R.id.action))
            .R1RK(true).z_()
    }
}
