/*
 * Uniform random numbers with both ends included, drawn from ThreadLocalRandom.
 */
package com.tools.util.common;

import java.util.concurrent.ThreadLocalRandom;

/** Random numbers in inclusive ranges. */
public final class RandomUtils {
    private RandomUtils() {
    }

    public static int getRandom(int min, int max) {
        // nextInt excludes its upper bound, so passing max + 1 lets (1, 3) yield 1, 2 or 3.
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    public static long getRandomLong(long min, long max) {
        return ThreadLocalRandom.current().nextLong(min, max + 1);
    }
}
