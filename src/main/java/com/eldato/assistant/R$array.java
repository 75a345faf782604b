/*
 * Holds array resource IDs under type byte 0x0a, where relationships takes entry 0 and mapchioce
 * entry 1.
 */
package com.eldato.assistant;

public final class R$array {
    public static final int mapchioce = 0x7f0a0001;
    public static final int relationships = 0x7f0a0000;
}
