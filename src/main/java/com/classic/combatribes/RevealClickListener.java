package com.classic.combatribes;

import android.view.View;
import android.widget.LinearLayout;

 /**
  * Every click goes straight to onPanelClick, with no reveal step first.
  */
 final class RevealClickListener  implements View.OnClickListener{
    RevealClickListener(LinearLayout inner1, LinearLayout inner2) {
        this.panel1 = inner1;
        this.panel2 = inner2;
    }

    private LinearLayout panel1;
    private LinearLayout panel2;

    @Override
    public final void onClick(View v) {
        AdController.onPanelClick(v, 101, panel1, panel2);
    }
}
