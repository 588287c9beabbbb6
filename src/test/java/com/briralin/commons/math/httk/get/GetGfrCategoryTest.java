/*
 * Checks the edges of get_gfr_category: under 24 months everything is NORMAL, and 60 and 15
 * themselves fall in the higher category because both tests use >=.
 */
package com.briralin.commons.math.httk.get;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.GFRCategory;

import org.junit.jupiter.api.Test;

public class GetGfrCategoryTest {

    @Test
    public void categoriesStartAtTwoYears () {
        // 23 months stays NORMAL even at a failing GFR of 10.
        assertEquals(GFRCategory.NORMAL, get_gfr_category.get(1, 23, 10.d));
        assertEquals(GFRCategory.NORMAL, get_gfr_category.get(2, 24, 60.d));
        assertEquals(GFRCategory.KIDNEY_DISEASE, get_gfr_category.get(2, 24, 59.9));
        assertEquals(GFRCategory.KIDNEY_DISEASE, get_gfr_category.get(40, 480, 15.d));
        assertEquals(GFRCategory.KIDNEY_FAILURE, get_gfr_category.get(40, 480, 14.9));
    }
}
