/*
 * Holds fixed arrays of attribute resource ids: one with seven entries, one empty and one with a
 * single id.
 */
package com.telvovel.trioangle;

public final class R$styleable {
  public static final int[] primaryStyleableIds = {
      16842964,
      2130969789,
      2130969790,
      2130969791,
      2130969792,
      2130969793,
      2130969802
  };

  public static final int[] emptyStyleableIds = new int[]{};

  public static final int[] singleStyleableId = {
      2130969463
  };
}
