/*
 * Checks that gen_age_height_weight.generate returns exactly the asked number of males and
 * females. Each person must lie inside the month window and have whole years equal to months
 * divided by 12. Each must classify back into the single asked weight category under
 * get_weight_class, and have a height strictly between 130 and 220 cm.
 */
package com.briralin.commons.math.httk.population;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briralin.commons.math.httk.get.get_weight_class;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.WeightCategory;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class GenAgeHeightWeightTest {

    @Test
    public void generatesOnlyTheAskedWeightCategoryWithinTheAges () {
        // With 20 males and 10 females the list holds 30 people, 20 of them male; the 30 to 50
        // year window is paired with 360 to 611 months.
        List<Population> pop = gen_age_height_weight.generate(null, 20, 10, null,
                Arrays.asList(WeightCategory.NORMAL), 30.d, 50.d, 360.d, 611.d);

        assertEquals(30, pop.size());
        assertEquals(20, pop.stream().filter(p -> p.getGender() == Gender.MALE).count());
        for (Population p : pop) {
            assertTrue(p.getMonths() >= 360 && p.getMonths() <= 611);
            // Integer division, so for example 611 months gives 50 years and 359 would give 29.
            assertEquals(p.getMonths() / 12, p.getYears());
            // Height is in centimetres and is converted to metres, so 70 kg at 175 cm gives a BMI
            // of about 22.9.
            double bmi = p.getWeight() / Math.pow(p.getHeight() / 100, 2);
            assertEquals(WeightCategory.NORMAL, get_weight_class.getWeightCategory(p.getYears(), p.getMonths(),
                    bmi, p.getHeight(), p.getWeight(), p.getGender()));
            assertTrue(p.getHeight() > 130 && p.getHeight() < 220);
        }
    }
}
