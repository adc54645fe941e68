/*
 * Holds the fixed set of three free category names, "zoo", "food-and-drinks" and "body", and
 * exposes it through a public static getter.
 */
package com.sybeno.tkl.service.category;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class ConstantFreeCategoryRepositoryKt {
    static final Set FREE_CATEGORIES = SetsKt.setOf(new String[]{"zoo", "food-and-drinks", "body"});

    public static final Set getFREE_CATEGORIES() {
        return FREE_CATEGORIES;
    }
}
