/*
 * Click listener that passes every click to MenuState.onMenuButtonClick, along with the activity
 * it was given at construction.
 */
package com.classic.combatribes;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
    ActivityClickListener(AppCompatActivity activity){
        this.activity = activity;
    }
    private AppCompatActivity activity;

    @Override
    public final void onClick(View v) {
        MenuState.onMenuButtonClick(this.activity);
    }

}
