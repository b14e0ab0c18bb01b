/*
 * Draws an animated scan effect inside a window rectangle: either a gradient bar sweeping downward
 * or a grid whose lines trail behind a moving edge. The constructor reads styled attributes.
 * onSizeChanged calls computeFrame to place the window and zeroes scanBottom. onDraw then seeds
 * the scan position from the window, draws one frame of the chosen style and asks for a redraw of
 * the window area after animDelay milliseconds. Each drawn frame moves scanPosition by scanStep
 * and sends it back to the window top once it reaches scanBottom, so the two fields form the state
 * shared by onDraw and both styles.
 */
package com.torronix.securereader.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.kathline.barcode.R;

public class ScanView extends View {

    /**
     * 扫描区
     */
    public Rect frameRect;
    /**
     * 提示文字边框的左边
     */
    public Point startPoint;
    /**
     * 提示文字
     */
    public String labelText;
    public TextPaint textPaint;
    public LabelPosition labelPosition;
    /**
     * 框的宽/高
     */
    public int frameWidth;
    /**
     * computeFrame replaces an unset (0 or less) or oversize value with min(w, h) times sizeRatio,
     * and that value is then kept.
     */
    public int frameHeight;
    /**
     * 文字宽
     */
    public int textWidth;
    /**
     * 相对框的位移
     */
    public float offsetLeft;
    /**
     * CENTER alignment shifts the window by offsetLeft minus offsetRight and offsetTop minus
     * offsetBottom. A side alignment uses only that side's offset, as its margin.
     */
    public float offsetTop;
    public float offsetRight;
    public float offsetBottom;
    /**
     * 框与提示文字的间距
     */
    public float labelSpacing;
    /**
     * 相对于上一行，下一行文字的距离比例
     */
    public float lineSpacing = 1.2f;
    /**
     * 扫描动画步数
     */
    public int scanStep;
    /**
     * 扫描动画条的位置
     */
    public int scanPosition = 0;
    /**
     * 扫描动画条移动的边界
     */
    public int scanBottom = 0;
    /**
     * 扫描停顿的控制
     */
    public int animDelay;
    /**
     * Shared by both styles. drawGrid leaves its stroke width at 2, and drawByStyle resets its
     * color and removes its shader around each style.
     */
    public Paint linePaint;

    public int frameColor;

    /**
     * The full-strength end of each gradient. The faint end is toTransparentColor of this value.
     */
    public int scanColor;

    public int cornerColor;

    public int backgroundColor;

    /**
     * NONE draws nothing, but onDraw still keeps posting redraws.
     */
    public ScanStyle scanStyle;
    /**
     * 扫描框参数
     */
    public float sizeRatio;
    public int cornerLength;
    public int cornerThickness;
    public int unsetMarker;
    /**
     * 3D扫描线参数
     */
    public int scanBarHeight;
    public int fallbackColor;
    public float gradientSpacing;
    /**
     * 线形扫描参数
     */
    public int scanLength;
    /**
     * 网格扫描参数
     */
    public int gridCount;
    /*
     * 字体的大小
     */
    public float textSize;
    /**
     * 字体的颜色
     */
    public int textColor;
    /**
     * 线的宽度
     */
    public int lineWidth;
    public Alignment alignment;

    /**
     * 扫描效果样式
     */
    public enum ScanStyle {
        NONE(0),
        LINE(1),
        GRID(2);

        private int mValue;

        ScanStyle(int value) {
            mValue = value;
        }

        /**
         * Unknown values map to LINE, which matches the attribute default.
         */
        public static ScanStyle findByValue(int value) {
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return LINE;
                case 2:
                    return GRID;
                default:
                    return LINE;
            }
        }

        public static ScanStyle fromValue(int value) {
            return findByValue(value);
        }

