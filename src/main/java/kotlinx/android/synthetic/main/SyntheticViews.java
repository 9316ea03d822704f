// Stand-in for the lookups the Kotlin Android Extensions plugin generated; the accessors in the packages below use it.
package kotlinx.android.synthetic.main;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Finds a view of a fragment's layout by id, giving null once the fragment has no view, as the
 * plugin's accessors did.
 */
public final class SyntheticViews {

    private SyntheticViews() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}
