/*
 * Carries no data, so an instance signals only by its type.
 */
package com.soltenia.uhelp.event;

public class SetMainEvent {
}
