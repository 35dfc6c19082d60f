/*
 * Bundles a kind byte, two further bytes and a growable list of Byte items into one mutable record
 * with package access.
 */
package com.midevel.allcardgames;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder. The bytes start at 0 and items starts as an empty raw list.
 */
public class CardGroup {
    byte kind;
    byte first = 0;
    byte second = 0;
    List<Byte> items = new ArrayList<>();
}
