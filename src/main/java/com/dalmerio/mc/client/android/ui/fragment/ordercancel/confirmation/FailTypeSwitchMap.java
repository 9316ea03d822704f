package com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation;

/**
 * Two independent ordinal tables over CancelProblem, each serving a different switch.
 */
public final class FailTypeSwitchMap {

    /**
     * The first table marks only FAIL_ORDER, as case 1.
     */
    public static final int[] $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$FailType = new int[CancelProblem.values().length];
    public static final int[] $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$FailType$;

    static
    {
        CancelProblem failOrder = CancelProblem.FAIL_ORDER;
        $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$FailType[failOrder.ordinal()] = 1;
        // The second table numbers its cases separately: FAIL_ITEM is 1, FAIL_ORDER is 2,
        // ATTACHMENT is 3. Any other CancelProblem reads 0.
        $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$FailType$ = new int[CancelProblem.values().length];
        $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$FailType$[CancelProblem.FAIL_ITEM.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$FailType$[failOrder.ordinal()] = 2;
        $SwitchMap$com$magenta$mc$client$android$ui$fragment$ordercancel$confirmation$FailType$[CancelProblem.ATTACHMENT.ordinal()] = 3;
    }

}
