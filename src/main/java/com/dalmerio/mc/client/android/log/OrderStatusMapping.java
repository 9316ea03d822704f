/*
 * Maps OrderStatus ordinals to the case numbers 1 through 6 for switch statements over
 * OrderStatus, covering SUSPENDED, CLOSED, the two ARRIVED statuses and the two ON_MOVE statuses.
 * The array has one slot per constant and is filled once at class load, and any status not listed
 * stays 0.
 */
package com.dalmerio.mc.client.android.log;

import com.dalmerio.mc.client.android.http.model.OrderStatus;

public final class OrderStatusMapping {
    public static final int[] $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus = new int[OrderStatus.values().length];

    static {
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.SUSPENDED.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.CLOSED.ordinal()] = 2;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.DELIVERY_ARRIVED.ordinal()] = 3;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.PICKUP_ARRIVED.ordinal()] = 4;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.PICKUP_ON_MOVE.ordinal()] = 5;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.DELIVERY_ON_MOVE.ordinal()] = 6;
    }
}
