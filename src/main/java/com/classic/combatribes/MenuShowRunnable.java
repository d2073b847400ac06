/*
 * Runnable that shows the menu for MenuState.menuActivity when it is set, does nothing while it is
 * null, and logs any exception instead of throwing.
 */
package com.classic.combatribes;

 final class MenuShowRunnable implements Runnable {
    @Override
    public final void run() {

        try {
            if (MenuState.menuActivity != null) {
                MenuState.showMenu(MenuState.menuActivity);
            }
        } catch (Exception e) {
            AppGlobals.NSLog("error_showmenu:" + e.getLocalizedMessage());
        }
    }

}
