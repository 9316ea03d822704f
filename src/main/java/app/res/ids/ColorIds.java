/*
 * Declares two compile-time int constants; callers inline them, so changing one means recompiling
 * users.
 */
package app.res.ids;

public final class ColorIds {

    public static final int COLOR_2 = 2131361794;

    public static final int COLOR_16 = 2131361808;
}
