// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart view. It keeps the data
// and settings the app gives it and draws them plainly in onDraw: grid background and border when
// asked, each data set as a straight or horizontally curved line with its fill, circles and values,
// and the labels of the enabled axes. Touch gestures and animations are not done; their settings
// are kept as plain fields.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Extends View, whereas MPAndroidChart's LineChart descends from ViewGroup through its chart base
 * classes, so this one has no child views and none of those base types.
 */
public class LineChart extends View {

    /**
     * This text is fixed here; MPAndroidChart's default no-data text is "No chart data available."
     * and the app can change it.
     */
    private static final String NO_DATA_TEXT = "No chart data";
    private static final int Y_LABEL_COUNT = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The legend and description can be configured, but onDraw never draws them, unlike
     * MPAndroidChart, which draws both.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LineData data;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private float visibleXRangeMaximum = 0f;
    private float minOffsetDp = 15f;
    private float[] viewPortOffsets;
    private boolean pinchZoom = false;
    private boolean doubleTapToZoom = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        this.data = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    /** At most this many x units are shown, from the smallest x on. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Fixed offsets (px) of the drawing area from the view's edges, instead of computed ones. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        this.viewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** Smallest offset (dp) of the computed drawing area from the view's edges. */
    public void setMinOffset(float minOffset) {
        this.minOffsetDp = minOffset;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /** No animation: the chart is drawn complete at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** No animation: the chart is drawn complete at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(10f * density);

        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }

        float xMin = data.getXMin();
        float xMax = data.getXMax();
        // The window stays fixed at the smallest x. In MPAndroidChart this range caps the zoom,
        // and the user can scroll on to later x values.
        if (visibleXRangeMaximum > 0 && xMax - xMin > visibleXRangeMaximum) {
            xMax = xMin + visibleXRangeMaximum;
        }
        if (xMax <= xMin) xMax = xMin + 1;
        float yMin = axisLeft.getAxisMinimum(data.getYMin());
        float yMax = axisLeft.getAxisMaximum(data.getYMax());
        if (yMax <= yMin) yMax = yMin + 1;

        RectF content = contentRect(density, yMin, yMax);
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        drawAxesAndGrid(canvas, content, density, xMin, xMax, yMin, yMax);

        canvas.save();
        canvas.clipRect(content);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i), content, density, xMin, xMax, yMin, yMax);
        }
        canvas.restore();

        drawLabels(canvas, content, density, xMin, xMax, yMin, yMax);

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
    }

    private RectF contentRect(float density, float yMin, float yMax) {
        if (viewPortOffsets != null) {
            return new RectF(viewPortOffsets[0], viewPortOffsets[1],
                    getWidth() - viewPortOffsets[2], getHeight() - viewPortOffsets[3]);
        }
        float min = minOffsetDp * density;
        float labelWidth = Math.max(paint.measureText(axisLeft.getFormattedLabel(yMin)),
                paint.measureText(axisLeft.getFormattedLabel(yMax))) + 4 * density;
        float labelHeight = paint.getTextSize() + 4 * density;
        return new RectF(
                min + (axisLeft.isEnabled() ? labelWidth : 0),
                min,
                getWidth() - min - (axisRight.isEnabled() ? labelWidth : 0),
                getHeight() - min - (xAxis.isEnabled() ? labelHeight : 0));
    }

    private void drawAxesAndGrid(Canvas canvas, RectF content, float density,
                                 float xMin, float xMax, float yMin, float yMax) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        // Grid and axis lines are always gray and one dp wide here, ignoring any colours or widths
        // set on the axes, which MPAndroidChart honours.
        paint.setColor(Color.GRAY);
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            // There are always five horizontal lines spread evenly from yMin to yMax. The axis
            // label count is ignored, and so are the rounded steps MPAndroidChart computes.
            for (int i = 0; i < Y_LABEL_COUNT; i++) {
                float y = content.bottom - content.height() * i / (Y_LABEL_COUNT - 1);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        // Vertical grid lines go through each entry of the first data set, where MPAndroidChart
        // places them at its computed x label positions.
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled() && data.getDataSetCount() > 0) {
            ILineDataSet set = data.getDataSetByIndex(0);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                if (x < xMin || x > xMax) continue;
                float px = content.left + content.width() * (x - xMin) / (xMax - xMin);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
            float y = content.bottom - content.height() * (0 - yMin) / (yMax - yMin);
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, RectF content, float density,
                             float xMin, float xMax, float yMin, float yMax) {
        int count = set.getEntryCount();
        if (count == 0) return;
        float[] px = new float[count];
        float[] py = new float[count];
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            px[i] = content.left + content.width() * (e.getX() - xMin) / (xMax - xMin);
            py[i] = content.bottom - content.height() * (e.getY() - yMin) / (yMax - yMin);
            if (i == 0) {
                line.moveTo(px[i], py[i]);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (px[i - 1] + px[i]) / 2f;
                line.cubicTo(midX, py[i - 1], midX, py[i], px[i], py[i]);
            } else {
                line.lineTo(px[i], py[i]);
            }
        }

        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px[count - 1], content.bottom);
            fill.lineTo(px[0], content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                // The fill uses the line colour at alpha 85, ignoring the data set's own fill
                // colour and fill alpha, which MPAndroidChart uses.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(line, paint);
        paint.setPathEffect(null);

        float radius = set.getCircleRadius() * density;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            if (radius > 0) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px[i], py[i], radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px[i], py[i], radius / 2f, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(set.getValueTextSize() * density);
                paint.setTypeface(set.getValueTypeface());
                canvas.drawText(number(set.getEntryForIndex(i).getY()),
                        px[i], py[i] - radius - 2 * density, paint);
                paint.setTypeface(null);
                paint.setTextSize(10f * density);
            }
        }
    }

    /** X labels sit under the entries of the first data set; Y labels evenly up the left axis. */
    private void drawLabels(Canvas canvas, RectF content, float density,
                            float xMin, float xMax, float yMin, float yMax) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10f * density);
        if (xAxis.isEnabled() && data.getDataSetCount() > 0) {
            ILineDataSet set = data.getDataSetByIndex(0);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                if (x < xMin || x > xMax) continue;
                float px = content.left + content.width() * (x - xMin) / (xMax - xMin);
                canvas.drawText(xAxis.getFormattedLabel(x), px, content.bottom + paint.getTextSize() + 2 * density, paint);
            }
        }
        // Only the left axis gets labels. In MPAndroidChart an enabled right axis shows its labels
        // too, while here it only reserves their width in contentRect and draws its axis line.
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < Y_LABEL_COUNT; i++) {
                float value = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
                float y = content.bottom - content.height() * i / (Y_LABEL_COUNT - 1);
                canvas.drawText(axisLeft.getFormattedLabel(value), content.left - 2 * density,
                        y + paint.getTextSize() / 3f, paint);
            }
        }
    }

    /**
     * Values become whole numbers or one decimal here, not text from the data set's value
     * formatter as in MPAndroidChart.
     */
    private static String number(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
