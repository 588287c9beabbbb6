/*
 * Checks that AliasMethod draws indices in proportion to weights that are not normalised.
 */
package com.briralin.commons.math.stat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class AliasMethodTest {

    @Test
    public void drawsInProportionToWeightsThatDoNotSumToOne () {
        AliasMethod alias = new AliasMethod(Arrays.asList(0.d, 10.d, 30.d));
        int[] counts = new int[3];
        for (int i = 0; i < 40000; i++) counts[alias.next()]++;

        // A weight of zero must never be drawn, while 10 and 30 give shares of about 0.25 and 0.75
        // of the 40000 draws.
        assertEquals(0, counts[0]);
        assertEquals(0.25, counts[1] / 40000.d, 0.02);
        assertEquals(0.75, counts[2] / 40000.d, 0.02);
    }
}
