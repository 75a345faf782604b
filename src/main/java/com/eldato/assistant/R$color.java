/*
 * Maps color resource names to the integer IDs that color lookups take; each color value lives in
 * the resources, not in this class. All 58 IDs share the 0x7f package byte and the 0x07 type byte,
 * and their entry indexes fill 0x00 through 0x39 with no gap or repeat.
 */
package com.eldato.assistant;

/**
 * Being compile-time constants, these values are copied into any class that reads them, so a
 * changed number takes effect there only after that class is rebuilt.
 */
public final class R$color {
    /**
     * Fields are sorted by name but entries are not: TextColorBlack is 0x24, TextColorWhite 0x25
     * and TextColorGray 0x26, so neither order predicts the other.
     */
    public static final int TextColorBlack = 0x7f070024;
    public static final int TextColorGray = 0x7f070026;
    public static final int TextColorWhite = 0x7f070025;
    public static final int ToastBgColor = 0x7f070027;
    public static final int bgColor = 0x7f07002c;
    public static final int black = 0x7f070021;
    public static final int blue = 0x7f07000f;
    public static final int blue_focused = 0x7f070010;
    public static final int btnColor = 0x7f070028;
    public static final int dialog_tiltle_blue = 0x7f070032;
    public static final int downLoadBackFocus = 0x7f070030;
    public static final int downLoadBackNomal = 0x7f07002f;
    public static final int downLoadBackPressed = 0x7f070031;
    public static final int downLoadTextNomal = 0x7f07002d;
    public static final int downLoadTextPressed = 0x7f07002e;
    public static final int gray = 0x7f07001c;
    public static final int gray_btn = 0x7f07001d;
    public static final int gray_btn_fouce = 0x7f07001e;
    public static final int gray_dark = 0x7f07001a;
    public static final int gray_deep = 0x7f070019;
    public static final int gray_edit_stroke = 0x7f07001f;
    public static final int gray_hint = 0x7f07001b;
    public static final int gray_line = 0x7f070018;
    public static final int gray_popwindow_fouce = 0x7f070020;
    public static final int green_bg = 0x7f07000c;
    public static final int green_btn = 0x7f070008;
    public static final int green_btn_press = 0x7f07000a;
    public static final int green_dark = 0x7f070006;
    public static final int green_high = 0x7f07000b;
    public static final int green_light = 0x7f070007;
    public static final int green_main = 0x7f070005;
    public static final int green_txt = 0x7f070009;
    public static final int orange = 0x7f070022;
    public static final int orange_dark = 0x7f070023;
    public static final int pink = 0x7f070011;
    public static final int red = 0x7f07000d;
    public static final int red_deep = 0x7f07000e;
    public static final int secondbtntextColor = 0x7f07002a;
    /**
     * The five selector_ names take the final entries, 0x35 through 0x39, after every plain color
     * name.
     */
    public static final int selector_chioce_recharge_money = 0x7f070035;
    public static final int selector_gray_to_black = 0x7f070036;
    public static final int selector_inspection_old = 0x7f070037;
    public static final int selector_notification = 0x7f070038;
    public static final int selector_txt_gray_to_white = 0x7f070039;
    public static final int textColorforCheckBox = 0x7f07002b;
    public static final int textColorforItemTitle = 0x7f070029;
    /**
     * Entry 0 still gives a nonzero ID, 0x7f070000, because the package and type bytes sit above
     * the index.
     */
    public static final int transparent = 0x7f070000;
    public static final int transparent_half = 0x7f070001;
    public static final int transparent_half_white = 0x7f070002;
    public static final int umspay_text_color = 0x7f070034;
    public static final int umspay_transparent = 0x7f070033;
    /**
     * white and white_light take entries 3 and 4, between the transparent group at 0 to 2 and
     * green_main at 5.
     */
    public static final int white = 0x7f070003;
    public static final int white_light = 0x7f070004;
    public static final int yellow = 0x7f070012;
    public static final int yellow_chioce_money = 0x7f070014;
    public static final int yellow_dark = 0x7f070013;
    public static final int yellow_high = 0x7f070016;
    public static final int yellow_title = 0x7f070017;
    public static final int yellow_txt = 0x7f070015;
}
