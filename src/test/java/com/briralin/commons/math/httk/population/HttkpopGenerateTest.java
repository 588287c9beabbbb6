/*
 * Exercises httkpop_generate.generate for both methods. Direct resampling honours the year window
 * and keeps each stored GFR equal to ckd_epi_eq on the person's own creatinine, gender, race and
 * age. Conflicting or incomplete size and age arguments raise IllegalArgumentException with fixed
 * messages. httkpop_bio.calc returns one parameter map per person, index for index, and each map
 * agrees with the person's adjusted weight, hematocrit, liver mass and gut sub-volumes.
 */
package com.briralin.commons.math.httk.population;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briralin.commons.math.httk.ckd_epi_eq;
import com.briralin.commons.math.httk.model.McNally.Tissue;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.population.httkpop_generate.Method;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class HttkpopGenerateTest {

    @Test
    public void directResamplingKeepsAgesAndTheSurveyCreatinine () {
        // 10 males and 10 females aged 20 to 40 years; the other nulls leave the category and
        // month filters unset.
        List<Population> pop = httkpop_generate.generate(Method.DIRECT, null, 10, 10, null, null, null,
                20.d, 40.d, null, null);

        assertEquals(20, pop.size());
        for (Population p : pop) {
            assertTrue(p.getYears() >= 20 && p.getYears() <= 40);
            // The 1e-9 tolerance only absorbs rounding, so the stored GFR must come from this
            // formula with these same inputs.
            assertEquals(ckd_epi_eq.calc(p.getSerumCreat(), p.getGender(), p.getRace(), p.getYears()), p.getGfrest(), 1e-9);
        }
    }

    @Test
    public void checksItsInput () {
        IllegalArgumentException months = assertThrows(IllegalArgumentException.class,
                () -> httkpop_generate.generate(Method.DIRECT, 5, null, null, null, null, null, 20.d, 30.d, 200.d, null));
        assertEquals("Years and months don't agree", months.getMessage());
        IllegalArgumentException counts = assertThrows(IllegalArgumentException.class,
                () -> httkpop_generate.generate(Method.DIRECT, null, 5, null, null, null, null, null, null, null, null));
        assertEquals("Either numSamples or numMales/numFemales need to be provided", counts.getMessage());

        // A plain sample count of 5 with the virtual method yields exactly five people.
        assertEquals(5, httkpop_generate.generate(Method.VIRTUAL, 5, null, null, null, null, null, 20.d, 30.d, null, null).size());
    }

    @Test
    public void bioParametersFollowFromEachMethodsPopulation () {
        for (Method method : Method.values()) {
            // 30 samples with no category or age limits, so each method's default population feeds
            // httkpop_bio.
            List<Population> pop = httkpop_generate.generate(method, 30, null, null, null, null, null, null, null, null, null);
            List<Map<String, Double>> params = httkpop_bio.calc(pop);

            for (int i = 0; i < pop.size(); i++) {
                Population p = pop.get(i);
                Map<String, Double> param = params.get(i);
                double bw = param.get("BW");
                assertEquals(p.getWeightAdj(), bw, 1e-9);
                // Hematocrit is kept as a percentage on the person and as a fraction in the map,
                // so 45 becomes 0.45.
                assertEquals(p.getHematocrit() / 100, param.get("hematocrit"), 1e-9);
                // Vliverc is liver mass divided by 1.05 and by body weight, e.g. 1.8 kg at 73 kg
                // gives about 0.0235.
                assertEquals(p.getTissues().get(Tissue.LIVER).getMass(), param.get("Vliverc") * bw * 1.05, 1e-9);
                // The gut volume is the sum of the stomach, small intestine and large intestine
                // volumes.
                assertEquals(param.get("Vstomachc") + param.get("Vsmallintestinec") + param.get("Vlargeintestinec"),
                        param.get("Vgutc"), 1e-12);
                assertTrue(param.get("Vrestc") >= 0);
            }
        }
    }
}
