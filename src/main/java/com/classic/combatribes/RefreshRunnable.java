/*
 * Runnable that calls MenuState.refreshMenu; JsBridge posts it to the main thread after parsing
 * detail rows.
 */
package com.classic.combatribes;

final class RefreshRunnable implements Runnable {

    @Override
    public final void run() {
        MenuState.refreshMenu();
    }

}
