/*
 * Stand-in for the Snake swipe-back library's Snake (com.youngfeng.snake), which no registry here
 * serves. Drag-to-close is not drawn: init does nothing.
 */
package com.youngfeng.snake;

import android.app.Application;

public class Snake {

    public static void init(Application application) {
    }
}
