/*
 * Holds two static lookup tables that turn enum ordinals into small case numbers for switch
 * statements, one indexed by MapProvider and one by AlertType. Both arrays are sized from
 * values().length, so every constant has a slot. Constants that are not listed keep the default 0,
 * which matches no numbered case. The static initializer fills both tables once, when the class is
 * first loaded.
 */
package com.dalmerio.mc.client.android.dispatch.viewmodel.navigation;

import com.dalmerio.mc.client.android.dialog.AlertType;
import com.dalmerio.mc.client.android.mapdetails.base.MapProvider;

public final class NavigationMapping {
    /**
     * Indexed by MapProvider.ordinal() rather than by fixed positions, so the table follows any
     * reordering of MapProvider. OPEN_STREET_MAP reads 1, GOOGLE reads 2 and every other constant
     * reads 0.
     */
    public static final int[] $SwitchMap$com$magenta$mc$client$android$dispatch$map$MapType = new int[MapProvider.values().length];
    public static final int[] $SwitchMap$com$magenta$mc$client$android$dispatch$dialog$DialogType;

    static {
        $SwitchMap$com$magenta$mc$client$android$dispatch$map$MapType[MapProvider.OPEN_STREET_MAP.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$dispatch$map$MapType[MapProvider.GOOGLE.ordinal()] = 2;
        // Allocated here after the MapType table is filled, sized from AlertType.values() so
        // every ordinal has a slot; unlisted dialog types stay 0.
        $SwitchMap$com$magenta$mc$client$android$dispatch$dialog$DialogType = new int[AlertType.values().length];
        $SwitchMap$com$magenta$mc$client$android$dispatch$dialog$DialogType[AlertType.NEW_RUN.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$dispatch$dialog$DialogType[AlertType.ROUTE_DELETED.ordinal()] = 2;
        $SwitchMap$com$magenta$mc$client$android$dispatch$dialog$DialogType[AlertType.ORDER_DELETED.ordinal()] = 3;
        $SwitchMap$com$magenta$mc$client$android$dispatch$dialog$DialogType[AlertType.GROUP_ORDERS_DELETED.ordinal()] = 4;
        $SwitchMap$com$magenta$mc$client$android$dispatch$dialog$DialogType[AlertType.VERIFICATION_DIALOG.ordinal()] = 5;
        $SwitchMap$com$magenta$mc$client$android$dispatch$dialog$DialogType[AlertType.SUSPEND_JOB_ERROR.ordinal()] = 6;
        $SwitchMap$com$magenta$mc$client$android$dispatch$dialog$DialogType[AlertType.JOB_IN_PROGRESS_ERROR.ordinal()] = 7;
        $SwitchMap$com$magenta$mc$client$android$dispatch$dialog$DialogType[AlertType.SIGNATURE_ERROR.ordinal()] = 8;
        $SwitchMap$com$magenta$mc$client$android$dispatch$dialog$DialogType[AlertType.SCHEDULE_CHANGED.ordinal()] = 9;
    }
}
