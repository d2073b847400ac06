/*
 * Click listener that calls MenuState.showMenu with the activity given at construction; the
 * clicked view is ignored.
 */
package com.classic.combatribes;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

final class MenuClickListener   implements View.OnClickListener{
    MenuClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }
    private AppCompatActivity activity;

    @Override
    public final void onClick(View v){
            MenuState.showMenu(this.activity);
    }

}
