/*
 * Maps each style name to a fixed, inlined int on a final class of public static final fields with
 * no methods. The values span 2131427328 to 2131427357 across thirty fields, and the listing
 * follows the names rather than the values.
 */
package com.eldato.assistant;

public final class R$style {
  public static final int AlertDialog = 2131427349;
  /**
   * AppBaseTheme holds the lowest value, 2131427328, and AppTheme the next, 2131427329.
   * AlertDialog is listed above both but holds 2131427349.
   */
  public static final int AppBaseTheme = 2131427328;
  public static final int AppTheme = 2131427329;
  public static final int btn_blue_small = 2131427336;
  public static final int btn_gray_medium = 2131427334;
  public static final int btn_green_medium = 2131427331;
  public static final int btn_green_small = 2131427332;
  public static final int btn_main = 2131427338;
  public static final int btn_red_small = 2131427335;
  public static final int btn_transparent_medium = 2131427337;
  public static final int btn_yellow_medium = 2131427333;
  public static final int dialog_activity = 2131427346;
  public static final int dialog_alert = 2131427347;
  public static final int dialog_alert_listview = 2131427348;
  public static final int dialog_loading = 2131427330;
  public static final int et_default = 2131427344;
  public static final int et_small_no_padding = 2131427345;
  public static final int tv_default = 2131427341;
  public static final int tv_large = 2131427343;
  public static final int tv_medium = 2131427342;
  public static final int tv_mini = 2131427339;
  public static final int tv_small = 2131427340;
  public static final int umspay_AnimationActivity = 2131427356;
  public static final int umspay_AppTheme = 2131427350;
  public static final int umspay_Myanimation = 2131427355;
  public static final int umspay_activity_mydialog = 2131427352;
  public static final int umspay_activity_mydialog22 = 2131427353;
  public static final int umspay_mydialog = 2131427351;
  public static final int umspay_mystyle = 2131427357;
  public static final int umspay_upomp_bypay_MyDialog = 2131427354;
}
