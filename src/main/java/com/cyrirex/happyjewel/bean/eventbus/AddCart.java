/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.cyrirex.happyjewel.bean.eventbus;

public class AddCart {
}
