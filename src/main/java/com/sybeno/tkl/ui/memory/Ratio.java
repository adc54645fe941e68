/*
 * Positive integer pair, such as columns:rows; NumberOfColumns reads first as the column count.
 * Equality and hashing use both fields, so sets hold each pair once.
 */
package com.sybeno.tkl.ui.memory;

public class Ratio {

    public int first;
    public int second;

    public Ratio(int first, int second) {
        if (first < 1) {
            throw new IllegalArgumentException("First number must be greater than or equal to 1.");
        }
        if (second < 1) {
            throw new IllegalArgumentException("Second number must be greater than or equal to 1.");
        }
        this.first = first;
        this.second = second;
    }

    private boolean equals(Ratio other) {
        return first == other.first && second == other.second;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Ratio ? equals((Ratio)obj) : false;
    }

    @Override
    public int hashCode() {
        // For 4:3 this gives (481+4)*37+3 = 17948.
        return ((481 + first) * 37) + second;
    }

    /**
     * Float division, so 4:3 gives 1.333 instead of the integer 1.
     */
    public float toFloat() {
        return first / (float) second;
    }

    @Override
    public String toString() {
        return first + ":" + second;
    }

}
