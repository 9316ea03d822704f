package com.dalmerio.mc.client.android.ui.fragment.mapdetails;

import com.dalmerio.mc.client.android.common.maps.MapType;

public final class MapTypeSwitchMap {

    /**
     * Maps each MapType ordinal to a case number. Ordinals not set here stay 0 and match no case.
     */
    public static final int[] $SwitchMap$com$magenta$mc$client$android$common$maps$MapType = new int[MapType.values().length];

    static
    {
        $SwitchMap$com$magenta$mc$client$android$common$maps$MapType[MapType.OPEN_STREET_MAP.ordinal()] = 1;
        $SwitchMap$com$magenta$mc$client$android$common$maps$MapType[MapType.GOOGLE.ordinal()] = 2;
    }

}
