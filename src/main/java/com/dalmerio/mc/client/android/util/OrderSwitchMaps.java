/*
 * Holds int tables that turn enum constants into small case numbers. A switch reads
 * table[value.ordinal()] and branches on the number it gets. Each array is sized by
 * values().length, so every ordinal is a valid index. Constants with no entry keep the default 0,
 * which matches no case and falls to the default branch. The numbers are case positions, so
 * editing one changes which branch any switch reading that table takes.
 */
package com.dalmerio.mc.client.android.util;

import com.dalmerio.mc.client.android.http.model.OrderActionName;
import com.dalmerio.mc.client.android.http.model.OrderKind;
import com.dalmerio.mc.client.android.http.model.RoutePointType;
import com.dalmerio.mc.client.android.model.OrderUiStatus;

// Ordinal lookup tables used by switch statements over these enums.
public final class OrderSwitchMaps {
    /**
     * Maps the nine order actions to 1 through 9 in the order listed below. This array is created
     * in its declaration, which runs before the static block, while the other four are created
     * inside the block.
     */
    public static final int[] $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName = new int[OrderActionName.values().length];
    public static final int[] $SwitchMap$com$magenta$mc$client$android$http$model$RoutePointType;
    public static final int[] $SwitchMap$com$magenta$mc$client$android$http$model$OrderKind;
    /**
     * Despite its name, this table is indexed by OrderUiStatus ordinals and numbers ten statuses
     * from NEW at 1 to CANCELLED at 10.
     */
    public static final int[] $SwitchMap$com$magenta$mc$client$android$state$JobStatus;
    /**
     * A second table over OrderUiStatus for a switch that handles only three statuses: SUSPENDED
     * 1, CANCELLED 2 and COMPLETED 3. Every other status reads 0 here and so reaches that switch's
     * default branch.
     */
    public static final int[] $SwitchMap$com$magenta$mc$client$android$state$JobStatus$;

    static {
        // Example: for DONE the lookup returns 6, so a switch over this table takes its sixth
        // case; an action not listed would read 0.
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName[OrderActionName.COMMITTED.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName[OrderActionName.PICKUP_ON_MOVE_ACTION.ordinal()] = 2;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName[OrderActionName.DELIVERY_ON_MOVE_ACTION.ordinal()] = 3;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName[OrderActionName.PICKUP_ARRIVED_ACTION.ordinal()] = 4;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName[OrderActionName.DELIVERY_ARRIVED_ACTION.ordinal()] = 5;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName[OrderActionName.DONE.ordinal()] = 6;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName[OrderActionName.SUSPENDED.ordinal()] = 7;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName[OrderActionName.DECLINE.ordinal()] = 8;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderActionName[OrderActionName.FAILED.ordinal()] = 9;
        $SwitchMap$com$magenta$mc$client$android$http$model$RoutePointType = new int[RoutePointType.values().length];
        $SwitchMap$com$magenta$mc$client$android$http$model$RoutePointType[RoutePointType.DEPOT.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$http$model$RoutePointType[RoutePointType.BACK_TO_DEPOT.ordinal()] = 2;
        $SwitchMap$com$magenta$mc$client$android$http$model$RoutePointType[RoutePointType.UNKNOWN.ordinal()] = 3;
        $SwitchMap$com$magenta$mc$client$android$http$model$RoutePointType[RoutePointType.WORK_END.ordinal()] = 4;
        $SwitchMap$com$magenta$mc$client$android$http$model$RoutePointType[RoutePointType.STOP.ordinal()] = 5;
        $SwitchMap$com$magenta$mc$client$android$http$model$RoutePointType[RoutePointType.WORK.ordinal()] = 6;
        $SwitchMap$com$magenta$mc$client$android$http$model$RoutePointType[RoutePointType.SPECIFY_END.ordinal()] = 7;
        // Only COLLECTION (1) and DROP (2) are numbered; any other OrderKind reads 0 and falls to
        // the default branch.
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderKind = new int[OrderKind.values().length];
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderKind[OrderKind.COLLECTION.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$http$model$OrderKind[OrderKind.DROP.ordinal()] = 2;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus = new int[OrderUiStatus.values().length];
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[OrderUiStatus.NEW.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[OrderUiStatus.UPDATED.ordinal()] = 2;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[OrderUiStatus.DRIVING.ordinal()] = 3;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[OrderUiStatus.ARRIVED.ordinal()] = 4;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[OrderUiStatus.IN_PROGRESS.ordinal()] = 5;
        // SUSPENDED, COMPLETED and CANCELLED are held in locals because the JobStatus$ table below
        // indexes by the same three constants again.
        OrderUiStatus suspended = OrderUiStatus.SUSPENDED;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[suspended.ordinal()] = 6;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[OrderUiStatus.RECEIVED.ordinal()] = 7;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[OrderUiStatus.ACCEPTED.ordinal()] = 8;
        OrderUiStatus completed = OrderUiStatus.COMPLETED;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[completed.ordinal()] = 9;
        OrderUiStatus cancelled = OrderUiStatus.CANCELLED;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus[cancelled.ordinal()] = 10;
        // Same length as the first status table, but with different numbers: COMPLETED is 9 above
        // and 3 here, so the two tables cannot stand in for each other.
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$ = new int[OrderUiStatus.values().length];
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$[suspended.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$[cancelled.ordinal()] = 2;
        $SwitchMap$com$magenta$mc$client$android$state$JobStatus$[completed.ordinal()] = 3;
    }
}
