package com.sybeno.tkl.ui.assets;

/**
 * Describes one kind of resource collection: the extension of its files (for example "atlas") and
 * the regex a resource file name must match to be part of one.
 */
public class CollectionSpecification {
    public final String collectionFileExtension;
    public final String resourceFileNameRegex;

    public CollectionSpecification(String collectionFileExtension, String resourceFileNameRegex) {
        this.collectionFileExtension = collectionFileExtension;
        this.resourceFileNameRegex = resourceFileNameRegex;
    }
}
