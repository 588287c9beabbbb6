package com.briralin.commons.math.httk.tissue;

import com.briralin.commons.math.httk.model.McNally;
import com.briralin.commons.math.httk.model.McNally.Tissue;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.model.TissueMassFlow;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class tissue_masses_flows
{
	/***
	 * Scales the reference adult's tissue masses and blood flows to each person, from height and
	 * weight, and sets tissues, weightAdj, bsaAdj, orgFlowCheck and millionCellsPerGLiver in place.
	 * @param pop
	 */
	public static void calc(List<Population> pop)
	{
		for (Population p : pop) {
			Gender gender = p.getGender();
			double refBsa = bsa(McNally.getWeight(gender), McNally.getHeight(gender));
			// Masses scale with BSA to the power 1.5.
			double scale = Math.pow(bsa(p.getWeight(), p.getHeight()) / refBsa, 1.5d);

			Map<Tissue, TissueMassFlow> tissues = new EnumMap<Tissue, TissueMassFlow>(Tissue.class);
			double massSum = 0;
			for (Tissue t : Tissue.values()) {
				TissueMassFlow tissue = new TissueMassFlow();
				if (t.getMass(gender) != null) {
					tissue.setMass(t.getMass(gender) * scale);
					massSum += tissue.getMass();
				}
				tissues.put(t, tissue);
			}

			// Adipose takes what the other tissues leave of the weight, never less than nothing.
			double weightAdj = Math.max(p.getWeight(), massSum);
			tissues.get(Tissue.ADIPOSE).setMass(weightAdj - massSum);
			p.setWeightAdj(weightAdj);
			double bsaAdj = bsa(weightAdj, p.getHeight());
			p.setBsaAdj(bsaAdj * 10000);

			// Cardiac output in L/h scales with BSA, each flow is its share of it.
			double co = McNally.getCardiacOutput(gender) * bsaAdj / refBsa;
			tissues.get(Tissue.CO).setFlow(co);
			double flowSum = 0;
			for (Tissue t : Tissue.values()) {
				if (t.getFlowPercent(gender) == null) continue;
				tissues.get(t).setFlow(co * t.getFlowPercent(gender) / 100.d);
				flowSum += tissues.get(t).getFlow();
			}
			p.setTissues(tissues);
			p.setOrgFlowCheck(flowSum / co);

			// Barter et al. 2007
			p.setMillionCellsPerGLiver(Math.pow(10, 2.05d - 0.0012d * p.getYears()));
		}
	}

	/* DuBois body surface area in m2, weight in kg and height in cm */
	private static double bsa(double weight, double height)
	{
		return 0.007184d * Math.pow(weight, 0.425d) * Math.pow(height, 0.725d);
	}
}
