/*
 * Click listener that forwards every click straight to AdController.onPanelClick with code 101 and
 * its two panels, with no reveal step first.
 */
package com.classic.combatribes;

import android.view.View;
import android.widget.LinearLayout;

 final class RevealClickListener  implements View.OnClickListener{
    RevealClickListener(LinearLayout panel1, LinearLayout panel2) {
        this.panel1 = panel1;
        this.panel2 = panel2;
    }

    private LinearLayout panel1;
    private LinearLayout panel2;

    @Override
    public final void onClick(View v) {
        AdController.onPanelClick(v, 101, panel1, panel2);
    }
}
