package com.briralin.commons.math.httk.population;

import com.briralin.commons.math.httk.get.get_gfr_category;
import com.briralin.commons.math.httk.get.get_weight_class;
import com.briralin.commons.math.httk.model.McNally.Tissue;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.GFRCategory;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.WeightCategory;

import java.util.ArrayList;
import java.util.List;

public class httkpop_direct_resample
{

	/**
	 * Demo run accepting every race, weight class and GFR category; prints age in years.
	 */
	public static void main(final String[] args)
	{
		List<Race> race = new ArrayList<Race>();
		List<WeightCategory> weight = new ArrayList<WeightCategory>();
		List<GFRCategory> gfr = new ArrayList<GFRCategory>();

		for (final Race r : Race.values()) race.add(r);
		for (final WeightCategory w : WeightCategory.values()) weight.add(w);
		for (final GFRCategory g : GFRCategory.values()) gfr.add(g);

		final List<Population> pop =
				sample(100, 50, 50, race, weight, gfr, 0.d, 79.d, 0.d, 79.d * 12.d + 11.d);

		for (final Population p : pop) System.out.println(p.getGender() + " " + p.getRace() + " " + p.getYears());
	}

	/**
	 * Each person who fails a check is replaced by a fresh draw of the same gender until one
	 * passes, or IllegalArgumentException is thrown after httkpop_virtual_indiv.MAX_TRIES tries.
	 * The list keeps its size and order.
	 */
	public static List<Population> sample(final Integer samples, final Integer numMales,
			final Integer numFemales, final List<Race> reths, final List<WeightCategory> weight,
			final List<GFRCategory> gfr,
			final Double minAgeYears, final Double maxAgeYears,
			final Double minAgeMonths, final Double maxAgeMonths)
	{
		final List<Population> pop = httkpop_direct_resample_inner.sample(samples, numMales, numFemales, reths, weight,
				minAgeYears, maxAgeYears, minAgeMonths, maxAgeMonths);

		// Now we want to check that the person satisfies the weight class and, more importantly, the GFR class
		// Do some rejection sampling to make sure we fit the criteria

		for (int i = 0; i < pop.size(); i++)
		{
			Population p = pop.get(i);

			boolean invalid = true;
			int tries = 0;

			while (invalid)
			{
				// BMI uses the adjusted weight, while the weight-class call also receives the
				// unadjusted weight.
				final double bmiAdj = p.getWeightAdj() / Math.pow((p.getHeight() / 100.d), 2.d);

				WeightCategory weightCategory = null;
				GFRCategory gfrCategory = null;

				// An exception leaves a category null, which marks the person invalid.
				try
				{
					weightCategory = get_weight_class.getWeightCategory(p.getYears(), p.getMonths(), bmiAdj,
							p.getHeight(), p.getWeight(), p.getGender());
					gfrCategory = get_gfr_category.get(p.getYears(), p.getMonths(), p.getGfrest());
				}

				catch (final Exception e)
				{
					// A category that can't be determined stays null and the person is resampled
				}

				// Just add the condition to make the while loop go...
				invalid =
						weightCategory == null || gfrCategory == null
								|| (weight != null && !weight.contains(weightCategory))
								|| (gfr != null && !gfr.contains(gfrCategory))
								|| p.getTissues().get(Tissue.ADIPOSE).getMass() / p.getWeightAdj() < 0.1d
								|| p.getOrgFlowCheck() >= 1.d
								|| p.getHeight() > 244.d
								|| p.getWeightAdj() > 453.d;

				// Extra limits: adipose must be at least 10% of the adjusted weight, orgFlowCheck
				// below 1, height at most 244 cm and adjusted weight at most 453.
				if (invalid)
				{
					if (++tries == httkpop_virtual_indiv.MAX_TRIES)
					{
						throw new IllegalArgumentException("No individual found in the requested weight and GFR categories");
					}

					// Asking for one of the current gender and null of the other keeps the
					// replacement's gender. Only the first person returned is used.
					Integer male = null;
					Integer female = null;

					if (p.getGender().equals(Gender.MALE)) male = 1;
					else female = 1;

					p = httkpop_direct_resample_inner.sample(null, male, female, reths, weight, minAgeYears,
							maxAgeYears, minAgeMonths, maxAgeMonths).get(0);
				}
			}

			// p may be a new object after resampling, so it is written back at the same index.
			pop.set(i, p);
		}

		return pop;
	}

}
