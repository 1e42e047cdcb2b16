/*
 * Stand-in for the third-party MultiSlider library (io.apptik.widget), which no registry serves.
 * Written for this project from its callers (FilterActivity, the age range), with only the
 * members the app calls plus getThumb/Thumb.setValue for moving a thumb in code. A plain
 * two-thumb range slider: thumb 0 is the lower value, thumb 1 the upper, and thumb 0 <= thumb 1
 * always holds. A new slider has min 0, max 100, thumb 0 at min and thumb 1 at max; setMin and
 * setMax only clamp the thumbs into the new range. Every change of a thumb's value, by touch, by
 * Thumb.setValue or by clamping, is reported to the listener.
 */
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public static class SimpleChangeListener implements OnThumbValueChangeListener {
        @Override
        public void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value) {
        }
    }

    public static class Thumb {
        private final MultiSlider slider;
        private final int index;
        private int value;

        private Thumb(MultiSlider slider, int index, int value) {
            this.slider = slider;
            this.index = index;
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** Moves the thumb, clamped to [min, max] and to the other thumb; notifies the listener. */
        public void setValue(int value) {
            slider.moveThumb(index, value);
        }
    }

    private int min = 0;
    private int max = 100;
    private final Thumb[] thumbs = {new Thumb(this, 0, 0), new Thumb(this, 1, 100)};
    private OnThumbValueChangeListener listener;
    private int dragged = -1;

    private final float radius;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 10 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * density);
        rangePaint.setColor(Color.BLUE);
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(Color.BLUE);
        setClickable(true);
    }

    public void setMin(int min) {
        this.min = min;
        if (max < min) {
            max = min;
        }
        clampThumbs();
    }

    public void setMax(int max) {
        this.max = max;
        if (min > max) {
            min = max;
        }
        clampThumbs();
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        this.listener = listener;
    }

    public Thumb getThumb(int index) {
        return thumbs[index];
    }

    private void clampThumbs() {
        // Thumb 1 first: its new bounds do not depend on thumb 0 being in range, and thumb 0 is
        // then clamped below the already clamped thumb 1.
        moveThumb(1, thumbs[1].value);
        moveThumb(0, thumbs[0].value);
        invalidate();
    }

    private int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }

    /** Sets thumb index to value, clamped to [min, max] and to the other thumb; reports a change. */
    private void moveThumb(int index, int value) {
        int low = index == 0 ? min : clamp(thumbs[0].value, min, max);
        int high = index == 0 ? clamp(thumbs[1].value, min, max) : max;
        int v = clamp(value, low, high);
        Thumb thumb = thumbs[index];
        if (v != thumb.value) {
            thumb.value = v;
            invalidate();
            if (listener != null) {
                listener.onValueChanged(this, thumb, index, v);
            }
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + radius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - radius;
    }

    private float xOf(int value) {
        if (max == min) {
            return trackLeft();
        }
        return trackLeft() + (trackRight() - trackLeft()) * (value - min) / (float) (max - min);
    }

    private int valueAt(float x) {
        float span = trackRight() - trackLeft();
        if (span <= 0) {
            return min;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - trackLeft()) / span));
        return min + Math.round(fraction * (max - min));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float d0 = Math.abs(x - xOf(thumbs[0].value));
                float d1 = Math.abs(x - xOf(thumbs[1].value));
                dragged = d0 < d1 ? 0 : d1 < d0 ? 1 : (x < xOf(thumbs[0].value) ? 0 : 1);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(dragged, valueAt(x));
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    moveThumb(dragged, valueAt(x));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged >= 0) {
                    moveThumb(dragged, valueAt(x));
                    performClick();
                }
                dragged = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragged = -1;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x0 = xOf(thumbs[0].value);
        float x1 = xOf(thumbs[1].value);
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, trackPaint);
        canvas.drawLine(x0, cy, x1, cy, rangePaint);
        canvas.drawCircle(x0, cy, radius, thumbPaint);
        canvas.drawCircle(x1, cy, radius, thumbPaint);
    }
}
