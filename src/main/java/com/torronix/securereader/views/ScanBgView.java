/*
 * Draws a still overlay around a scan window: a mask color over the whole view with a rounded
 * window erased from it, a thin white outline, strokeBitmap stretched over the window, and an
 * optional text label above or below it. The constructor reads styled attributes and builds the
 * paints and bitmap. onSizeChanged then calls computeFrame, which sets the window rectangle that
 * onDraw passes to each draw helper. Until the first size change that rectangle is null and onDraw
 * draws nothing. Nothing here schedules another draw, so the overlay repaints only when the view
 * is invalidated.
 */
package com.torronix.securereader.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torronix.securereader.utils.ReaderUtils;
import com.kathline.barcode.R;

/**
 * Settings live in public fields that callers may change after construction. Window size, offsets
 * and alignment take effect only at the next computeFrame, while the mask color and label settings
 * are read again on every draw.
 */
public class ScanBgView extends View {

    /**
     * 扫描区
     */
    public Rect mFramingRect;

    /**
     * 提示文字边框的左边
     */
    public Point startPoint;

    /**
     * 提示文字
     */
    public String labelText;

    /**
     * drawLabel sets textColor, textSize and center alignment on this paint each time it runs, so
     * values set on it directly are overwritten.
     */
    public TextPaint textPaint;

    /**
     * BOTTOM puts the text labelSpacing below the window. TOP puts it labelSpacing plus the full
     * layout height above the window.
     */
    public LabelPosition labelPosition;

    /**
     * 框的宽/高
     */
    public int frameWidth;
    /**
     * computeFrame replaces a width or height that is zero, negative or larger than the view, and
     * the replacement is kept for later size changes.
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
     * With CENTER alignment the window moves by offsetLeft minus offsetRight and by offsetTop
     * minus offsetBottom. LEFT, TOP, RIGHT and BOTTOM instead use only that side's offset, as a
     * margin from the edge.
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

    public Paint linePaint;
    /**
     * PorterDuff CLEAR erases the pixels under whatever this paint draws rather than painting
     * them, so its color plays no part in the result.
     */
    public Paint clearPaint;
    public Paint borderPaint;


    public int frameColor;
    public int scanColor;
    public int cornerColor;
    /**
     * A value of 0 makes drawBackground skip the mask, the erased window and the outline.
     */
    public int backgroundColor;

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
    /**
     * Decoded once in readAttributes. Each drawCornerBitmap call rescales it to the current
     * window.
     */
    public Bitmap strokeBitmap;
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
         * Any value other than 0, 1 or 2 falls back to LINE, which is also the attribute default.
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
         * Linear search over the constants. An unmatched value gives TOP, and the Alignment lookup
         * below likewise gives CENTER.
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

    /**
     * These are converted from dp in the constructor before readAttributes runs. cornerRadius
     * rounds both the erased window and its outline.
     */
    public int cornerRadius;
    /**
     * bitmapSize is added to each window side when scaling strokeBitmap, and bitmapOffset moves
     * the bitmap up and left. With the offset at half the size, as here, it overhangs every edge
     * by the same amount.
     */
    public int bitmapSize;
    public int bitmapOffset;

    public ScanBgView(Context context) {
        this(context, null);
    }

    public ScanBgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = ReaderUtils.Companion.dpToPx(16.0f);
        bitmapSize = ReaderUtils.Companion.dpToPx(20.0f);
        bitmapOffset = ReaderUtils.Companion.dpToPx(10.0f);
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
        // sp value converted to pixels with the current display metrics.
        backgroundColor = typedArray.getColor(R.styleable.ViewfinderView_maskColor, ContextCompat.getColor(context, R.color.viewfinder_mask));

        frameColor = typedArray.getColor(R.styleable.ViewfinderView_frameColor, ContextCompat.getColor(context, R.color.viewfinder_frame));
        cornerColor = typedArray.getColor(R.styleable.ViewfinderView_cornerColor, ContextCompat.getColor(context, R.color.viewfinder_corner));
        scanColor = typedArray.getColor(R.styleable.ViewfinderView_laserColor, ContextCompat.getColor(context, R.color.viewfinder_laser));

