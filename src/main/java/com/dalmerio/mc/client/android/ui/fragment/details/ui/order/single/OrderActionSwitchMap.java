package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single;

import com.dalmerio.mc.client.android.dialog.AlertType;
import com.dalmerio.mc.client.android.http.model.OrderActionName;

// Ordinal lookup tables for switch statements over AlertType and OrderActionName.
public final class OrderActionSwitchMap {
  public static final int[] $SwitchMap$com$magenta$mc$client$android$events$dialog$DialogType = new int[AlertType.values().length];
  /**
   * Assigned in the static block rather than inline. The final field is set exactly once, during
   * class initialisation, before any read.
   */
  public static final int[] $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName;

  static {
    // Only VERIFICATION_DIALOG is case 1. Other AlertType ordinals read 0 and match no case.
    $SwitchMap$com$magenta$mc$client$android$events$dialog$DialogType[AlertType.VERIFICATION_DIALOG.ordinal()] = 1;
    $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName = new int[OrderActionName.values().length];
    // FAILED is case 1 and DECLINE is case 2. Other OrderActionName ordinals read 0, and
    // reordering the enum keeps this mapping.
    $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName[OrderActionName.FAILED.ordinal()] = 1;
    $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName[OrderActionName.DECLINE.ordinal()] = 2;
  }
}
