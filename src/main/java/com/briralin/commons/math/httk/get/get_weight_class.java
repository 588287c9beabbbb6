package com.briralin.commons.math.httk.get;

import com.briralin.commons.math.httk.model.WFLTable;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.WeightCategory;

import java.util.List;

public class get_weight_class
{
	// CDC 2000 BMI-for-age percentiles P5, P85 and P95, by whole year from 2 to 19.
	private static final double[][] MALE_BMI = {
		{ 14.7, 18.2, 19.3 }, { 14.3, 17.4, 18.3 }, { 14.0, 16.9, 17.8 }, { 13.8, 16.8, 17.9 },
		{ 13.7, 17.0, 18.4 }, { 13.7, 17.4, 19.1 }, { 13.8, 17.9, 20.0 }, { 14.0, 18.6, 21.0 },
		{ 14.2, 19.4, 22.0 }, { 14.5, 20.2, 23.1 }, { 15.0, 21.0, 24.2 }, { 15.5, 21.8, 25.1 },
		{ 16.0, 22.6, 26.0 }, { 16.6, 23.4, 26.8 }, { 17.1, 24.2, 27.5 }, { 17.7, 24.9, 28.2 },
		{ 18.2, 25.6, 28.9 }, { 18.7, 26.3, 29.7 } };
	private static final double[][] FEMALE_BMI = {
		{ 14.4, 18.0, 19.1 }, { 14.0, 17.2, 18.3 }, { 13.7, 16.8, 18.0 }, { 13.5, 16.8, 18.3 },
		{ 13.4, 17.1, 18.8 }, { 13.4, 17.6, 19.7 }, { 13.5, 18.3, 20.7 }, { 13.7, 19.1, 21.8 },
		{ 14.0, 19.9, 22.9 }, { 14.4, 20.8, 24.0 }, { 14.8, 21.7, 25.2 }, { 15.3, 22.6, 26.2 },
		{ 15.8, 23.3, 27.2 }, { 16.3, 24.0, 28.1 }, { 16.8, 24.6, 28.9 }, { 17.2, 25.2, 29.6 },
		{ 17.5, 25.7, 30.3 }, { 17.8, 26.1, 31.0 } };

	/***
	 * Weight category: weight-for-length under 24 months, BMI-for-age from 2 to 19 years, adult
	 * BMI from 20 years.
	 * @param years
	 * @param months age in months
	 * @param bmi kg/m2
	 * @param height cm
	 * @param weight kg
	 * @param gender
	 * @return the category, or null for a length outside the weight-for-length table
	 */
	public static WeightCategory getWeightCategory(Integer years, Integer months, double bmi, double height,
			double weight, Gender gender)
	{
		if (months < 24) {
			WFLTable table = WFLTable.getInstance();
			table.loadDefault();
			List<Double> length = table.getLength(gender);
			List<Double> p2_3 = table.getP2_3(gender);
			List<Double> p97_7 = table.getp97_7(gender);
			for (int i = 1; i < length.size(); i++) {
				if (height < length.get(i - 1) || height > length.get(i)) { continue; }
				double f = (height - length.get(i - 1)) / (length.get(i) - length.get(i - 1));
				if (weight < p2_3.get(i - 1) + f * (p2_3.get(i) - p2_3.get(i - 1))) { return WeightCategory.UNDERWEIGHT; }
				if (weight > p97_7.get(i - 1) + f * (p97_7.get(i) - p97_7.get(i - 1))) { return WeightCategory.OBESE; }
				return WeightCategory.NORMAL;
			}
			return null;
		}
		if (years < 20) {
			double[] p = (gender.equals(Gender.MALE) ? MALE_BMI : FEMALE_BMI)[years - 2];
			if (bmi < p[0]) { return WeightCategory.UNDERWEIGHT; }
			if (bmi < p[1]) { return WeightCategory.NORMAL; }
			if (bmi < p[2]) { return WeightCategory.OVERWEIGHT; }
			return WeightCategory.OBESE;
		}
		if (bmi < 18.5) { return WeightCategory.UNDERWEIGHT; }
		if (bmi < 25) { return WeightCategory.NORMAL; }
		if (bmi < 30) { return WeightCategory.OVERWEIGHT; }
		return WeightCategory.OBESE;
	}
}