        public static int toValue(ScanStyle type) {
            return type.mValue;
        }
    }
    public enum LabelPosition {
        TOP(0),
        BOTTOM(1);

        private int mValue;
        LabelPosition(int value) {
            mValue = value;
        }
        /**
         * Unknown values map to TOP.
         */
        public static LabelPosition fromValue(int value) {
            for (LabelPosition e : LabelPosition.values()) {
                if (e.mValue == value) {
                    return e;
                }
            }
            return LabelPosition.TOP;
        }

        public static LabelPosition toLabelPosition(int value) {
            return fromValue(value);
        }

    }
    public enum Alignment {
        CENTER(0),
        LEFT(1),
        TOP(2),
        RIGHT(3),
        BOTTOM(4);

        private int mValue;

        Alignment(int value) {
            mValue = value;
        }

        /**
         * Unknown values map to CENTER.
         */
        public static Alignment findByValue(int value) {
            for (Alignment e : Alignment.values()) {
                if (e.mValue == value) {
                    return e;
                }
            }
            return Alignment.CENTER;
        }

        public static Alignment fromValue(int value) {
            return Alignment.findByValue(value);
        }

        public static int toValue(Alignment type) {
            return type.mValue;
        }
    }

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //取得自定义属性
        readAttributes(context, attrs);
    }

    /**
     * 取得自定义属性
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        //获取自定义属性源
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);

        // An attribute the layout leaves out falls back to a library color resource, or to a dp or
        // sp default converted to pixels with the display metrics.
        backgroundColor = typedArray.getColor(R.styleable.ViewfinderView_maskColor, ContextCompat.getColor(context, R.color.viewfinder_mask));

        frameColor = typedArray.getColor(R.styleable.ViewfinderView_frameColor, ContextCompat.getColor(context, R.color.viewfinder_frame));
        cornerColor = typedArray.getColor(R.styleable.ViewfinderView_cornerColor, ContextCompat.getColor(context, R.color.viewfinder_corner));
        scanColor = typedArray.getColor(R.styleable.ViewfinderView_laserColor, ContextCompat.getColor(context, R.color.viewfinder_laser));

        labelText = typedArray.getString(15);
        textColor = typedArray.getColor(R.styleable.ViewfinderView_labelTextColor, ContextCompat.getColor(context, R.color.viewfinder_text_color));
        textSize = typedArray.getDimension(R.styleable.ViewfinderView_labelTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        labelSpacing = typedArray.getDimension(R.styleable.ViewfinderView_labelTextPadding, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        textWidth = typedArray.getDimensionPixelSize(R.styleable.ViewfinderView_labelTextWidth, 0);
        labelPosition = LabelPosition.toLabelPosition(typedArray.getInt(R.styleable.ViewfinderView_labelTextLocation, 0));

        frameWidth = typedArray.getDimensionPixelSize(R.styleable.ViewfinderView_frameWidth, 0);
        frameHeight = typedArray.getDimensionPixelSize(R.styleable.ViewfinderView_frameHeight, 0);

        scanStyle = ScanStyle.fromValue(typedArray.getInt(R.styleable.ViewfinderView_laserStyle, ScanStyle.toValue(ScanStyle.LINE)));
        gridCount = typedArray.getInt(R.styleable.ViewfinderView_gridColumn, 20);
        scanLength = (int) typedArray.getDimension(R.styleable.ViewfinderView_gridHeight, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));

        cornerThickness = (int) typedArray.getDimension(R.styleable.ViewfinderView_cornerRectWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        cornerLength = (int) typedArray.getDimension(R.styleable.ViewfinderView_cornerRectHeight, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));

        // scanStep is the move per drawn frame in pixels, for example 2 dp is 6 px at 3x density.
        // With the default animDelay of 20 ms, that is at most about 300 px per second.
        scanStep = (int) typedArray.getDimension(R.styleable.ViewfinderView_scannerLineMoveDistance, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        scanBarHeight = (int) typedArray.getDimension(R.styleable.ViewfinderView_scannerLineHeight, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        lineWidth = (int) typedArray.getDimension(R.styleable.ViewfinderView_frameLineWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        animDelay = typedArray.getInteger(R.styleable.ViewfinderView_scannerAnimationDelay, 20);

        sizeRatio = typedArray.getFloat(R.styleable.ViewfinderView_frameRatio, 0.625f);

        offsetLeft = typedArray.getDimension(R.styleable.ViewfinderView_framePaddingLeft, 0);
        offsetTop = typedArray.getDimension(R.styleable.ViewfinderView_framePaddingTop, 0);
        offsetRight = typedArray.getDimension(R.styleable.ViewfinderView_framePaddingRight, 0);
        offsetBottom = typedArray.getDimension(R.styleable.ViewfinderView_framePaddingBottom, 0);

        alignment = Alignment.fromValue(typedArray.getInt(R.styleable.ViewfinderView_frameGravity, Alignment.toValue(Alignment.CENTER)));

        // Recycled after the last read, since a recycled TypedArray must not be read again.
        typedArray.recycle();

        fallbackColor = scanColor;

        unsetMarker = -1;

        gradientSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        //初始化画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 计算预览框大小
     */
    public final void computeFrame(int w, int h) {
        //计算比例
        int maxFrame = (int) (Math.min(w, h) * sizeRatio);

        //未设置宽高
        if (frameWidth <= 0 || frameWidth > w) frameWidth = maxFrame;
        // An unset or oversize size becomes maxFrame and stays set. Later size changes keep it
        // unless it stops fitting.
        if (frameHeight <= 0 || frameHeight > h) frameHeight = maxFrame;

        //文字宽为0
        if (textWidth <= 0) textWidth = w - getPaddingLeft() - getPaddingRight();

        //默认居中
        float left = (w - frameWidth) / 2 + offsetLeft - offsetRight;
        // For example, w 1080, h 1920 and ratio 0.625 give maxFrame 675, left (1080 - 675) / 2 =
        // 202 by integer division, and top 622.
        float top = (h - frameHeight) / 2 + offsetTop - offsetBottom;

        //设定方位
        switch (alignment) {
            // Each side alignment replaces only one coordinate, so LEFT and RIGHT keep the
            // centered top, and TOP and BOTTOM keep the centered left.
            case CENTER:
                break;
            case LEFT:
                left = offsetLeft;
                break;
            case TOP:
                top = offsetTop;
                break;
            case RIGHT:
                left = w - frameWidth - offsetRight;
                break;
            case BOTTOM:
                top = h - frameHeight - offsetBottom;
                break;
        }
        
        // Cutting left and top to int before adding the sizes keeps the Rect exactly frameWidth by
        // frameHeight.
        frameRect = new Rect((int)left, (int)top, (int)left + frameWidth, (int)top + frameHeight);
    }

    /**
     * 绘制扫描效果
     */
    public final void drawByStyle(Canvas canvas, Rect frame) {
        if (scanStyle == null) return;

        linePaint.setColor(scanColor);
        switch (scanStyle) {
            case NONE:
                break;
            case LINE:
                drawLineScan(canvas, frame);
                break;
            case GRID:
                drawGrid(canvas, frame);
                break;
        }
        // Clearing the shader after either style keeps a gradient from carrying over into the next
        // use of linePaint.
        linePaint.setShader(null);
    }

    /**
     * 透明色
     */
    public int toTransparentColor(int color) {
        // Keeps the low six hex digits and sets the alpha byte to 01. For example, 0xFF00FF00
        // gives "ff00ff00", then "0100ff00", then 0x0100FF00. This needs toHexString to return
        // eight digits, which holds when the alpha is at least 0x10.
        String hColor = "01" + Integer.toHexString(color).substring(2);
        return Integer.valueOf(hColor, 16);
    }

    /**
     * 绘制线形移动效果
     */
    public final void drawLineScan(Canvas canvas, Rect frame) {
        // A vertical gradient over the bar's height, faint at scanPosition and full scanColor at
        // its lower edge. MIRROR repeats it reflected outside that band.
        Shader mShader = new LinearGradient(frame.left, scanPosition, frame.left, scanPosition + scanBarHeight, toTransparentColor(scanColor), scanColor, Shader.TileMode.MIRROR);
        linePaint.setShader(mShader);
        // The bar is drawn and moved while its top is at or above scanBottom. The first frame past
        // it draws nothing and restarts at the window top. With top 622, scanBottom 1282 and step
        // 6, it draws at 622, 628 and so on up to 1282.
        if (scanPosition <= scanBottom) {
            // The oval is inset by twice scanBarHeight on each side, for example 30 px for a 15 px
            // bar.
            canvas.drawOval(new RectF(frame.left + scanBarHeight * 2, scanPosition, frame.right - scanBarHeight * 2, scanPosition + scanBarHeight), linePaint);
            scanPosition += scanStep;
        } else {
            scanPosition = frame.top;
        }
    }

    /**
     * 绘制格子移动效果
     */
    public final void drawGrid(Canvas canvas, Rect frame) {
        linePaint.setStrokeWidth(2);

        //拖尾高度     
        int tail = (scanLength > 0 && scanPosition - frame.top > scanLength) ? scanPosition - scanLength : frame.top;

        //绘制拖尾
        // The trail fades from near-transparent at its start to full scanColor at scanPosition.
        Shader mShader = new LinearGradient(frame.left + frame.width() / 2, tail, frame.left + frame.width() / 2, scanPosition, new int[]{toTransparentColor(scanColor), scanColor}, new float[]{0, 1f}, Shader.TileMode.CLAMP);
        // The shader starts at the trail start. Once the edge is more than scanLength below the
        // window top, that is scanLength above scanPosition; before then it is the window top.
        linePaint.setShader(mShader);

        //绘制竖线
        float dx = (float) frame.width() / gridCount;
        // dx splits the width into gridCount columns, and the gridCount - 1 inner lines run from
        // the trail start down to scanPosition. For example, 675 px and 20 columns give dx 33.75
        // and 19 lines.
        for (int i = 1; i < gridCount; i++) {
            canvas.drawLine(frame.left + dx * i, tail, frame.left + dx * i, scanPosition, linePaint);
        }

        //绘制拖尾
        tail = (scanLength > 0 && scanPosition - frame.top > scanLength) ? scanLength : scanPosition - frame.top;
        // tail now holds the trail height, capped at scanLength. Lines are drawn every dx upward
        // from scanPosition while i is at most tail / dx, so a 120 px trail with dx 33.75 gives i
        // from 0 to 3, four lines.
        for (int i = 0; i <= tail / dx; i++) {
            canvas.drawLine(frame.left, scanPosition - dx * i, frame.right, scanPosition - dx * i, linePaint);
        }

        //移动计数
        if (scanPosition < scanBottom) {
            // The edge moves only while it is below scanBottom. The frame that draws it at or past
            // scanBottom sends the next frame back to the window top.
            scanPosition += scanStep;
        } else {
            scanPosition = frame.top;
        }
    }

    /**
     * onDraw
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Returning here also skips the redraw request, so the animation loop starts only once a
        // frame rectangle exists.
        Rect frame = frameRect;
        if (frame == null) {
            return;
        }
        // A value of 0 means unset. A size change clears scanBottom, so both follow the new frame.
        if (scanPosition == 0 || scanBottom == 0) {
            scanPosition = frame.top;
            scanBottom = frame.bottom - scanBarHeight;
        }
        //绘制扫描线
        drawByStyle(canvas, frameRect);

        //取新的方框边界，刷新重绘
        postInvalidateDelayed(animDelay, frameRect.left, frameRect.top, frameRect.right, frameRect.bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.computeFrame(w, h);
        scanBottom = 0;
    }
}
