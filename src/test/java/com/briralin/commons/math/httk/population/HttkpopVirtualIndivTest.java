package com.briralin.commons.math.httk.population;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.briralin.commons.math.httk.ckd_epi_eq;
import com.briralin.commons.math.httk.estimate.estimate_gfr_ped;
import com.briralin.commons.math.httk.get.get_gfr_category;
import com.briralin.commons.math.httk.get.get_weight_class;
import com.briralin.commons.math.httk.hematocrit_infants;
import com.briralin.commons.math.httk.model.McNally.Tissue;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.population.httkpop_generate.Method;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.GFRCategory;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.WeightCategory;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class HttkpopVirtualIndivTest {

    @Test
    public void virtualAdultsMeetTheAskedCategories () {
        List<Population> pop = httkpop_generate.generate(Method.VIRTUAL, null, 10, 10, null,
                Arrays.asList(WeightCategory.OBESE), Arrays.asList(GFRCategory.NORMAL), 30.d, 60.d, null, null);

        assertEquals(20, pop.size());
        for (Population p : pop) {
            double bmiAdj = p.getWeightAdj() / Math.pow(p.getHeight() / 100, 2);
            assertEquals(WeightCategory.OBESE, get_weight_class.getWeightCategory(p.getYears(), p.getMonths(),
                    bmiAdj, p.getHeight(), p.getWeight(), p.getGender()));
            assertEquals(GFRCategory.NORMAL, get_gfr_category.get(p.getYears(), p.getMonths(), p.getGfrest()));
            assertEquals(ckd_epi_eq.calc(p.getSerumCreat(), p.getGender(), p.getRace(), p.getYears()), p.getGfrest(), 1e-9);
            assertNotNull(p.getTissues().get(Tissue.LIVER).getMass());
            assertNotNull(p.getHematocrit());
        }
    }

    @Test
    public void infantsGetThePediatricGfrAndInfantHematocrit () {
        List<Population> pop = httkpop_generate.generate(Method.VIRTUAL, 10, null, null, null, null, null,
                0.d, 0.d, null, null);

        for (Population p : pop) {
            assertEquals(estimate_gfr_ped.estimate(p.getBsaAdj() / 10000), p.getGfrest(), 1e-9);
            assertEquals(hematocrit_infants.estimate(p.getMonths()), p.getHematocrit(), 1e-9);
        }
    }
}
