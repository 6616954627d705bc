package com.dordador.myindia.photoeffects;

/**
 * Declares no members; final, so it cannot be subclassed.
 */
public final class AppUtils {
}
