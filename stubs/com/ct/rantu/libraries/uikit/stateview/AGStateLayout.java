/*
 * Stand-in for the app's UI kit (outside this module): a layout that starts loading, with its
 * content hidden; state 0 shows the content, any other state hides it.
 */
package com.ct.rantu.libraries.uikit.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AGStateLayout extends FrameLayout {
    private int viewState = 1;

    public AGStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(state == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setVisibility(viewState == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
