/*
 * Holds a static table that turns DataType constants into small case numbers for switch
 * statements, filled once when the class is initialized.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.attribute;

import com.dalmerio.mc.client.android.http.model.DataType;

// Ordinal lookup table for switch statements over DataType.
public final class DataTypeSwitchMap {
  /**
   * BOOLEAN, MULTISTRING and DATETIME read 1, 2 and 3; every other ordinal keeps the array default
   * of 0 and matches no case.
   */
  public static final int[] $SwitchMap$com$magenta$mc$client$android$http$model$DataType = new int[DataType.values().length];

  static {
    $SwitchMap$com$magenta$mc$client$android$http$model$DataType[DataType.BOOLEAN.ordinal()] = 1;
    $SwitchMap$com$magenta$mc$client$android$http$model$DataType[DataType.MULTISTRING.ordinal()] = 2;
    $SwitchMap$com$magenta$mc$client$android$http$model$DataType[DataType.DATETIME.ordinal()] = 3;
  }
}
