/*
 * Long-click listener that calls MenuState.setMenuShown with false for its stored activity, and
 * returns true so the long press is consumed and no ordinary click follows.
 */
package com.classic.combatribes;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

final class MenuLongClickListener  implements View.OnLongClickListener{
    MenuLongClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    private AppCompatActivity activity;

    @Override
    public final boolean onLongClick(View v) {
        MenuState.setMenuShown(this.activity, false);

        return true;
    }

}
