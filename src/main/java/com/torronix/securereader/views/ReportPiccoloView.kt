package com.torronix.securereader.views

import _KDK.hR_2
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

    /**
     * Called from each constructor, so every instance gets its report_piccolo children regardless
     * of how it was constructed.
     */
    fun initViews() {
        View.inflate(context, R.layout.report_piccolo, this)

        // The inflate must come first, because findViewById searches only this view's children.
        // media, icon, title, body and action must all be defined in report_piccolo.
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
