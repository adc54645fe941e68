/*
 * Draws a random selection of distinct positions from a collection during construction, and get
 * returns the result. The constructor rejects a null collection, a negative count, or a count
 * above the collection size. Each pick removes the chosen element from the working copy, so no
 * position is chosen twice, although equal elements in the input can both appear.
 */
package com.sybeno.tkl.service.memory_game.itemshuffler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public final class ItemShuffler<T> {
    /**
     * get hands out this same list rather than a copy, so a caller that changes it changes the
     * shuffler's result.
     */
    private final ArrayList<T> result = new ArrayList<>();

    public final List<T> get() {
        return this.result;
    }

    public ItemShuffler(Collection<? extends T> items, int numberOfItemsToSelect) {
        super();
        if (items == null) {
            throw new IllegalArgumentException("Items cannot be 'null'.");
        } else if (numberOfItemsToSelect < 0) {
            throw new IllegalArgumentException("Number of items to select must be greater than or equal to zero.");
        } else if (numberOfItemsToSelect > items.size()) {
            throw new IllegalArgumentException("Number of items to select (" + numberOfItemsToSelect + ") must be less than or equal to number of items supplied. (" + items.size() + ')');
        } else {
            Random rand = new Random();
            // Work on a copy so the supplied collection is left unchanged.
            List<T> theItems = new ArrayList<>(items);

            // For [a, b, c] with 2 to select: nextInt(3) might give 1 and remove b, then
            // nextInt(2) might give 0 and remove a, giving [b, a]. A count of 0 yields an empty
            // list. A count equal to the size yields a full random permutation.
            for (int i = 0; i < numberOfItemsToSelect; i++) {
                int itemPosition = rand.nextInt(theItems.size());
                T selectedItem = theItems.remove(itemPosition);
                this.result.add(selectedItem);
            }
        }
    }
}
