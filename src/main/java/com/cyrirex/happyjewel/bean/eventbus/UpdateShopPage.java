/*
 * Carries one public name string, which the constructor sets and which is mutable afterwards.
 */
package com.cyrirex.happyjewel.bean.eventbus;

public class UpdateShopPage {
    public String name;

    public UpdateShopPage(String name) {
        this.name = name;
    }
}
