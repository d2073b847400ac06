/*
 * Runnable that fires the layout's click listener through performClick, so a click can be posted
 * to a Handler.
 */
package com.classic.combatribes;

import android.widget.LinearLayout;

final class LayoutClickRunnable implements Runnable {
    LayoutClickRunnable(LinearLayout layout) {
        this.layout = layout;
    }

    private LinearLayout layout;

    @Override
    public final void run() {
        this.layout.performClick();
    }
}
