/*
 * An empty class with no fields and no methods beyond the implicit constructor.
 */
package com.soltenia.uhelp.bean;

public class OrderEdtData {

}
