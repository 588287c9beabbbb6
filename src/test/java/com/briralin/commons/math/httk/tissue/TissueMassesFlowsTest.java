/*
 * Checks tissue_masses_flows.calc on hand-built 40-year-olds. A reference-sized male and female
 * keep fixed reference tissue masses and flows, and adipose mass takes whatever weight the other
 * tissues leave. A light, tall male instead has his other tissue masses scaled by a body-surface
 * ratio raised to 1.5 and adipose cut to zero. His adjusted weight is raised to the new total of
 * those masses, and his cardiac output is scaled by adjusted surface area.
 */
package com.briralin.commons.math.httk.tissue;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.briralin.commons.math.httk.model.McNally.Tissue;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class TissueMassesFlowsTest {

    /**
     * Only gender, age, height and weight are set; calc fills the tissues and every derived value.
     */
    private static Population person (Gender gender, double height, double weight) {
        Population p = new Population();
        p.setGender(gender);
        p.setYears(40);
        p.setHeight(height);
        p.setWeight(weight);
        return p;
    }

    @Test
    public void referencePersonKeepsReferenceMassesAndFlows () {
        Population male = person(Gender.MALE, 176, 73);
        Population female = person(Gender.FEMALE, 163, 60);
        tissue_masses_flows.calc(Arrays.asList(male, female));

        assertEquals(1.8, male.getTissues().get(Tissue.LIVER).getMass(), 1e-9);
        // 54.285 kg is the reference total of the tissues other than adipose, so adipose gets 73 -
        // 54.285 = 18.715 kg.
        assertEquals(73 - 54.285, male.getTissues().get(Tissue.ADIPOSE).getMass(), 1e-9);
        assertEquals(73, male.getWeightAdj(), 1e-9);
        // Surface area comes from weight^0.425 times height^0.725 in square metres and is stored
        // times 10000 in square centimetres.
        assertEquals(0.007184 * Math.pow(73, 0.425) * Math.pow(176, 0.725) * 10000, male.getBsaAdj(), 1e-6);
        assertEquals(390, male.getTissues().get(Tissue.CO).getFlow(), 1e-9);
        assertEquals(0.19 * 390, male.getTissues().get(Tissue.KIDNEY).getFlow(), 1e-9);
        assertEquals(0.9505, male.getOrgFlowCheck(), 1e-9);
        // Liver cell density falls with age; at 40 the exponent is 2.05 - 0.048 = 2.002, about
        // 100.5 million per gram.
        assertEquals(Math.pow(10, 2.05 - 0.0012 * 40), male.getMillionCellsPerGLiver(), 1e-9);

        assertEquals(17.5, female.getTissues().get(Tissue.MUSCLE).getMass(), 1e-9);
        assertEquals(0.085 * 354, female.getTissues().get(Tissue.ADIPOSE).getFlow(), 1e-9);
    }

    @Test
    public void scalesMassesAndRaisesWeightWhenTissuesOutweighIt () {
        Population p = person(Gender.MALE, 200, 30);
        tissue_masses_flows.calc(Arrays.asList(p));

        // For 30 kg at 200 cm against 73 kg at 176 cm the ratio is about 0.752, and 0.752^1.5 is
        // about 0.652.
        double ratio = Math.pow(30.d / 73, 0.425) * Math.pow(200.d / 176, 0.725);
        assertEquals(29 * Math.pow(ratio, 1.5), p.getTissues().get(Tissue.MUSCLE).getMass(), 1e-9);
        // The scaled masses total about 54.285 × 0.652 ≈ 35.4 kg, above the 30 kg given, so the
        // adjusted weight is raised to that total.
        assertEquals(54.285 * Math.pow(ratio, 1.5), p.getWeightAdj(), 1e-9);
        assertEquals(0, p.getTissues().get(Tissue.ADIPOSE).getMass(), 1e-9);
        double bsaAdj = 0.007184 * Math.pow(p.getWeightAdj(), 0.425) * Math.pow(200, 0.725);
        assertEquals(bsaAdj * 10000, p.getBsaAdj(), 1e-6);
        // Cardiac output scales from the reference 390 by adjusted surface area over the reference
        // male's surface area.
        assertEquals(390 * bsaAdj / (0.007184 * Math.pow(73, 0.425) * Math.pow(176, 0.725)),
                p.getTissues().get(Tissue.CO).getFlow(), 1e-9);
    }
}
