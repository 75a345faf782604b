/*
 * Five int constants on a final class, 2131034112 through 2131034116, one per name in listed
 * order.
 */
package com.eldato.assistant;

public final class R$raw {
  public static final int config_develop_117 = 2131034112;
  public static final int config_develop_local = 2131034113;
  public static final int config_laboratory = 2131034114;
  public static final int config_produce_220 = 2131034115;
  public static final int config_test_59 = 2131034116;
}
