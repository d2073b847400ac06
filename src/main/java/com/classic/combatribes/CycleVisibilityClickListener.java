/*
 * Reveals hidden views one click at a time. While container is hidden, each click makes the first
 * still-hidden label visible, in order label1 to label4, and once all four are visible the next
 * click shows container. After that, every click goes to AdController.onPanelClick with code 101
 * and the two panels. Example, starting with all views hidden: clicks 1 to 4 show the labels,
 * click 5 shows container, and click 6 is forwarded.
 */
package com.classic.combatribes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CycleVisibilityClickListener   implements View.OnClickListener{
    CycleVisibilityClickListener(LinearLayout container,
                                        TextView label1, TextView label2, TextView label3, TextView label4,
                                        LinearLayout panelA, LinearLayout panelB) {
        this.container = container;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.panelA = panelA;
        this.panelB = panelB;
    }

    private LinearLayout container;
    private  TextView label1 ;
    private  TextView label2 ;
    private  TextView label3 ;
    private  TextView label4 ;
    private  LinearLayout panelA ;
    private  LinearLayout panelB ;

    @Override
    public final void onClick(View v) {
        if (container.getVisibility() != View.VISIBLE) {
            if (this.label1.getVisibility() != View.VISIBLE) {
                this.label1.setVisibility(View.VISIBLE);
            } else if (this.label2.getVisibility() != View.VISIBLE) {
                this.label2.setVisibility(View.VISIBLE);
            } else if (this.label3.getVisibility() != View.VISIBLE) {
                this.label3.setVisibility(View.VISIBLE);
            } else if (this.label4.getVisibility() != View.VISIBLE) {
                this.label4.setVisibility(View.VISIBLE);
            } else {
                if (container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);
                }
            }
        } else {
            AdController.onPanelClick(v, 101, panelA, panelB);
        }
    }

}
