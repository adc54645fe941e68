/*
 * Looks up categories, either the full list or one by name.
 */
package com.sybeno.tkl.service.api;

import com.sybeno.tkl.service.api.domain.Category;

import java.util.List;

public interface CategoryFinder
{
    List<Category> findAll();

    Category findByName( String name );
}
