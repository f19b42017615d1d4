/*
 * Wraps the list of bar entries in the single field barDatas.
 */
package com.cyrirex.happyjewel.bean.happy;

import java.util.List;

public class PersonBar {
    public List<PersonBarItem> barDatas;
}
