package com.briralin.commons.math.httk.model;

import com.briralin.commons.math.httk.get.get_weight_class;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * Survey table loaded from the survey.csv resource: one row a surveyed person.
 */

public class SurveyTable {
    private static SurveyTable table = null;
    private List<SurveyInfo> list = new ArrayList<SurveyInfo>();

    private static boolean loaded = false;

    private SurveyTable () {

    }

    /**
     * Lazily creates the single shared table on the first call. No locking is done here.
     */
    public static SurveyTable getInstance () {

        if (table == null) table = new SurveyTable();

        return table;

    }

    /**
     * load the default survey from the distributed CSV. does nothing if already loaded.
     */
    public void loadDefault () {
        if (loaded) return;

        InputStream surveyFile = getClass().getClassLoader().getResourceAsStream("survey.csv");
        table.loadFromCSV(surveyFile);
        loaded = true;
    }

    public List<SurveyInfo> getTable () {

        return list;
    }

    /**
     * Parses the survey rows from the CSV stream into the list, skipping the header row. An empty
     * cell leaves its value null.
     */
    private void loadFromCSV (InputStream file) {
        CSVParser parser;

        try {
            parser = CSVParser.parse(file, Charset.forName("UTF-8"), CSVFormat.RFC4180);
        }
        catch (IOException e) {
            e.printStackTrace();
            return;
        }
        for (CSVRecord record: parser) {
            if (record.getRecordNumber() == 1) continue;

            // Column order is fixed: gender, race, ageYears, ageMonths, heightLengthAverage,
            // weight, hematocritPercent, creatinine, prob.
            SurveyInfo info = new SurveyInfo();
            info.setGender(Gender.valueOf(record.get(0)));
            info.setRace(Race.valueOf(record.get(1)));
            info.setAgeYears(Integer.valueOf(record.get(2)));
            info.setAgeMonths(Integer.valueOf(record.get(3)));
            info.setHeightLengthAverage(parseDouble(record.get(4)));
            info.setWeight(parseDouble(record.get(5)));
            info.setHematocritPercent(parseDouble(record.get(6)));
            info.setCreatinine(parseDouble(record.get(7)));
            info.setProb(parseDouble(record.get(8)));

            if (info.getHeightLengthAverage() != null && info.getWeight() != null) {
                double bmi = info.getWeight() / Math.pow(info.getHeightLengthAverage() / 100.d, 2);
                info.setWeightClass(get_weight_class.getWeightCategory(info.getAgeYears(), info.getAgeMonths(),
                        bmi, info.getHeightLengthAverage(), info.getWeight(), info.getGender()));
            }
            list.add(info);
        }
        // Closing the parser closes the resource stream too.
        try {
            parser.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Double parseDouble (String cell) {
        return cell.isEmpty() ? null : Double.valueOf(cell);
    }
}
