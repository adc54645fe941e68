/*
 * Picks how many columns a card grid should have by comparing angles instead of raw ratios. Each
 * candidate Ratio from IntegerRatios becomes atan(first/second), the screen becomes
 * atan(width/height), and the candidate with the smallest difference supplies the column count.
 * For example, at 1600x900 the target is atan(1.778) ≈ 1.058; 4:3 gives 0.927 and 6:2 gives 1.249,
 * so 4 columns win.
 */
package com.sybeno.tkl.ui.memory;

import java.util.Set;

public class NumberOfColumns {

    private int numberOfColumns;

    public NumberOfColumns(int numberOfCards, int screenWidth, int screenHeight) {
        if (numberOfCards < 2) {
            throw new IllegalArgumentException("Number of cards must be greater than or equal to 2.");
        }
        if (numberOfCards % 2 != 0) {
            throw new IllegalArgumentException("Number of cards must be even.");
        }
        if (screenWidth < 1) {
            throw new IllegalArgumentException("Width must be greater than or equal to 1.");
        }
        if (screenHeight < 1) {
            throw new IllegalArgumentException("Height must be greater than or equal to 1.");
        }
        // Input checks run first, so an odd card count or a zero dimension throws before any ratio
        // is computed.
        calculateNumberOfColumns(numberOfCards, toAngle(screenWidth, screenHeight));
    }

    private void calculateNumberOfColumns(int numberOfCards, double targetAngle) {
        double smallestAbsoluteAngleDifference = Double.MAX_VALUE;
        for (Ratio ratio : determineRatios(numberOfCards)) {
            double absoluteDifference = getAbsoluteDifferenceWithTargetAngle(ratio, targetAngle);
            // Strict comparison keeps the first candidate seen on a tie, which depends on the
            // set's iteration order; an empty set leaves the count at 0.
            if (absoluteDifference < smallestAbsoluteAngleDifference) {
                this.numberOfColumns = ratio.first;
                smallestAbsoluteAngleDifference = absoluteDifference;
            }
        }
    }

    private Set<Ratio> determineRatios(int numberOfCards) {
        return new IntegerRatios(numberOfCards).get();
    }

    private double getAbsoluteDifference(double a, double b) {
        return Math.abs(a - b);
    }

    private double getAbsoluteDifferenceWithTargetAngle(Ratio ratio, double targetAngle) {
        return getAbsoluteDifference(toAngle(ratio.toFloat()), targetAngle);
    }

    private double toAngle(double tangens) {
        return Math.atan(tangens);
    }

    private double toAngle(int width, int height) {
        return toAngle(width / (double) height);
    }

    public int get() {
        return numberOfColumns;
    }

}
