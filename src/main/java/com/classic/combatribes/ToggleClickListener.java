package com.classic.combatribes;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * A click calls MenuState.setMenuShown with true; the long-click listener passes false instead.
 */
final class ToggleClickListener  implements View.OnClickListener{
    ToggleClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    private AppCompatActivity activity;

    @Override
    public final void onClick(View v) {
        MenuState.setMenuShown(this.activity, true);

    }

}
