/*
 * Stand-in for material-dialogs 0.9 (the served core:0.9.6.0 is built on the support library,
 * which Maven cannot resolve here): which button was pressed.
 */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
