/*
 * Holds IDs for seven attribute resources under type byte 0x01, with entries 0 through 6.
 */
package com.eldato.assistant;

public final class R$attr {
    public static final int debugDraw = 0x7f010003;
    public static final int horizontalSpacing = 0x7f010000;
    /**
     * The three layout_ attributes take entries 4 to 6, after the four plain ones.
     */
    public static final int layout_horizontalSpacing = 0x7f010005;
    public static final int layout_newLine = 0x7f010004;
    public static final int layout_verticalSpacing = 0x7f010006;
    public static final int orientation = 0x7f010002;
    public static final int verticalSpacing = 0x7f010001;
}
