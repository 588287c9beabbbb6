package com.briralin.commons.math.httk.model;

import com.briralin.commons.math.httk.population.httkpop_virtual_indiv;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * Weight-for-length table loaded from the wfl.csv resource: per length and gender it holds the
 * L, M and S parameters and the percentile values.
 */

public class WFLTable {
    private static WFLTable table = null;
    private List<WFL> list = new ArrayList<WFL>();

    private static boolean loaded = false;

    private WFLTable () {

    }

    /**
     * Lazily creates the single shared table on the first call. No locking is done here.
     */
    public static WFLTable getInstance () {

        if (table == null) table = new WFLTable();

        return table;

    }

    /**
     * load the default WFL from the distributed CSV. does nothing if already loaded.
     */
    public void loadDefault () {
        // The flag is static and shared by every caller, so only the first call reads the
        // resource.
        if (loaded) return;

        InputStream WFLFile = getClass().getClassLoader().getResourceAsStream("wfl.csv");
        // Fills the shared instance. The constructor is private, so that is the same object this
        // was called on.
        table.loadFromCSV(WFLFile);
        loaded = true;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show up in every later query.
     */
    public List<WFL> getList () {
       
        return list;
    }

    /* returns only the list of length values by the given gender */
    public List<Double> getLength (Gender gender) {
        // The result keeps file order and is empty when no row has the given gender.
        List<Double> lengthList = new ArrayList<Double>();
        for (WFL wfl: list) {
            if (wfl.getGender().equals(gender)) lengthList.add(wfl.getLength());
        }
        return lengthList;
    }

    /* returns only the list of P2_3 values by the given gender */
    public List<Double> getP2_3 (Gender gender) {
        List<Double> p2_3List = new ArrayList<Double>();
        for (WFL wfl: list) {
            if (wfl.getGender().equals(gender)) p2_3List.add(wfl.getP2_3());
        }
        return p2_3List;
    }

    /* returns only the list of p97_7 values by the given gender */
    public List<Double> getp97_7 (Gender gender) {
        List<Double> p97_7List = new ArrayList<Double>();
        for (WFL wfl: list) {
            if (wfl.getGender().equals(gender)) p97_7List.add(wfl.getP97_7());
        }
        return p97_7List;
    }

    /**
     * Parses the WFL rows from the CSV stream into the list, skipping the header row.
     */
    private void loadFromCSV (InputStream file) {
        CSVParser parser;

        try {
            // How the bytes are decoded depends on the JVM's default charset.
            parser = CSVParser.parse(file, Charset.defaultCharset(), CSVFormat.RFC4180);
        }
        catch (IOException e) {
            // When reading fails nothing is added, and loadDefault still marks the table loaded,
            // so it is never retried.
            e.printStackTrace();
            return;
        }
        for (CSVRecord record: parser) {
            WFL wfl = new WFL();
            // Commons CSV numbers records from 1, so this skips the header row.
            if (record.getRecordNumber() == 1) continue;

            // Column order is fixed: length, L, M, S, percentiles 2.3 to 97.7, then gender. A
            // non-numeric cell throws NumberFormatException, rows read so far stay in the list,
            // and loaded stays false.
            wfl.setLength(Double.parseDouble(record.get(0)));
            wfl.setL(Double.parseDouble(record.get(1)));
            wfl.setM(Double.parseDouble(record.get(2)));
            wfl.setS(Double.parseDouble(record.get(3)));
            wfl.setP2_3(Double.parseDouble(record.get(4)));
            wfl.setP5(Double.parseDouble(record.get(5)));
            wfl.setP10(Double.parseDouble(record.get(6)));
            wfl.setP25(Double.parseDouble(record.get(7)));
            wfl.setP50(Double.parseDouble(record.get(8)));
            wfl.setP75(Double.parseDouble(record.get(9)));
            wfl.setP90(Double.parseDouble(record.get(10)));
            wfl.setP95(Double.parseDouble(record.get(11)));
            wfl.setP97_7(Double.parseDouble(record.get(12)));
            String gender = record.get(13);
            if (gender.equals("Female")) {
                wfl.setGender(httkpop_virtual_indiv.Gender.FEMALE);
            }
            else if (gender.equals("Male")) {
                wfl.setGender(httkpop_virtual_indiv.Gender.MALE);
            }
            list.add(wfl);
        }
        // Closing the parser closes the resource stream too.
        try {
            parser.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
}
