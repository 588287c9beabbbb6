/*
 * Checks each of get_weight_class's three age bands at its cut-offs. Height and weight are passed
 * as 0 where the BMI branches ignore them, and BMI is passed as 0 in the infant branch.
 */
package com.briralin.commons.math.httk.get;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.WeightCategory;

import org.junit.jupiter.api.Test;

public class GetWeightClassTest {

    @Test
    public void infantsByWeightForLength () {
        // Male at 62.5 cm: P2.3 and P97.7 lie halfway between the 60 and 65 cm rows.
        assertEquals(WeightCategory.UNDERWEIGHT, get_weight_class.getWeightCategory(0, 5, 0, 62.5, 5.6, Gender.MALE));
        assertEquals(WeightCategory.NORMAL, get_weight_class.getWeightCategory(0, 5, 0, 62.5, 6.6, Gender.MALE));
        // Age 1 year still takes the infant branch, since the test is months < 24.
        assertEquals(WeightCategory.OBESE, get_weight_class.getWeightCategory(1, 23, 0, 62.5, 7.9, Gender.MALE));
        // Female rows differ: 5.6 kg at 62.5 cm is normal for a girl.
        assertEquals(WeightCategory.NORMAL, get_weight_class.getWeightCategory(0, 5, 0, 62.5, 5.6, Gender.FEMALE));
        // 44 cm and 111 cm lie outside the female lengths, so both give null.
        assertNull(get_weight_class.getWeightCategory(0, 0, 0, 44.0, 2.0, Gender.FEMALE));
        assertNull(get_weight_class.getWeightCategory(1, 20, 0, 111.0, 20.0, Gender.FEMALE));
    }

    @Test
    public void childrenByBmiForAge () {
        // Years 2 picks row 0, whose male P5 is 14.7.
        assertEquals(WeightCategory.UNDERWEIGHT, get_weight_class.getWeightCategory(2, 24, 14.6, 0, 0, Gender.MALE));
        // Years 10 picks row 8, with male P85 19.4 and P95 22.0, so 19.3 is normal and 19.5
        // overweight.
        assertEquals(WeightCategory.NORMAL, get_weight_class.getWeightCategory(10, 125, 19.3, 0, 0, Gender.MALE));
        assertEquals(WeightCategory.OVERWEIGHT, get_weight_class.getWeightCategory(10, 125, 19.5, 0, 0, Gender.MALE));
        // Female row 17 has P95 31.0, so 30.9 is overweight and 31.0 counts as obese, since every
        // check is a strict <.
        assertEquals(WeightCategory.OVERWEIGHT, get_weight_class.getWeightCategory(19, 239, 30.9, 0, 0, Gender.FEMALE));
        assertEquals(WeightCategory.OBESE, get_weight_class.getWeightCategory(19, 239, 31.0, 0, 0, Gender.FEMALE));
    }

    @Test
    public void adultsByBmi () {
        // The adult cut-offs are 18.5, 25 and 30, and a BMI equal to one of them goes to the
        // higher class.
        assertEquals(WeightCategory.UNDERWEIGHT, get_weight_class.getWeightCategory(20, 240, 18.4, 0, 0, Gender.MALE));
        assertEquals(WeightCategory.NORMAL, get_weight_class.getWeightCategory(20, 240, 18.5, 0, 0, Gender.MALE));
        assertEquals(WeightCategory.OVERWEIGHT, get_weight_class.getWeightCategory(50, 600, 25.0, 0, 0, Gender.FEMALE));
        assertEquals(WeightCategory.OBESE, get_weight_class.getWeightCategory(79, 959, 30.0, 0, 0, Gender.FEMALE));
    }
}
