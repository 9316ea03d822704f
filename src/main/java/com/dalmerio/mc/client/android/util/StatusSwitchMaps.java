/*
 * Holds int lookup tables for switches over OrderUiStatus and OrderStatus. Each array is indexed
 * by a constant's ordinal and holds the case number that constant selects; unlisted constants keep
 * 0 and take the default branch. The field names match those in OrderSwitchMaps, but the numbers
 * differ: COMPLETED is 1 here and 9 there. Each table therefore belongs only to the switch it was
 * built for.
 */
package com.dalmerio.mc.client.android.util;

import com.dalmerio.mc.client.android.http.model.OrderStatus;
import com.dalmerio.mc.client.android.model.OrderUiStatus;

// Ordinal lookup tables used by switch statements over these enums.
public final class StatusSwitchMaps {
    /**
     * Numbers seven statuses, with COMPLETED, CANCELLED and SUSPENDED first. NEW, RECEIVED and
     * ACCEPTED get no entry here, so they read 0.
     */
    public static final int[] $SwitchMap$com$magenta$mc$client$android$state$JobStatus = new int[OrderUiStatus.values().length];
    /**
     * This second status table also gives RECEIVED a case (5) and orders the remaining statuses
     * differently from the first table.
     */
    public static final int[] $SwitchMap$com$magenta$mc$client$android$state$JobStatus$;
    /**
     * Numbers twenty-two OrderStatus constants from NEW at 1 to CLOSED at 22, following the order
     * of the assignments below.
     */
    public static final int[] $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus;

    static {
        // Locals keep the constants that both status tables index, so the second table can reuse
        // them without looking them up again.
        OrderUiStatus completed = OrderUiStatus.COMPLETED;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[completed.ordinal()] = 1;
        OrderUiStatus cancelled = OrderUiStatus.CANCELLED;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[cancelled.ordinal()] = 2;
        OrderUiStatus suspended = OrderUiStatus.SUSPENDED;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[suspended.ordinal()] = 3;
        OrderUiStatus updated = OrderUiStatus.UPDATED;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[updated.ordinal()] = 4;
        OrderUiStatus driving = OrderUiStatus.DRIVING;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[driving.ordinal()] = 5;
        OrderUiStatus inProgress = OrderUiStatus.IN_PROGRESS;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[inProgress.ordinal()] = 6;
        OrderUiStatus arrived = OrderUiStatus.ARRIVED;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[arrived.ordinal()] = 7;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$ = new int[OrderUiStatus.values().length];
        // Example: DRIVING reads 5 in the first table but 6 here, and IN_PROGRESS reads 6 there
        // but 8 here. The same status therefore selects different case positions in the two
        // switches.
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$[completed.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$[cancelled.ordinal()] = 2;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$[suspended.ordinal()] = 3;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$[updated.ordinal()] = 4;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$[OrderUiStatus.RECEIVED.ordinal()] = 5;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$[driving.ordinal()] = 6;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$[arrived.ordinal()] = 7;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$[inProgress.ordinal()] = 8;
        // Created after both status tables; its length follows OrderStatus.values().length, so
        // each constant assigned below has a valid slot.
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus = new int[OrderStatus.values().length];
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.NEW.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.ALLOCATED.ordinal()] = 2;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.COMMITTING.ordinal()] = 3;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.DETAILS_SENDING.ordinal()] = 4;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.DETAILS_SENT.ordinal()] = 5;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.RECEIVED.ordinal()] = 6;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.READ.ordinal()] = 7;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.COMMITTED.ordinal()] = 8;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.PICKUP_ON_MOVE.ordinal()] = 9;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.DELIVERY_ON_MOVE.ordinal()] = 10;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.PICKUP_ARRIVED.ordinal()] = 11;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.DELIVERY_ARRIVED.ordinal()] = 12;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.PICKUP_STARTED.ordinal()] = 13;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.DELIVERY_STARTED.ordinal()] = 14;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.PICKUP_FINISHED.ordinal()] = 15;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.PICKUP_DEPARTED.ordinal()] = 16;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.DELIVERY_FINISHED.ordinal()] = 17;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.DELIVERY_DEPARTED.ordinal()] = 18;
        // FAKE has its own case (19), so a switch over this table can treat it apart from real
        // statuses.
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.FAKE.ordinal()] = 19;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.FAILED.ordinal()] = 20;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.SUSPENDED.ordinal()] = 21;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderStatus[OrderStatus.CLOSED.ordinal()] = 22;
    }
}
