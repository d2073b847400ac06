/*
 * Main screen. It fills the AppUtil and MenuState statics that the menu and ad code read, wires
 * the menu button's click and long-click listeners, and passes resume and pause on to MyApp2022.
 */
package com.classic.combatribes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import extra2022.MyApp.MyApp2022;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // currentActivity and baseDir are set before AppUtil.initAssets runs.
        AppUtil.currentActivity = this;
        AppUtil.baseDir = getFilesDir().getAbsolutePath();
        AppUtil.initAssets();
        MenuState.menuActivity = this;

        View menuButton = findViewById(R.id.menuButton);
        menuButton.setOnClickListener(new ToggleClickListener(this));
        menuButton.setOnLongClickListener(new MenuLongClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp2022.myAppDidBecomeActive(this);
    }

    @Override
    protected void onPause() {
        // MyApp2022 is told before super.onPause, the reverse of the order used in onResume.
        MyApp2022.myAppDidEnterBackground(this);
        super.onPause();
    }
}
