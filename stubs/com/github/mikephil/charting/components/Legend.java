// Stands in for MPAndroidChart's Legend: a row (or column) of colour marks with their labels (sizes in dp).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendForm mForm = LegendForm.DEFAULT;
    private float mFormSize = 8f;
    private float mFormToTextSpace = 5f;
    private boolean mDrawInside;

    /**
     * Only TOP and BOTTOM exist in this stub; MPAndroidChart also has CENTER.
     */
    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    /** DEFAULT draws a square, CIRCLE a dot. */
    public enum LegendForm {
        /**
         * Only DEFAULT and CIRCLE exist in this stub; MPAndroidChart also has NONE, EMPTY, SQUARE
         * and LINE.
         */
        DEFAULT, CIRCLE
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormToTextSpace() {
        return mFormToTextSpace;
    }

    public void setFormToTextSpace(float space) {
        mFormToTextSpace = space;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    /** Inside, the legend is drawn over the chart instead of taking its own strip. */
    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }
}
