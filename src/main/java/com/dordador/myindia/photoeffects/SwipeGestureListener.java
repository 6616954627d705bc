package com.dordador.myindia.photoeffects;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns horizontal flings on the full-screen viewer into paging between photos; fling speed is
 * ignored.
 */
class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FullDisplay fullDisplay;

    SwipeGestureListener(FullDisplay fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // A leftward move of more than 50 pixels shows the next photo, and a rightward one the
        // previous. Smaller moves do nothing but are still reported as handled.
        if (e1.getX() - e2.getX() > 50) {
            fullDisplay.showNext();
        } else if (e2.getX() - e1.getX() > 50) {
            fullDisplay.showPrevious();
        }
        return true;
    }
}
