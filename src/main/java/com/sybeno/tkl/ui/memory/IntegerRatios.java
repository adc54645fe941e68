package com.sybeno.tkl.ui.memory;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds one Ratio per divisor of the item count, paired with its cofactor. For example, 6 gives
 * 1x6, 2x3, 3x2 and 6x1.
 */
public class IntegerRatios {
    private Set ratios = new HashSet();

    public IntegerRatios(int numberOfItems) {
        // Counts below 1 are rejected, so the set is never empty. A count of 1 gives the single
        // ratio 1x1.
        if (numberOfItems < 1) {
            throw new IllegalArgumentException("Number of items must be greater than or equal to 1.");
        } else {
            int firstNumberOfItem = 0;
            while (firstNumberOfItem < numberOfItems) {
                // Increase the factor (thus: the first possible factor is 1).
                firstNumberOfItem++;

                addRatioForIfNoRemainder(numberOfItems, firstNumberOfItem);
            }
        }
    }

    private void addRatioFor(int numberOfItems, int firstNumberOfItem) {
        Ratio ratio = createRatio(numberOfItems, firstNumberOfItem);
        ratios.add(ratio);
    }

    private void addRatioForIfNoRemainder(int numberOfItems, int firstNumberOfItem) {
        // If the number of items divided by the first number of item has no remainder, both are factors.
        if (hasNoRemainder(numberOfItems, firstNumberOfItem)) {
            addRatioFor(numberOfItems, firstNumberOfItem);
        }
    }

    private Ratio createRatio(int numberOfItems, int firstNumberOfItem) {
        // The second number of item.
        int secondNumberOfItem = numberOfItems / firstNumberOfItem;
        return new Ratio(firstNumberOfItem, secondNumberOfItem);
    }

    private boolean hasNoRemainder(int numberOfItems, int firstNumberOfItem) {
        int remainder = numberOfItems % firstNumberOfItem;
        return remainder == 0;
    }

    public Set get() {
        return ratios;
    }
}
