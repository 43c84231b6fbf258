/*
 * Holds owned SKUs in a list that starts empty. The getter returns that same list, not a copy.
 */
package com.soldalor.masjid.haram.billing;

import java.util.ArrayList;
import java.util.List;

/** The items that the user owns, by SKU. */
public class Inventory
{

    /** The SKUs of the owned items. */
    private final List<String> ownedSkus = new ArrayList<String>();


    public List<String> getAllOwnedSkus()
    {
        return ownedSkus;
    }

}
