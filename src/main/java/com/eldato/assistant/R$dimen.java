/*
 * Maps dimension resource names to the integer IDs that dimension lookups take; the sizes
 * themselves live in the resources, not in this class. All 54 IDs share the 0x7f package byte and
 * the 0x08 type byte, and their entries fill 0x00 through 0x35 without gaps.
 */
package com.eldato.assistant;

/**
 * The constants are inlined wherever they are read, so a renumbering here reaches other classes
 * only after they are rebuilt.
 */
public final class R$dimen {
    /**
     * Names state an intended size, but the part after 0x7f08 is only an entry index:
     * barcode_height is 0x35, which is 53, and says nothing about the height itself.
     */
    public static final int barcode_height = 0x7f080035;
    public static final int barcode_width = 0x7f080034;
    public static final int bottom_tab_font_size = 0x7f080004;
    public static final int bottom_tab_padding_drawable = 0x7f080006;
    public static final int bottom_tab_padding_up = 0x7f080005;
    public static final int button_height = 0x7f080003;
    public static final int list_height = 0x7f080032;
    public static final int margin_eighty = 0x7f080022;
    public static final int margin_ninety = 0x7f080023;
    public static final int margin_one_hundred_seven = 0x7f080024;
    public static final int margin_one_twenty = 0x7f080025;
    public static final int margin_seventy = 0x7f080021;
    public static final int margin_sixty = 0x7f080020;
    public static final int margin_ten = 0x7f08001d;
    public static final int margin_thirty = 0x7f08001f;
    public static final int margin_twenty = 0x7f08001e;
    public static final int padding_eight = 0x7f080010;
    public static final int padding_eighteen = 0x7f080016;
    public static final int padding_fifty = 0x7f08001c;
    public static final int padding_five = 0x7f08000d;
    public static final int padding_forty = 0x7f08001b;
    public static final int padding_four = 0x7f08000c;
    public static final int padding_fourteen = 0x7f080014;
    public static final int padding_large = 0x7f080002;
    public static final int padding_medium = 0x7f080001;
    public static final int padding_nine = 0x7f080011;
    public static final int padding_one = 0x7f080009;
    public static final int padding_seven = 0x7f08000f;
    public static final int padding_six = 0x7f08000e;
    public static final int padding_sixteen = 0x7f080015;
    /**
     * Entries 0 to 2 go to padding_small, padding_medium and padding_large, ahead of the numbered
     * paddings that begin with padding_zero at entry 8.
     */
    public static final int padding_small = 0x7f080000;
    public static final int padding_ten = 0x7f080012;
    public static final int padding_thirty = 0x7f080019;
    public static final int padding_thirty_six = 0x7f08001a;
    public static final int padding_three = 0x7f08000b;
    public static final int padding_twelve = 0x7f080013;
    public static final int padding_twenty = 0x7f080017;
    public static final int padding_twenty_six = 0x7f080018;
    public static final int padding_two = 0x7f08000a;
    public static final int padding_zero = 0x7f080008;
    public static final int records_row_height = 0x7f080033;
    public static final int textsize_eight = 0x7f080031;
    public static final int textsize_eighteen = 0x7f08002a;
    public static final int textsize_fifteen = 0x7f08002d;
    public static final int textsize_fourteen = 0x7f08002e;
    public static final int textsize_seventeen = 0x7f08002b;
    public static final int textsize_sixteen = 0x7f08002c;
    public static final int textsize_ten = 0x7f080030;
    /**
     * Entry order does not follow size: textsize_thirty is 0x26, textsize_twenty_five 0x27 and
     * textsize_eight 0x31, so a larger index never means a larger or smaller text size.
     */
    public static final int textsize_thirty = 0x7f080026;
    public static final int textsize_twelve = 0x7f08002f;
    public static final int textsize_twenty = 0x7f080028;
    public static final int textsize_twenty_five = 0x7f080027;
    public static final int textsize_twenty_two = 0x7f080029;
    public static final int toolbar_height = 0x7f080007;
}
