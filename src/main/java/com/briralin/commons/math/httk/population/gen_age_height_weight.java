package com.briralin.commons.math.httk.population;

import com.briralin.commons.math.httk.age_draw_smooth;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.model.SurveyInfo;
import com.briralin.commons.math.httk.model.SurveyTable;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.WeightCategory;
import com.briralin.commons.math.stat.AliasMethod;

import java.util.ArrayList;
import java.util.List;

// Generate initial age, height, weight
public class gen_age_height_weight
{
	/**
	 * Demo run with 50 males and 50 females over every race and weight class, ages 0 to 959 months
	 * (79 * 12 + 11). The 100 samples are ignored because both gender counts are given.
	 */
	public static void main(final String[] args)
	{
		List<Race> race = new ArrayList<Race>();
		List<WeightCategory> weight = new ArrayList<WeightCategory>();

		for (final Race r : Race.values()) race.add(r);
		for (final WeightCategory w : WeightCategory.values()) weight.add(w);

		final List<Population> pop =
				generate(100, 50, 50, race, weight, 0.d, 79.d, 0.d, 79.d * 12.d + 11.d);

		for (final Population p : pop) System.out.println(p.getGender() + " " + p.getRace() + " " + p.getMonths());
	}

	// Age drawn via linear interpolation - may not match exactly AgeProb for age 11,13, etc.
	public static List<Population> generate(final Integer samples, final Integer numMales,
			final Integer numFemales, final List<Race> reths, final List<WeightCategory> weight,
			final Double minAgeYears, final Double maxAgeYears,
			// because we interpolate age in month to get age in years, they won't be exactly equal
			// but they are similar, and this rounding error is OK
			final Double minAgeMonths, final Double maxAgeMonths)
	{
		// Survey data - let's get the population makeup for various reths
		final SurveyTable table = SurveyTable.getInstance();
		table.loadDefault();

		// Ten slots for gender and race: males use slots 0-4 and females 5-9, each by Race
		// ordinal. Race must have at most five values.
		final double surveyPop[] = new double[10];
		int femaleCount = 0;
		int maleCount = 0;

		for (final SurveyInfo info : table.getTable())
		{
			// Rows with no age in months pass both age checks. The lower bound is inclusive and
			// the upper bound exclusive, so a row at exactly 959 months is dropped.
			if (minAgeMonths != null && info.getAgeMonths() != null && !(info.getAgeMonths() >= minAgeMonths)) continue;
			if (maxAgeMonths != null && info.getAgeMonths() != null && !(info.getAgeMonths() < maxAgeMonths)) continue;

			// A null list means no weight-class filter. The same holds for reths below.
			if (weight != null && !weight.contains(info.getWeightClass())) continue;

			if (reths != null && !reths.contains(info.getRace())) continue;

			// These are necessary to calculate, otherwise can't include
			if (info.getHeightLengthAverage() == null) continue;
			if (info.getWeight() == null) continue;
			// Hematocrit is required from age 1 and creatinine from age 12; rows missing the value
			// for their age are skipped.
			if (info.getAgeYears() >= 1 && info.getHematocritPercent() == null) continue;
			if (info.getAgeYears() >= 12 && info.getCreatinine() == null) continue;

			int index = info.getRace().ordinal();

			// Females are coded 5,6,7,8,9
			if (info.getGender().equals(Gender.FEMALE))
			{
				femaleCount++;
				index += 5;
			}
			else if (info.getGender().equals(Gender.MALE))
			{
				// Males will be coded 0,1,2,3,4
				maleCount++;
			}

			surveyPop[index]++;
		}

		// Now create the population, based on the ratios from the survey data
		final List<Population> pop = new ArrayList<Population>();

		// Each non-null gender count yields exactly that many people. samples is used only when
		// both counts are null.
		if (numMales != null)
		{
			final List<Double> prob = new ArrayList<Double>();

			for (int i = 0; i < 5; i++)
			{
				// Share of the matched male rows that fall in each race. For example, 30 of 120
				// male rows in race 0 gives 0.25.
				prob.add(surveyPop[i] / maleCount);
			}

			final AliasMethod alias = new AliasMethod(prob);

			for (int i = 0; i < numMales; i++)
			{
				final Population p = new Population();
				p.setGender(Gender.MALE);
				// The alias index 0-4 lines up with the Race ordinal because prob was filled from
				// slots 0-4 in order.
				p.setRace(Race.values()[alias.next()]);
				pop.add(p);
			}
		}

		if (numFemales != null)
		{
			final List<Double> prob = new ArrayList<Double>();

			// Female slots 5-9 are read in order, so the alias index 0-4 again maps straight to
			// the Race ordinal.
			for (int i = 5; i < surveyPop.length; i++)
			{
				prob.add(surveyPop[i] / femaleCount);
			}

			final AliasMethod alias = new AliasMethod(prob);

			for (int i = 0; i < numFemales; i++)
			{
				final Population p = new Population();
				p.setGender(Gender.FEMALE);
				p.setRace(Race.values()[alias.next()]);
				pop.add(p);
			}
		}

		if (numMales == null && numFemales == null)
		{
			final List<Double> prob = new ArrayList<Double>();

			for (int i = 0; i < surveyPop.length; i++)
			{
				// Dividing by the total over both genders draws gender and race jointly from the
				// survey mix.
				prob.add(surveyPop[i] / (femaleCount + maleCount));
			}

			final AliasMethod alias = new AliasMethod(prob);

			for (int i = 0; i < samples; i++)
			{
				int index = alias.next();
				final Population p = new Population();

				if (index < 5) p.setGender(Gender.MALE);
				else
				{
					p.setGender(Gender.FEMALE);
					// Shift a female slot (5-9) back to a race ordinal (0-4).
					index -= 5;
				}

				p.setRace(Race.values()[index]);
				pop.add(p);
			}
		}

		// Age is drawn after gender and race are set because drawSmooth depends on both.
		for (final Population p : pop)
		{
			// Now get the age in years - it's possible some ages will be smaller or larger than specified because we're
			// converting from months to years
			// That is OK, we take these small deviations into consideration
			final int months =
					age_draw_smooth.drawSmooth(p.getGender(), p.getRace(), minAgeMonths, maxAgeMonths);
			p.setMonths(months);
			// Integer division truncates: 959 months gives 79 years and 23 months gives 1.
			p.setYears(months / 12);
		}

		// This changes the pop list
		gen_height_weight.gen(pop, weight);

		// By this point gen_height_weight.gen has already set height and weight on every entry.
		return pop;

	}

}
