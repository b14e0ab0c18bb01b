/*
 * Shows a bitmap over a background image and places the bitmap for one of thirty numbered layouts.
 * The constructors inflate view_code into this layout and keep its two ImageViews. setCode then
 * picks a background by number, makes the bitmap's view a square and shifts it by a top and left
 * margin chosen for the same number. Code 0 shows the bitmap alone at a larger size, with no
 * background and no offset.
 */
package com.torronix.securereader.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torronix.securereader.R;
import com.torronix.securereader.utils.ReaderUtils;

public class CodeView extends RelativeLayout {
    public ImageView bgImage;
    public ImageView codeImage;

    public CodeView(Context context) {
        super(context);
        initViews();
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from every constructor. Inflating with this as root attaches the layout's children here
     * and returns this, so both lookups search the inflated views. setCode needs both fields set.
     */
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.view_code, this);

        bgImage = rootView.findViewById(R.id.code_bg);
        codeImage = rootView.findViewById(R.id.code_bit);
    }

    /**
     * Takes a layout number and the bitmap to show. Codes 0 to 29 have sizes in the chain below.
     * Any other number still asks for a background named from it, but leaves width and margins at
     * 0, so the bitmap's view is laid out at 0 by 0 pixels.
     */
    public void setCode(int code, Bitmap bitmap) {
        if (code == 0) {
            // A resource id of 0 removes any background set by an earlier call.
            bgImage.setBackgroundResource(0);
        } else {
            // The background is looked up by name at run time from the number, so code 7 asks for
            // the mipmap named beijing_7.
            bgImage.setBackgroundResource(ReaderUtils.Companion.getMipmapId(getContext(), "beijing_" + code));
        }
        // These defaults are kept when no branch matches. All sizes below are in dp and are
        // converted to pixels through dpToPx.
        int width = 0;
        int margin_top = 0;
        int margin_start = 0;
        if (code == 0) {
            // Only the width is set here, so the square sits at the top-left corner with no
            // margins.
            width = ReaderUtils.Companion.dpToPx(140f);
        } else if (code == 1) {
            // Each branch gives the square's side and its offset from the top-left. For code 1, a
            // 65.33 dp square starts 35 dp from the left and 51.33 dp from the top.
            width = ReaderUtils.Companion.dpToPx(65.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(51.333336f);
            margin_start = ReaderUtils.Companion.dpToPx(35f);
        } else if (code == 2) {
            width = ReaderUtils.Companion.dpToPx(65.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(39.666668f);
            margin_start = ReaderUtils.Companion.dpToPx(37.333336f);
        } else if (code == 3) {
            width = ReaderUtils.Companion.dpToPx(65.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(62.533333f);
            margin_start = ReaderUtils.Companion.dpToPx(36.866665f);
        } else if (code == 4) {
            width = ReaderUtils.Companion.dpToPx(49f);
            margin_top = ReaderUtils.Companion.dpToPx(64.86667f);
            margin_start = ReaderUtils.Companion.dpToPx(46.2f);
        } else if (code == 5) {
            width = ReaderUtils.Companion.dpToPx(51.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(58.333332f);
            margin_start = ReaderUtils.Companion.dpToPx(44.333332f);
        } else if (code == 6) {
            width = ReaderUtils.Companion.dpToPx(84f);
            margin_top = ReaderUtils.Companion.dpToPx(27.066666f);
            margin_start = ReaderUtils.Companion.dpToPx(28f);
        } else if (code == 7) {
            width = ReaderUtils.Companion.dpToPx(74.66667f);
            margin_top = ReaderUtils.Companion.dpToPx(32.666668f);
            margin_start = ReaderUtils.Companion.dpToPx(35f);
        } else if (code == 8) {
            width = ReaderUtils.Companion.dpToPx(65.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(48.533333f);
            margin_start = ReaderUtils.Companion.dpToPx(37.333336f);
        } else if (code == 9) {
            width = ReaderUtils.Companion.dpToPx(65.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(21.933332f);
            margin_start = ReaderUtils.Companion.dpToPx(32.2f);
        } else if (code == 10) {
            width = ReaderUtils.Companion.dpToPx(51.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(45.266666f);
            margin_start = ReaderUtils.Companion.dpToPx(45.266666f);
        } else if (code == 11) {
            width = ReaderUtils.Companion.dpToPx(51.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(60.2f);
            margin_start = ReaderUtils.Companion.dpToPx(41.533333f);
        } else if (code == 12) {
            // Among codes 1 to 29, code 12 has the largest square at 102.67 dp, with equal 18.67
            // dp offsets on both axes.
            width = ReaderUtils.Companion.dpToPx(102.66667f);
            margin_top = ReaderUtils.Companion.dpToPx(18.666668f);
            margin_start = ReaderUtils.Companion.dpToPx(18.666668f);
        } else if (code == 13) {
            width = ReaderUtils.Companion.dpToPx(65.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(51.333336f);
            margin_start = ReaderUtils.Companion.dpToPx(21f);
        } else if (code == 14) {
            width = ReaderUtils.Companion.dpToPx(51.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(55.06667f);
            margin_start = ReaderUtils.Companion.dpToPx(44.333332f);
        } else if (code == 15) {
            width = ReaderUtils.Companion.dpToPx(51.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(44.8f);
            margin_start = ReaderUtils.Companion.dpToPx(43.866665f);
        } else if (code == 16) {
            // Code 16 has the largest top offset of all codes, 82.13 dp.
            width = ReaderUtils.Companion.dpToPx(46.666668f);
            margin_top = ReaderUtils.Companion.dpToPx(82.13333f);
            margin_start = ReaderUtils.Companion.dpToPx(21.466667f);
        } else if (code == 17) {
            width = ReaderUtils.Companion.dpToPx(65.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(50.4f);
            margin_start = ReaderUtils.Companion.dpToPx(39.2f);
        } else if (code == 18) {
            width = ReaderUtils.Companion.dpToPx(46.666668f);
            margin_top = ReaderUtils.Companion.dpToPx(45.266666f);
            margin_start = ReaderUtils.Companion.dpToPx(44.333332f);
        } else if (code == 19) {
            width = ReaderUtils.Companion.dpToPx(65.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(29.4f);
            margin_start = ReaderUtils.Companion.dpToPx(37.333336f);
        } else if (code == 20) {
            width = ReaderUtils.Companion.dpToPx(65.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(49f);
            margin_start = ReaderUtils.Companion.dpToPx(38.733334f);
        } else if (code == 21) {
            width = ReaderUtils.Companion.dpToPx(56f);
            margin_top = ReaderUtils.Companion.dpToPx(32.666668f);
            margin_start = ReaderUtils.Companion.dpToPx(37.800003f);
        } else if (code == 22) {
            width = ReaderUtils.Companion.dpToPx(93.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(23.333334f);
            margin_start = ReaderUtils.Companion.dpToPx(23.333334f);
        } else if (code == 23) {
            width = ReaderUtils.Companion.dpToPx(56f);
            margin_top = ReaderUtils.Companion.dpToPx(29.4f);
            margin_start = ReaderUtils.Companion.dpToPx(42f);
        } else if (code == 24) {
            // Code 24 has the smallest square, 28 dp, and the largest left offset, 70 dp.
            width = ReaderUtils.Companion.dpToPx(28f);
            margin_top = ReaderUtils.Companion.dpToPx(63.466667f);
            margin_start = ReaderUtils.Companion.dpToPx(70f);
        } else if (code == 25) {
            width = ReaderUtils.Companion.dpToPx(84f);
            margin_top = ReaderUtils.Companion.dpToPx(23.333334f);
            margin_start = ReaderUtils.Companion.dpToPx(28f);
        } else if (code == 26) {
            width = ReaderUtils.Companion.dpToPx(70f);
            margin_top = ReaderUtils.Companion.dpToPx(45.266666f);
            margin_start = ReaderUtils.Companion.dpToPx(38.266666f);
        } else if (code == 27) {
            width = ReaderUtils.Companion.dpToPx(84f);
            margin_top = ReaderUtils.Companion.dpToPx(46.2f);
            margin_start = ReaderUtils.Companion.dpToPx(28.933332f);
        } else if (code == 28) {
            width = ReaderUtils.Companion.dpToPx(51.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(32.2f);
            margin_start = ReaderUtils.Companion.dpToPx(47.600002f);
        } else if (code == 29) {
            width = ReaderUtils.Companion.dpToPx(65.333336f);
            margin_top = ReaderUtils.Companion.dpToPx(42.933334f);
            margin_start = ReaderUtils.Companion.dpToPx(37.800003f);
        }
        // 获取ImageView的布局参数
        RelativeLayout.LayoutParams qrcodeImageLayoutParams = (RelativeLayout.LayoutParams) codeImage.getLayoutParams();
        // 修改宽度和高度
        qrcodeImageLayoutParams.width = width;
        // Height copies width, so the bitmap's view is always square. The cast above requires
        // code_bit to sit directly inside a RelativeLayout in view_code.
        qrcodeImageLayoutParams.height = width;
        // margin_start goes into the left slot. The right and bottom margins are reset to 0 on
        // each call.
        qrcodeImageLayoutParams.setMargins(margin_start, margin_top, 0, 0);
        // 应用修改后的布局参数
        codeImage.setLayoutParams(qrcodeImageLayoutParams);

        // setLayoutParams only requests a new layout, so the new size, margins and bitmap all
        // appear in the next layout pass.
        codeImage.setImageBitmap(bitmap);
    }

}
