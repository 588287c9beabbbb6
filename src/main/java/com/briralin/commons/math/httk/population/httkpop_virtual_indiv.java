package com.briralin.commons.math.httk.population;

import com.briralin.commons.math.httk.estimate.estimate_gfr;
import com.briralin.commons.math.httk.estimate.estimate_hematocrit;
import com.briralin.commons.math.httk.get.get_gfr_category;
import com.briralin.commons.math.httk.get.get_weight_class;
import com.briralin.commons.math.httk.model.McNally;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.tissue.tissue_masses_flows;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class httkpop_virtual_indiv
{
	public enum Gender { MALE, FEMALE };
	public enum WeightCategory { UNDERWEIGHT, NORMAL, OVERWEIGHT, OBESE };
	public enum GFRCategory { NORMAL, KIDNEY_DISEASE, KIDNEY_FAILURE };
	public enum Race { MEXICAN_AMERICAN, OTHER_HISPANIC, NON_HISPANIC_WHITE, NON_HISPANIC_BLACK, OTHER };

	// 50000 tries is well past what a category as rare as kidney failure takes, so after that the
	// categories are out of reach for the requested ages. httkpop_direct_resample uses it too.
	static final int MAX_TRIES = 50000;

	public static void main(String[] args) {
		List<Race> race = new ArrayList<Race>();
		List<WeightCategory> weight = new ArrayList<WeightCategory>();
		List<GFRCategory> gfr = new ArrayList<GFRCategory>();
		for (Race r : Race.values()) { race.add(r); }
		for (WeightCategory w : WeightCategory.values()) { weight.add(w); }
		for (GFRCategory g : GFRCategory.values()) { gfr.add(g); }
		 
		// Months 0 to 959 agree with 0 to 79 years under the check in httkpop_generate.
		List<Population> pop = sample(100, 50, 50, race, weight, gfr, 0.0, 79.0, 0.0, 959.0);
		for (Population p : pop) {
			System.out.println(p.getGender() + " " + p.getRace() + " " + p.getMonths());
		}
	}


	/***
	 * Generates virtual individuals and regenerates any that fall outside the
	 * requested weight and GFR categories or fail the physiological checks.
	 * 
	 * @param samples
	 * @param numMales
	 * @param numFemales
	 * @param reths
	 * @param weight
	 * @param gfr
	 * @param minAgeYears
	 * @param maxAgeYears
	 * @param minAgeMonths
	 * @param maxAgeMonths
	 * @return
	 */
	public static List<Population> sample(Integer samples, Integer numMales, Integer numFemales, List<Race> reths,
			List<WeightCategory> weight, List<GFRCategory> gfr, Double minAgeYears, Double maxAgeYears, Double minAgeMonths, Double maxAgeMonths)
	{
		// Computes tissues and GFR for the whole list first, then checks each individual and
		// replaces it where needed.
		List<Population> pop = gen_age_height_weight.generate(samples, numMales, numFemales, reths, weight, minAgeYears, maxAgeYears, minAgeMonths, maxAgeMonths);
		tissue_masses_flows.calc(pop);
		estimate_gfr.estimate(pop);
		for (int i = 0; i < pop.size(); i++) {
			Population p = pop.get(i);
			boolean invalid = true;
			// Retries until one individual passes every check, at most MAX_TRIES times.
			int tries = 0;
			while (invalid) {
				// Calculate BMI.  Modify WeightAdj and discard as needed.
				// These values get calculated for the list of pop in tissue_masses_flows, so we need to
				// apply them to a list with this individual.
				List<Population> tempPop = new LinkedList<Population>();
				// p may be a replacement, so its tissues and GFR are recomputed on a one-item
				// list.
				tempPop.add(p);
				tissue_masses_flows.calc(tempPop);
				estimate_gfr.estimate(tempPop);
				// Height is in cm and converted to metres, e.g. 70 / 1.75^2 ≈ 22.9.
				double bmiAdj = p.getWeightAdj() / Math.pow(p.getHeight()/100.,2);
				WeightCategory weightCategory = null;
				GFRCategory gfrCategory = null;
				try {
					weightCategory = get_weight_class.getWeightCategory(
							p.getYears(), p.getMonths(), bmiAdj, p.getHeight(),
							p.getWeight(), p.getGender());
					
					gfrCategory = get_gfr_category.get(p.getYears(), p.getMonths(), p.getGfrest());
				}
				// an individual that cannot be classified keeps a null category and is regenerated
				catch (Exception e) { }
				// Also rejects adipose mass under 10% of adjusted weight, a flow check of 1 or
				// more, height over 244 and adjusted weight over 453.
				invalid = (
					(weightCategory == null) 
						|| (gfrCategory == null) 
						|| (weight != null && !weight.contains(weightCategory)) 
						|| (gfr != null && !gfr.contains(gfrCategory)) 
						|| ((p.getTissues().get(McNally.Tissue.ADIPOSE).getMass() / p.getWeightAdj()) < 0.10) 
						|| (p.getOrgFlowCheck() >= 1) 
						|| (p.getHeight() > 244) 
						|| (p.getWeightAdj() > 453)
				);
				if (invalid) {
					if (++tries == MAX_TRIES) {
						throw new IllegalArgumentException("No individual found in the requested weight and GFR categories");
					}
					// The replacement has the same gender, so the male and female counts are kept.
					Integer male = null;
					Integer female = null;
					if (p.getGender().equals(Gender.MALE)) {
						male = 1;
					} else {
						female = 1;
					}
					p = gen_age_height_weight.generate(null, male, female, reths, weight, minAgeYears, maxAgeYears, minAgeMonths, maxAgeMonths).get(0);
				}
			}
			// store the valid individual
			pop.set(i, p);
		}
		
		// Runs once, on the final individuals only.
		estimate_hematocrit.estimate(pop);
		return pop;
	}


}
