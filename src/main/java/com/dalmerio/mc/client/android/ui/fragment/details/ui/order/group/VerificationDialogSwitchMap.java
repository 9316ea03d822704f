package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group;

import com.dalmerio.mc.client.android.dialog.AlertType;

// Ordinal lookup table for switch statements over AlertType.
public final class VerificationDialogSwitchMap {
  /**
   * Only VERIFICATION_DIALOG maps to case 1. Every other AlertType ordinal reads 0 and matches no
   * case.
   */
  public static final int[] $SwitchMap$com$magenta$mc$client$android$events$dialog$DialogType = new int[AlertType.values().length];

  static {
    $SwitchMap$com$magenta$mc$client$android$events$dialog$DialogType[AlertType.VERIFICATION_DIALOG.ordinal()] = 1;
  }
}
