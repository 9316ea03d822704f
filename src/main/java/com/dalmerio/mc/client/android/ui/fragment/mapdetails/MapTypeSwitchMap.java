/*
 * Holds a table indexed by MapProvider ordinal for use by a switch. OPEN_STREET_MAP maps to 1 and
 * GOOGLE to 2, and any other constant stays 0.
 */
package com.dalmerio.mc.client.android.ui.fragment.mapdetails;

import com.dalmerio.mc.client.android.mapdetails.base.MapProvider;

public final class MapTypeSwitchMap {

    public static final int[] $SwitchMap$com$magenta$mc$client$android$common$maps$MapType = new int[MapProvider.values().length];

    static
    {
        $SwitchMap$com$magenta$mc$client$android$common$maps$MapType[MapProvider.OPEN_STREET_MAP.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$common$maps$MapType[MapProvider.GOOGLE.ordinal()] = 2;
    }

}
