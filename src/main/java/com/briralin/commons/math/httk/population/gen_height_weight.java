package com.briralin.commons.math.httk.population;

import com.briralin.commons.math.httk.get.get_weight_class;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.model.splines.spline_heightweight.SplineHeightWeight;
import com.briralin.commons.math.httk.model.splines.spline_heightweight.SplineHeightWeightTable;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.WeightCategory;
import com.briralin.commons.math.stat.AliasMethod;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.distribution.MultivariateNormalDistribution;

// Generate height and weight - population (pop) list needs age, gender, and reth
// reth - so weight and height can be reth adjusted
// gender - so weight and height can be gender adjusted
// age in months - so reference height and weight can be adjusted by age

public class gen_height_weight
{
	/**
	 * Sets height and weight in place on each person, who must already have gender, race and
	 * months. A person with no matching spline row is left unchanged. Each matching row overwrites
	 * the previous one's result.
	 */
	public static void gen(final List<Population> pop, final List<WeightCategory> weights)
	{
		// Load the height and weight splines
		final SplineHeightWeightTable table = SplineHeightWeightTable.getInstance();
		table.loadDefault();
		final List<SplineHeightWeight> list = table.getList();

		for (final Population p : pop)
		{
			for (final SplineHeightWeight h : list)
			{
				// Only the spline row for this person's gender and race applies.
				if (!p.getGender().equals(h.getG()) || !p.getRace().equals(h.getR())) continue;

				// Get the reference height and bw, given the age of the individual in month
				final double logh = h.getHeightSpline().predict(p.getMonths());

				// Get the reference bw
				final double logbw = h.getWeightSpline().predict(p.getMonths());

				// First recreate covariance matrix, then sample from mvn
				final double[][] covariance = new double[2][2];

				// Copies the 2x2 KDE bandwidth matrix H to use as the covariance of the noise.
				for (int i = 0; i < covariance.length; i++)
				{
					for (int j = 0; j < covariance[i].length; j++)
					{
						covariance[i][j] = h.getHwKDE().getH().get(i).get(j);
					}
				}

				// To throw away height and weight outside specified category
				boolean sampling = true;
				int draws = 0;

				// Draws repeat until the weight category is accepted. A null weights list accepts
				// the first draw. A category that no draw in a million reaches can't occur at this
				// age, e.g. overweight under 24 months.
				while (sampling)
				{
					if (++draws > 1000000)
					{
						throw new IllegalArgumentException("No height and weight found in the requested weight categories");
					}

					final MultivariateNormalDistribution distribution =
							new MultivariateNormalDistribution(new double[] { 0.d, 0.d }, covariance);

					// Sample from the mvn
					final double[] variation = distribution.sample();

					// Now getting an idea of age, height, weight at particular month value
					// Draw out of the weights decompressed into x columns
					final List<Double> probs = new ArrayList<Double>();

					// Integer weights W give each row of X a relative chance of being picked.
					for (final Integer i : h.getHwKDE().getW()) probs.add((double) i);

					// Alias samples from weights and gives the index for probs
					final AliasMethod method = new AliasMethod(probs);

					// Choose the set x to use
					final List<Double> sample = h.getHwKDE().getX().get(method.next());

					// Column 0 is the log body weight residual and column 1 the log height
					// residual, the same order as the covariance.
					final double logbw_resid = sample.get(0) + variation[0];
					final double logh_resid = sample.get(1) + variation[1];

					// Residuals are added in log space, so they scale the reference
					// multiplicatively. A residual of 0.1 gives about 1.105 times the reference.
					final double height = Math.exp(logh + logh_resid);
					final double weight = Math.exp(logbw + logbw_resid);

					// Height is in cm, so it is divided by 100 to get metres: 70 / 1.75^2 = 22.86.
					final double bmi = weight / (Math.pow((height / 100.d), 2));

					final WeightCategory category =
							get_weight_class.getWeightCategory(p.getYears(), p.getMonths(), bmi, height,
									weight, p.getGender());

					// Check that we are in the weight range
					if (!(weights == null || weights.contains(category))) continue;

					// Values are stored only after the category check passes.
					p.setHeight(height);
					p.setWeight(weight);

					// Got a weight and height for this person
					sampling = false;
				}
			}
		}
	}
}
