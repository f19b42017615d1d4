/*
 * Empty class with no members; its type is the only information an instance holds.
 */
package com.cyrirex.happyjewel.bean.eventbus;

public class LoginSuccess {
}
