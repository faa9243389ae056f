/*
 * Keeps a GradientDrawable's stroke, corner radius and fill color in fields and pushes each change
 * straight to the drawable. This lets stroke width and stroke color be set one at a time, even
 * though the drawable takes them together.
 */
package app.teacher.code.view.morphingbutton;

import android.graphics.drawable.GradientDrawable;

public class GradientStyle {
    private GradientDrawable drawable;

    private int strokeWidth;
    private int strokeColor;

    private float cornerRadius;

    private int color;

    public GradientStyle(GradientDrawable drawable) {
        this.drawable = drawable;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        // setStroke needs both values, so the stored color is passed again. Until setStrokeColor
        // runs, that color is 0.
        drawable.setStroke(strokeWidth, getStrokeColor());
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        drawable.setStroke(getStrokeWidth(), strokeColor);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        drawable.setCornerRadius(cornerRadius);
    }

    public void setColor(int color) {
        this.color = color;
        drawable.setColor(color);
    }

    public GradientDrawable getDrawable() {
        return drawable;
    }
}
