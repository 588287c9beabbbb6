/*
 * Builds a list of Population individuals by resampling rows of the default survey table. Rows are
 * first filtered by age in months, weight class, race and required measurements, and sorted into
 * male and female lists. Rows are then drawn with an alias sampler weighted by each row's prob,
 * and their fields are copied onto new Population objects. Every drawn individual then gets tissue
 * masses and flows, an estimated GFR, and, for infants, an estimated hematocrit.
 */
package com.briralin.commons.math.httk.population;

import com.briralin.commons.math.httk.ckd_epi_eq;
import com.briralin.commons.math.httk.estimate.estimate_gfr_ped;
import com.briralin.commons.math.httk.hematocrit_infants;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.model.SurveyInfo;
import com.briralin.commons.math.httk.model.SurveyTable;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.WeightCategory;
import com.briralin.commons.math.httk.tissue.tissue_masses_flows;
import com.briralin.commons.math.stat.AliasMethod;

import java.util.ArrayList;
import java.util.List;

public class httkpop_direct_resample_inner
{
	/***
	 * Resamples individuals directly from the survey table, keeping only entries
	 * that match the given restrictions.
	 * @param samples
	 * @param numMales
	 * @param numFemales
	 * @param reths
	 * @param weight
	 * @param minAgeYears
	 * @param maxAgeYears
	 * @param minAgeMonths
	 * @param maxAgeMonths
	 * @return
	 */
	public static List<Population> sample(Integer samples, Integer numMales, Integer numFemales, List<Race> reths,
			List<WeightCategory> weight, Double minAgeYears, Double maxAgeYears, Double minAgeMonths, Double maxAgeMonths)
	{
		SurveyTable table = SurveyTable.getInstance();
		// The default data must be loaded before getTable() is read, so that the filter sees rows.
		table.loadDefault();

		List<SurveyInfo> all = new ArrayList<SurveyInfo> ();
		List<SurveyInfo> males = new ArrayList<SurveyInfo> ();
		List<SurveyInfo> females = new ArrayList<SurveyInfo> ();
		for (SurveyInfo info : table.getTable()) {
			// A null restriction list means no restriction on that field, and a row with no age in
			// months passes both age checks. The month range is half-open: with minAgeMonths 12
			// and maxAgeMonths 24, a row at 24 months is dropped. Hematocrit is only required from
			// age 1 and creatinine only from age 12.
			if ( (minAgeMonths != null && info.getAgeMonths() != null &&
					!(info.getAgeMonths() >= minAgeMonths)) // minAge
					|| (maxAgeMonths != null && info.getAgeMonths() != null &&
					!(info.getAgeMonths() < maxAgeMonths)) // maxAge
					|| (weight != null && !weight.contains(info.getWeightClass())) // weight
					|| (reths != null && !reths.contains(info.getRace())) // race
					|| (info.getHeightLengthAverage() == null) // needs height
					|| (info.getWeight() == null) // needs weight
					|| (info.getAgeYears() >= 1 && info.getHematocritPercent() == null) // needs hematocrit if age >= 1
					|| (info.getAgeYears() >= 12 && info.getCreatinine() == null)) // needs creatinine if age >= 12
			{
				continue;
			}
			all.add(info);
			// A row whose gender is neither MALE nor FEMALE is kept only in the combined list, so
			// it can only be drawn when no gender counts are given.
			if (info.getGender().equals(Gender.MALE)) {
				males.add(info);
			} else if (info.getGender().equals(Gender.FEMALE)) {
				females.add(info);
			}
		}
		
		List<Population> pop = new ArrayList<Population> ();
		if (numMales != null) {  // resample males based on given proportion
			// Each male weight is divided by the total prob of all matching rows, not only the
			// male rows. For example, a male row with prob 2 among rows whose probs sum to 10 gets
			// weight 0.2.
			double sum = 0;
			for (int i = 0; i < all.size(); i++) {
				sum += all.get(i).getProb();
			}
			List<Double> probs = new ArrayList<Double> ();
			for (int i = 0; i < males.size(); i++) {
				probs.add(males.get(i).getProb() / sum);
			}
			AliasMethod alias = new AliasMethod(probs);
			for (int i = 0; i < numMales; i++) {
				// The drawn index points into males, because probs was built in the same order.
				int next = alias.next();
				SurveyInfo info = males.get(next);
				Population p = new Population();
				
				// Fields that are null on the row are left unset on the individual.
				if (info.getGender() != null) { p.setGender(info.getGender()); }
				if (info.getRace() != null) { p.setRace(info.getRace()); }
				if (info.getAgeYears() != null) { p.setYears(info.getAgeYears()); }
				if (info.getAgeMonths() != null) { p.setMonths(info.getAgeMonths()); }
				if (info.getHeightLengthAverage() != null) { p.setHeight(info.getHeightLengthAverage()); }
				if (info.getWeight() != null) { p.setWeight(info.getWeight()); }

				if (info.getCreatinine() != null) { p.setSerumCreat(info.getCreatinine()); }

				if (info.getHematocritPercent() != null) { p.setHematocrit(info.getHematocritPercent()); }
				
				pop.add(p);
			}
		}
		// The female branch runs independently of the male branch, so when both counts are given
		// the result holds numMales males followed by numFemales females.
		if (numFemales != null) {  // resample females based on given proportion
			List<Double> probs = new ArrayList<Double> ();
			double sum = 0;
			for (int i = 0; i < all.size(); i++) {
				sum += all.get(i).getProb();
			}
			for (int i = 0; i < females.size(); i++) {
				probs.add(females.get(i).getProb() / sum);
			}
			AliasMethod alias = new AliasMethod(probs);
			for (int i = 0; i < numFemales; i++) {
				int next = alias.next();
				SurveyInfo info = females.get(next);
				Population p = new Population();
				
				if (info.getGender() != null) { p.setGender(info.getGender()); }
				if (info.getRace() != null) { p.setRace(info.getRace()); }
				if (info.getAgeYears() != null) { p.setYears(info.getAgeYears()); }
				if (info.getAgeMonths() != null) { p.setMonths(info.getAgeMonths()); }
				if (info.getHeightLengthAverage() != null) { p.setHeight(info.getHeightLengthAverage()); }
				if (info.getWeight() != null) { p.setWeight(info.getWeight()); }

				if (info.getCreatinine() != null) { p.setSerumCreat(info.getCreatinine()); }

				if (info.getHematocritPercent() != null) { p.setHematocrit(info.getHematocritPercent()); }
				
				pop.add(p);
			}
		}
		// samples is only read when both gender counts are null. If just one count is given, only
		// that gender is drawn.
		if (numMales == null && numFemales == null) {  // resample without gender based on given proportion
			List<Double> probs = new ArrayList<Double> ();
			double sum = 0;
			for (int i = 0; i < all.size(); i++) {
				sum += all.get(i).getProb();
			}
			for (int i = 0; i < all.size(); i++) {
				probs.add(all.get(i).getProb() / sum);
			}
			AliasMethod alias = new AliasMethod(probs);
			for (int i = 0; i < samples; i++) {
				int next = alias.next();
				SurveyInfo info = all.get(next);
				Population p = new Population();

				if (info.getGender() != null) { p.setGender(info.getGender()); }
				if (info.getRace() != null) { p.setRace(info.getRace()); }
				if (info.getAgeYears() != null) { p.setYears(info.getAgeYears()); }
				if (info.getAgeMonths() != null) { p.setMonths(info.getAgeMonths()); }
				if (info.getHeightLengthAverage() != null) { p.setHeight(info.getHeightLengthAverage()); }
				if (info.getWeight() != null) { p.setWeight(info.getWeight()); }

				if (info.getCreatinine() != null) { p.setSerumCreat(info.getCreatinine()); }

				if (info.getHematocritPercent() != null) { p.setHematocrit(info.getHematocritPercent()); }
				
				pop.add(p);
			}
		}
				
		// This must run before the loop, because getBsaAdj() below reads values that it sets.
		tissue_masses_flows.calc(pop);
		for (Population p : pop) {
			// Adults use the serum creatinine equation. The filter guarantees creatinine for any
			// row aged 12 or more. Younger individuals get a GFR from their adjusted body surface
			// area, which is divided by 10000 before it is passed on.
			if (p.getYears() >= 18) {
				p.setGfrest(ckd_epi_eq.calc(p.getSerumCreat(), p.getGender(), p.getRace(), p.getYears()));
			} else if (p.getYears() < 18) {
				p.setGfrest(estimate_gfr_ped.estimate(p.getBsaAdj()/10000));
			}
			// Rows under one year were not required to have hematocrit, so infants get one
			// estimated from age in months. This replaces any value copied from the row.
			if (minAgeYears < 1 && p.getYears() < 1) {  // infants get an estimated hematocrit
				p.setHematocrit(hematocrit_infants.estimate(p.getMonths()));
			}
		}
		
		return pop;
	}
}
