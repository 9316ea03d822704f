package com.dalmerio.mc.client.android.dialogs;

import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

/**
 * Screen with its own toolbar. MainActivity makes getToolbar() the action bar when the fragment
 * resumes; null means the screen has none.
 */
public abstract class ToolbarFragment extends ViewModelFragment {

    public abstract Toolbar getToolbar();

    @Override
    public void onResume() {
        super.onResume();
        setSoftInputAdjustPan();
    }

    /**
     * Lets the window pan for the keyboard on this screen; a subclass may choose another mode.
     */
    public void setSoftInputAdjustPan() {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }
}
