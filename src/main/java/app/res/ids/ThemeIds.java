/*
 * Declares one compile-time int constant; callers inline it, so changes require recompiling users.
 */
package app.res.ids;

public final class ThemeIds {

    public static final int THEME_0 = 2131755008;
}
