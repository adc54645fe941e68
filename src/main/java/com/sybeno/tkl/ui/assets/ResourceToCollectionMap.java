/*
 * Maps a resource file name to a key that names the collection file holding the resource and the
 * resource's key inside it, and caches each key it builds. getKeyFor looks in the cache first. On
 * a miss, the name must start with one of the configured prefixes and also match the regex from
 * CollectionSpecification. If both hold, createKey builds the key and stores it. Names that fail
 * either test return null and are not cached, so each later lookup of them runs the prefix search
 * and regex again. One Matcher is reused and reset on every lookup.
 */
package com.sybeno.tkl.ui.assets;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceToCollectionMap {

    /**
     * Keyed by the full resource file name. Only found keys are stored, never null results.
     */
    private Map cachedKeys = new HashMap();

    private String collectionFileExtension;
    private Matcher resourceFileNameMatcher;
    /**
     * Prefixes are tried in the order given to the constructor, and the first one that matches
     * wins.
     */
    private Collection collectionPathPrefixesIncludingSlash;

    public ResourceToCollectionMap(CollectionSpecification collectionSpecification,
                                   String... collectionPathPrefixesIncludingSlash) {
        this.collectionFileExtension = collectionSpecification.collectionFileExtension;
        // The pattern is compiled once against empty input. createKeyIfPartOfCollection resets the
        // matcher to each name.
        this.resourceFileNameMatcher = Pattern.compile(collectionSpecification.resourceFileNameRegex).matcher("");
        this.collectionPathPrefixesIncludingSlash = Arrays.asList(collectionPathPrefixesIncludingSlash);
    }

    private ResourceInCollectionKey createAndStoreKey(String resourceFileName, String collectionPathPrefix) {
        ResourceInCollectionKey key = createKey(resourceFileName, collectionPathPrefix);

        cachedKeys.put(resourceFileName, key);

        return key;
    }

    /**
     * Example: prefix "ui/buttons/" and resource "ui/buttons/ok.9.png" give the collection
     * "ui/buttons." followed by the extension, and the resource key "ok".
     */
    private ResourceInCollectionKey createKey(String resourceFileName, String collectionPathPrefix) {
        // Because the collection names are the same as the directory names, except having a file extension in stead
        // of a last slash, we can easily compute it
        String collectionFileName =
                collectionPathPrefix.substring(0, collectionPathPrefix.length() - 1) + "." + collectionFileExtension;

        int resourceKeyEndIndex = getResourceKeyEndIndex(resourceFileName);
        // The key is what lies between the prefix and any ".png" or ".9.png" ending. The prefix
        // must have matched, or the start index is meaningless.
        String resourceKey = resourceFileName.substring(collectionPathPrefix.length(), resourceKeyEndIndex);

        return new ResourceInCollectionKey(collectionFileName, resourceKey);
    }

    private ResourceInCollectionKey createKeyIfPartOfCollection(String resourceFileName) {
        String prefix = findMatchingPrefixIncludingSlash(resourceFileName);

        // The matcher is reset even when no prefix matched, although its result is then unused.
        resourceFileNameMatcher.reset(resourceFileName);

        // find() lets the regex match any part of the name, not the whole name.
        return prefix != null && resourceFileNameMatcher.find() ? createAndStoreKey(resourceFileName, prefix) : null;
    }

    private String findMatchingPrefixIncludingSlash(String resourceFileName) {
        Iterator iterator = collectionPathPrefixesIncludingSlash.iterator();

        String matchingPrefix = null;
        // Stops at the first prefix that matches, and returns null if none does.
        while (matchingPrefix == null && iterator.hasNext()) {
            String prefix = (String) iterator.next();

            if (resourceFileName.startsWith(prefix)) {
                matchingPrefix = prefix;
            }
        }
        return matchingPrefix;
    }

    private int getResourceKeyEndIndex(String resourceFileName) {
        int resourceKeyEndIndex;

        // ".9.png" is tested before ".png" because every ".9.png" name also ends in ".png".
        // "ok.9.png" has length 8, minus 6 gives 2, so the key is "ok" and not "ok.9".
        if (resourceFileName.endsWith(".9.png")) {
            resourceKeyEndIndex = resourceFileName.length() - 6;
        } else if (resourceFileName.endsWith(".png")) {
            resourceKeyEndIndex = resourceFileName.length() - 4;
        } else {
            resourceKeyEndIndex = resourceFileName.length();
        }
        return resourceKeyEndIndex;
    }

    public ResourceInCollectionKey getKeyFor(String resourceFileName) {
        ResourceInCollectionKey key = (ResourceInCollectionKey) cachedKeys.get(resourceFileName);
        // A cache hit skips the prefix and regex checks entirely.
        return key == null ? createKeyIfPartOfCollection(resourceFileName) : key;
    }
}
