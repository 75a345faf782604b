/*
 * Maps each animation resource name to the integer ID that animation-loading calls take, so code
 * refers to a constant rather than a name string. Every ID carries the 0x7f package byte and the
 * 0x04 type byte, and the low 16 bits index the entry, running from 0 to 0x17 in name order
 * without gaps.
 */
package com.eldato.assistant;

public final class R$anim {
    public static final int i_slide_in_left = 0x7f040000;
    public static final int i_slide_in_right = 0x7f040001;
    public static final int i_slide_out_left = 0x7f040002;
    public static final int i_slide_out_right = 0x7f040003;
    public static final int layout_slide_right = 0x7f040004;
    public static final int slide_right = 0x7f040005;
    public static final int translate_in_bottom = 0x7f040006;
    public static final int translate_in_top = 0x7f040007;
    public static final int translate_out_bottom = 0x7f040008;
    public static final int translate_out_top = 0x7f040009;
    public static final int umspay_alpha = 0x7f04000a;
    public static final int umspay_alpha_translate = 0x7f04000b;
    public static final int umspay_alpha_translate_station1 = 0x7f04000c;
    public static final int umspay_alpha_translate_station2 = 0x7f04000d;
    public static final int umspay_alpha_translatetwo = 0x7f04000e;
    public static final int umspay_alphatwo = 0x7f04000f;
    public static final int umspay_push_left_in = 0x7f040010;
    public static final int umspay_push_left_out = 0x7f040011;
    public static final int umspay_push_up_in = 0x7f040012;
    public static final int umspay_push_up_out = 0x7f040013;
    public static final int umspay_slide_down_out = 0x7f040014;
    public static final int umspay_slide_down_out1 = 0x7f040015;
    public static final int umspay_slide_up_in = 0x7f040016;
    /**
     * The last entry, 0x7f040017, has index 0x17, which is 23, so 24 animation IDs are defined.
     */
    public static final int umspay_slide_up_in1 = 0x7f040017;
}
