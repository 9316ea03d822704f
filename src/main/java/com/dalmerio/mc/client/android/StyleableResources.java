/*
 * Exposes one public constant array of four fixed int values for shared lookup.
 */
package com.dalmerio.mc.client.android;

public final class StyleableResources {
    public static final int[] ATTRIBUTE_IDS = {2130968643, 2130969307, 2130969308, 2130969309};
}
