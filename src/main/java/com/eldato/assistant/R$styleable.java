/*
 * Pairs int arrays of attribute ids with int index constants. For example,
 * FlowLayout[FlowLayout_debugDraw] is FlowLayout[3], which is 2130771971. The
 * FlowLayout_LayoutParams_ indices 0 to 2 fit the three-element FlowLayout_LayoutParams array.
 */
package com.eldato.assistant;

public final class R$styleable {
  /**
   * Unlike the int indices, the arrays are not constant variables. Readers therefore share these
   * array objects at run time instead of getting inlined copies.
   */
  public static final int[] CompoundButton = { 16843015 };
  public static final int CompoundButton_android_button = 0;
  public static final int[] FlowLayout = { 2130771968, 2130771969, 2130771970, 2130771971 };
  public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
  public static final int FlowLayout_LayoutParams_layout_newLine = 0;
  public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
  public static final int FlowLayout_debugDraw = 3;
  public static final int FlowLayout_horizontalSpacing = 0;
  public static final int[] FlowLayout_LayoutParams = { 2130771972, 2130771973, 2130771974 };
  public static final int FlowLayout_orientation = 2;
  public static final int FlowLayout_verticalSpacing = 1;
}
