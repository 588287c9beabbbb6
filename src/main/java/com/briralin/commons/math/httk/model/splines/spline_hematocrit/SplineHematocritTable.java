package com.briralin.commons.math.httk.model.splines.spline_hematocrit;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.List;

public class SplineHematocritTable {
    private static SplineHematocritTable table;
    private List<SplineHematocrit> list;

    private static boolean loaded = false;

    public static SplineHematocritTable getInstance () {

        if (table == null) table = new SplineHematocritTable();

        return table;

    }

    /**
     * load the default from the distributed JSON. does nothing if already loaded.
     */
    public void loadDefault () {
        // Loads into the shared instance, so getInstance must have run first. The static flag is
        // set even when parsing fails, so the load is not retried.
        if (loaded) return;

        ClassLoader classLoader = ClassLoader.getSystemClassLoader();

        File splineHematocritFile = new File(classLoader.getResource("spline_hematocrit.json").getFile());

        table.loadFromJSON(splineHematocritFile);
        loaded = true;
    }

    public void loadFromJSON (File jsonFile) {
        ObjectMapper mapper = new ObjectMapper();

        try {
            list = mapper.readValue(jsonFile, new TypeReference<List<SplineHematocrit>>() {
            });

        }
        catch (Exception e) {
            // The exception is only printed, and list keeps its previous value, which is null if
            // nothing was loaded.
            e.printStackTrace();
        }

    }

    public List<SplineHematocrit> getList () {

        return list;
    }

}