        labelText = typedArray.getString(15);
        textColor = typedArray.getColor(R.styleable.ViewfinderView_labelTextColor, ContextCompat.getColor(context, R.color.viewfinder_text_color));
        textSize = typedArray.getDimension(R.styleable.ViewfinderView_labelTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        labelSpacing = typedArray.getDimension(R.styleable.ViewfinderView_labelTextPadding, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // 0 means unset. computeFrame then widens it to the view width minus the left and right
        // padding.
        textWidth = typedArray.getDimensionPixelSize(R.styleable.ViewfinderView_labelTextWidth, 0);
        labelPosition = LabelPosition.toLabelPosition(typedArray.getInt(R.styleable.ViewfinderView_labelTextLocation, 0));

        frameWidth = typedArray.getDimensionPixelSize(R.styleable.ViewfinderView_frameWidth, 0);
        frameHeight = typedArray.getDimensionPixelSize(R.styleable.ViewfinderView_frameHeight, 0);

        scanStyle = ScanStyle.fromValue(typedArray.getInt(R.styleable.ViewfinderView_laserStyle, ScanStyle.toValue(ScanStyle.LINE)));
        gridCount = typedArray.getInt(R.styleable.ViewfinderView_gridColumn, 20);
        scanLength = (int) typedArray.getDimension(R.styleable.ViewfinderView_gridHeight, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));

        cornerThickness = (int) typedArray.getDimension(R.styleable.ViewfinderView_cornerRectWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        cornerLength = (int) typedArray.getDimension(R.styleable.ViewfinderView_cornerRectHeight, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));

        scanStep = (int) typedArray.getDimension(R.styleable.ViewfinderView_scannerLineMoveDistance, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        scanBarHeight = (int) typedArray.getDimension(R.styleable.ViewfinderView_scannerLineHeight, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        lineWidth = (int) typedArray.getDimension(R.styleable.ViewfinderView_frameLineWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        animDelay = typedArray.getInteger(R.styleable.ViewfinderView_scannerAnimationDelay, 20);

        // The share of the view's shorter side used for an unset window size. For example, 0.625
        // of 1080 gives 675 px.
        sizeRatio = typedArray.getFloat(R.styleable.ViewfinderView_frameRatio, 0.625f);

        offsetLeft = typedArray.getDimension(R.styleable.ViewfinderView_framePaddingLeft, 0);
        offsetTop = typedArray.getDimension(R.styleable.ViewfinderView_framePaddingTop, 0);
        offsetRight = typedArray.getDimension(R.styleable.ViewfinderView_framePaddingRight, 0);
        offsetBottom = typedArray.getDimension(R.styleable.ViewfinderView_framePaddingBottom, 0);

        alignment = Alignment.fromValue(typedArray.getInt(R.styleable.ViewfinderView_frameGravity, Alignment.toValue(Alignment.CENTER)));

        // Recycled only after the last read, since a recycled TypedArray must not be read again.
        typedArray.recycle();

        fallbackColor = scanColor;

        unsetMarker = -1;

        cornerSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        //初始化画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        clearPaint.setColor(Color.parseColor( "#00000000"));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
        borderPaint.setColor(Color.parseColor("#ffffff"));

        // Loaded from the app's own resources, while the attribute colors come from the barcode
        // library's R class.
        strokeBitmap = BitmapFactory.decodeResource(getResources(), com.torronix.securereader.R.mipmap.scan_stroke);
    }

    public float cornerSize;

    /**
     * 计算预览框大小
     */
    public final void computeFrame(int w, int h) {
        //计算比例
        int maxFrame = (int) (Math.min(w, h) * sizeRatio);

        //未设置宽高
        if (frameWidth <= 0 || frameWidth > w) frameWidth = maxFrame;
        // Unset or oversize sizes become maxFrame and then stay set. A later size change keeps
        // them unless they no longer fit the new view.
        if (frameHeight <= 0 || frameHeight > h) frameHeight = maxFrame;

        //文字宽为0
        if (textWidth <= 0) textWidth = w - getPaddingLeft() - getPaddingRight();

        //默认居中
        float left = (w - frameWidth) / 2 + offsetLeft - offsetRight;
        // The centering divides the int difference before the float offsets are added. For
        // example, w 1080, h 1920 and ratio 0.625 give maxFrame 675, left (1080 - 675) / 2 = 202
        // and top 622.
        float top = (h - frameHeight) / 2 + offsetTop - offsetBottom;

        //设定方位
        switch (alignment) {
            // Each side alignment overrides one coordinate only. LEFT and RIGHT keep the centered
            // top, and TOP and BOTTOM keep the centered left.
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

        // left and top are cut to int before the sizes are added, so the Rect is exactly
        // frameWidth by frameHeight, for example (202, 622, 877, 1297).
        mFramingRect = new Rect((int) left, (int) top, (int) left + frameWidth, (int) top + frameHeight);
    }


    /**
     * Scales strokeBitmap to the window plus bitmapSize on each axis and draws it bitmapOffset up
     * and left of the window. At 3x density a 675 px window gets a 735 px bitmap that reaches 30
     * px past each edge. A new scaled bitmap is made on every call.
     */
    public final void drawCornerBitmap(Canvas canvas, Rect frame, int width, int height) {
        Bitmap bitmap = Bitmap.createScaledBitmap(strokeBitmap, frame.right + bitmapSize - frame.left, frame.bottom + bitmapSize - frame.top, true);
        canvas.drawBitmap(bitmap, frame.left - bitmapOffset, frame.top - bitmapOffset, linePaint);
    }

    /**
     * 绘制提示
     */
    public final void drawLabel(Canvas canvas, Rect frame) {
        // 更新文字提示
        if (!TextUtils.isEmpty(labelText)) {
            // Runs only for a non-empty labelText. The paint is set up again here so field changes
            // appear at the next draw.
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);

            // Text wraps at textWidth pixels with a fixed 1.2 line multiplier. Changing the
            // lineSpacing field does not affect this layout.
            StaticLayout staticLayout = new StaticLayout(labelText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, true);

            // 定位文字位置
            if (labelPosition == LabelPosition.BOTTOM) {
                //下方
                canvas.translate(frame.left + frame.width() / 2, frame.bottom + labelSpacing);
            } else {
                //上方
                canvas.translate(frame.left + frame.width() / 2, frame.top - labelSpacing - staticLayout.getHeight());
            }

            // The translation above stays in effect after this draw, so the label goes last in
            // onDraw. Anything drawn after it in the same pass would be shifted to the label's
            // origin.
            staticLayout.draw(canvas);
        }
    }

    /**
     * Fills the canvas with the mask, erases the rounded window, then strokes the outline on the
     * same rounded rect. The outline must come after the erase or it would be erased too.
     */
    public final void drawBackground(Canvas canvas, Rect frame, int width, int height) {
        if (backgroundColor != 0) {
            linePaint.setColor(backgroundColor);
            canvas.drawRect(0, 0, width, height, linePaint);
            RectF roundRect = new RectF(frame.left, frame.top, frame.right, frame.bottom);
            canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, clearPaint);
            RectF borderRect = new RectF(frame.left, frame.top, frame.right, frame.bottom);
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
        }
    }

    /**
     * onDraw
     */
    @Override
    public void onDraw(Canvas canvas) {
        // mFramingRect is null until onSizeChanged has run computeFrame.
        Rect frame = mFramingRect;
        if (frame == null) {
            return;
        }
        // Zero marks these fields as unset. They take the window top and the window bottom minus
        // scanBarHeight, for example 622 and 1282 with a 15 px bar.
        if (scanPosition == 0 || scanBottom == 0) {
            scanPosition = frame.top;
            scanBottom = frame.bottom - scanBarHeight;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        drawBackground(canvas, mFramingRect, width, height);

        //绘制边角线
        drawCornerBitmap(canvas, frame, width, height);

        //绘制文本
        drawLabel(canvas, frame);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.computeFrame(w, h);
    }

}
