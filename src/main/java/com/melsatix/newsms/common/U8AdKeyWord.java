/*
 * Builds a new set of fixed ad keywords on every call. Each caller gets its own mutable HashSet,
 * so changing one set never affects later calls.
 */
package com.melsatix.newsms.common;

import java.util.HashSet;
import java.util.Set;

public class U8AdKeyWord {
    public static Set<String> keyword() {
        Set<String> s = new HashSet<String>();
        s.add("gas");
        s.add("car");
        // Entries keep their mixed case, so a case-sensitive lookup of "insurance" will not match
        // "Insurance".
        s.add("Insurance");
        s.add("traffic");
        s.add("mileage");
        s.add("fuel");
        s.add("Maintenance");
        s.add("guide");
        s.add("sale");
        s.add("loans");
        s.add("credit");
        s.add("auto");
        s.add("tv");
        s.add("machine");
        s.add("liquid crystal");
        return s;
    }
}
