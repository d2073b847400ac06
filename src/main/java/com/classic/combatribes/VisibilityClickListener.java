/*
 * The first click on a hidden panel1 only makes it visible; once panel1 is visible, each click
 * goes to AdController.onPanelClick with code 101, panel2 and panel3. Example: with panel1 hidden,
 * click 1 shows it and click 2 is forwarded.
 */
package com.classic.combatribes;

import android.view.View;
import android.widget.LinearLayout;

final class VisibilityClickListener  implements View.OnClickListener{
    VisibilityClickListener(LinearLayout panel1, LinearLayout panel2, LinearLayout panel3) {
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
    }

    private LinearLayout panel1;
    private LinearLayout panel2;
    private LinearLayout panel3;


    @Override
    public final void onClick(View v){
        if ( panel1.getVisibility() != View.VISIBLE) {
            panel1.setVisibility(View.VISIBLE);
        } else {
            AdController.onPanelClick(v, 101, panel2, panel3);
        }
    }
}
