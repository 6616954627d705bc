/*
 * Background thread that runs the activity's applyEffect and then sends empty message 0 to
 * mHandler, whether applyEffect returns or throws an Exception.
 */
package com.dordador.myindia.photoeffects;

class ProcessingThread extends Thread {

    final EffectActivity activity;

    ProcessingThread(EffectActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            activity.applyEffect();
        } catch (Exception ignored) {
        }
        activity.mHandler.sendEmptyMessage(0);
    }

}
