/*
 * Wraps the ranking rows as a list in its total field.
 */
package com.cyrirex.happyjewel.bean.happy;

import java.util.List;

public class InviteListResult {
    public List<InviteListItem> total;
}
