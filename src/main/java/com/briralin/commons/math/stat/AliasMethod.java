package com.briralin.commons.math.stat;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Random;

/**
 * Vose's alias method: draws an index with probability proportional to its weight. The weights
 * need not sum to 1, they are normalised by their sum, and a zero weight is never drawn.
 */
public class AliasMethod {
    private final Random random = new Random();
    private final double[] probability;
    private final int[] alias;

    public AliasMethod (List<Double> weights) {
        int n = weights.size();
        probability = new double[n];
        alias = new int[n];

        double sum = 0;
        for (Double weight: weights) sum += weight;

        // Scaled so that the mean weight is 1, then each column below 1 is topped up from one
        // above 1.
        double[] scaled = new double[n];
        Deque<Integer> small = new ArrayDeque<Integer>();
        Deque<Integer> large = new ArrayDeque<Integer>();
        for (int i = 0; i < n; i++) {
            scaled[i] = weights.get(i) * n / sum;
            if (scaled[i] < 1) small.push(i);
            else large.push(i);
        }
        while (!small.isEmpty() && !large.isEmpty()) {
            int less = small.pop();
            int more = large.pop();
            probability[less] = scaled[less];
            alias[less] = more;
            scaled[more] = scaled[more] + scaled[less] - 1;
            if (scaled[more] < 1) small.push(more);
            else large.push(more);
        }
        // What is left is 1 up to rounding.
        while (!large.isEmpty()) probability[large.pop()] = 1;
        while (!small.isEmpty()) probability[small.pop()] = 1;
    }

    /* returns an index of the weights list */
    public int next () {
        int column = random.nextInt(probability.length);
        return random.nextDouble() < probability[column] ? column : alias[column];
    }
}
