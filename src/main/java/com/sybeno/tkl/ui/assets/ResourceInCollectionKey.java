package com.sybeno.tkl.ui.assets;

/**
 * Where a resource lives: the collection file (a skin or a texture atlas) and its key inside it.
 */
public class ResourceInCollectionKey {
    private final String collectionPath;
    private final String resourceKey;

    public ResourceInCollectionKey(String collectionPath, String resourceKey) {
        this.collectionPath = collectionPath;
        this.resourceKey = resourceKey;
    }

    public String getCollectionPath() {
        return collectionPath;
    }

    public String getResourceKey() {
        return resourceKey;
    }
}
