/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.soltenia.uhelp.bean;

public class KeyWordsData {

}
