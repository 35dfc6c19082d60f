package com.midevel.allcardgames;

/**
 * Holder of four counters: step starts at 1 and the others at 0.
 */
class DropCardCounters {
    int count = 0;
    int total = 0;
    int offset = 0;
    int step = 1;
}
