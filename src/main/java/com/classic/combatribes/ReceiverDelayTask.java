package com.classic.combatribes;

/**
 * Delayed step of signal 9427: sends 9429 to AdController when it runs.
 */
final class ReceiverDelayTask implements Runnable {
    ReceiverDelayTask(SignalReceiver receiver){
        this.receiver = receiver;
    }

    private SignalReceiver receiver;

    @Override
    public final void run() {
        AdController.sendSignal(9429);
    }

}
