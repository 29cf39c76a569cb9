package com.galvodor.ui.view.tabstrip;

/**
 * Margins in pixels of a tab's content, or of its dot, inside the tab's cell.
 */
public class TabMargins {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Values go to setMargins as given, in pixels; callers convert from dp beforehand.
     */
    public TabMargins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
