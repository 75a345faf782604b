/*
 * Plain holder for three strings, each with a getter and setter and no logic. Every field starts
 * null and stays null until its setter is called.
 */
package com.eldato.data.entity;

/**
 * @ClassName: AddCureCardREG
 * @Description: 添加就诊卡时需要用到的验证规则
 */
public class AddCureCardREG {
    /**
     * This class only stores the text and never compiles or applies it, so code that reads it must
     * handle null when nothing was set.
     */
    private String jzk_number_regx;
    private String jzk_number_repeat;
    private String jzk_number_tip;

    public String getJzk_number_regx() {
        return jzk_number_regx;
    }

    public void setJzk_number_regx(String jzk_number_regx) {
        this.jzk_number_regx = jzk_number_regx;
    }

    public String getJzk_number_repeat() {
        return jzk_number_repeat;
    }

    public void setJzk_number_repeat(String jzk_number_repeat) {
        this.jzk_number_repeat = jzk_number_repeat;
    }

    public String getJzk_number_tip() {
        return jzk_number_tip;
    }

    public void setJzk_number_tip(String jzk_number_tip) {
        this.jzk_number_tip = jzk_number_tip;
    }
}
