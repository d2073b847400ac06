/*
 * Click listener that reads the clicked view's tag as an int and calls showInterOnMachine or
 * showRewardOnMachine when it equals ResourceIds.interAdType or rewardAdType; any other tag does
 * nothing.
 */
package com.classic.combatribes;

import AdmobTEMP.PublicInterface;

import android.view.View;

 final class TagClickListener implements View.OnClickListener{
    @Override
    public final void onClick(View v) {
        final int current = AppGlobals.objToInt(v.getTag());

        if (current == ResourceIds.interAdType) {
            PublicInterface.showInterOnMachine();
        } else if (current == ResourceIds.rewardAdType) {
            PublicInterface.showRewardOnMachine();
        }
    }

}
