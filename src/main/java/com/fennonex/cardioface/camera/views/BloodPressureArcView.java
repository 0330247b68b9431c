/*
 * Renders a ring gauge inside a layout: a pale 270-degree track, then a closed ring outline with
 * rounded ends, filled by a sweep gradient. Each onDraw derives the centre and radii from the view
 * width before buildRingPath converts startAngle and sweepAngle into that outline. startAnim gives
 * this view to an update listener on a 2.5 s animator that runs from 0 to the preset sweep.
 * getColorByValue picks the gradient colour whose arcOffset band holds a given value.
 */
package com.fennonex.cardioface.camera.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

public class BloodPressureArcView extends RelativeLayout {
    // 渐变起始角度
    private float startAngle = -90;

    private float cx; // 圆心 x
    private float cy; // 圆心 y

    private float thickness; // 画笔宽度
    private float innerRadius; // 内圆半径

    private Paint paint;



    float sweepAngle = 359;




    /**
     * The colours and positions pair up one to one, eleven of each, as SweepGradient requires; the
     * positions are fractions of a full turn starting at 3 o'clock.
     */
    private static final int[] gradientColors = {
            0xFF00FD2A, 0xFF0CFD2A, 0xFF2AFE25, 0xFF58FE1C,
            0xFFEFFE03, 0xFFFEF301, 0xFFFEA901, 0xFFFE7701,
            0xFFFE5101, 0xFFFE2701, 0xFFFE0701
    };

    private static final float[] gradientPositions = {
            0, 1/30f, 13/90f, 23/90f, 33/90f, 43/90f, 53/90f, 63/90f, 73/90f, 83/90f, 1f
    };


    /**
     * A value in [arcOffset[i], arcOffset[i+1]] selects gradientColors[i], so this array has one
     * entry per colour.
     */
    private static final int arcOffset[] = {0,12,45,50,55,60,65,70,75,80,100};


    public BloodPressureArcView(Context context) {
        super(context);
        init();
    }

    public BloodPressureArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public BloodPressureArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The ring thickness is 10 dp in pixels, which is 30 px on a density-3 screen.
        thickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());

        // Without this call a RelativeLayout would never run onDraw.
        setWillNotDraw(false);

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        cx = getWidth() / 2f;
        // The width is also used for the y centre, so the gauge assumes a square view.
        cy = getWidth() / 2f;
        // With a width of 200 px and a thickness of 20, cx is 100 and innerRadius is 80, and the
        // outer edge sits at the view border.
        innerRadius = cx - thickness;

        // 绘制灰色背景
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness);
        paint.setColor(Color.parseColor("#fbfaf8"));

        float offset = thickness / 2f;
        // Android angles run clockwise from 3 o'clock, so this track spans from the lower left
        // over the top to the lower right.
        canvas.drawArc(new RectF(offset, offset, getWidth() - offset, getHeight() - offset), 135, 270, false, paint);

        // 渐变圆环
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new SweepGradient(cx, cy, gradientColors, gradientPositions));
        canvas.drawPath(buildRingPath(), paint);
    }

    /**
     * 构建圆环Path
     *
     * <p>圆弧两端带圆头
     */
    private Path buildRingPath() {
        // 圆环结尾角度
        float endAngle = startAngle + sweepAngle;

        // 圆弧平均半径
        float radius = innerRadius + thickness / 2f;

        // 圆弧起始点坐标
        float oval1_centre_x = cx + radius * (float) Math.cos(Math.toRadians(startAngle));
        float oval1_centre_y = cy + radius * (float) Math.sin(Math.toRadians(startAngle));

        // 圆弧结尾点坐标
        float oval2_centre_x = cx + radius * (float) Math.cos(Math.toRadians(endAngle));
        float oval2_centre_y = cy + radius * (float) Math.sin(Math.toRadians(endAngle));

        float oval1_left = oval1_centre_x - thickness / 2f;
        float oval1_top = oval1_centre_y - thickness / 2f;
        float oval1_right = oval1_centre_x + thickness / 2f;
        float oval1_buttom = oval1_centre_y + thickness / 2f;
        RectF oval1 = new RectF(oval1_left, oval1_top, oval1_right, oval1_buttom);

        float oval2_left = oval2_centre_x - thickness / 2f;
        float oval2_top = oval2_centre_y - thickness / 2f;
        float oval2_right = oval2_centre_x + thickness / 2f;
        float oval2_buttom = oval2_centre_y + thickness / 2f;
        RectF oval2 = new RectF(oval2_left, oval2_top, oval2_right, oval2_buttom);

        Path path = new Path();
        // This point matches the inner start of the first cap only when startAngle is -90;
        // otherwise the next arcTo adds a connecting line.
        path.moveTo(cx, cy - innerRadius);
        path.arcTo(oval1, startAngle + 180, 180, false);// 裁剪掉下半部分
        path.arcTo(new RectF(0, 0, getWidth(), getHeight()), startAngle, sweepAngle, false);
        path.arcTo(oval2, endAngle, 180, false);// 裁剪掉下半部分
        // This reversed inner arc returns from the end cap to the start cap, and close seals the
        // outline for the FILL paint.
        path.arcTo(new RectF(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius), endAngle, -sweepAngle, false);
        path.close();
        return path;
    }

    public void setDegreeFrom(float degreeFrom) {
        this.startAngle = degreeFrom;
    }

    public void setDegreeTo(float degreeTo) {
        // The sweep is measured from whatever startAngle holds at this moment: a start of -90 and
        // an end of 90 give 180.
        sweepAngle = degreeTo - startAngle;
    }


    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
    public void startAnim() {

        if (Build.VERSION.SDK_INT >= 11) {

            // The animation runs from 0 to the sweep set beforehand, and only on API 11 or later;
            // older devices keep the static ring.
            ValueAnimator animator = ValueAnimator.ofFloat(0,  sweepAngle);
            animator.addUpdateListener(new BloodPressureSweepListener(this));
            animator.setDuration(2500);
            animator.start();
        }
    }

    public static int getColorByValue(int dectId) {

        int idx = 0;
        for (; idx < arcOffset.length - 1; ++idx)
        {
            // Both bounds are inclusive, so 45 resolves to index 1 and 46 to index 2. Out-of-range
            // values such as -5 or 150 end the loop at index 10.
            if (dectId >= arcOffset[idx] && dectId <= arcOffset[idx + 1]) break;
        }
        return gradientColors[idx];
    }

}
