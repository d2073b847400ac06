/*
 * Runnable, posted with a delay by SignalReceiver, that calls AdController.sendSignal(9429).
 */
package com.classic.combatribes;

final class ReceiverDelayTask implements Runnable {
    @Override
    public final void run() {
        AdController.sendSignal(9429);
    }

}
