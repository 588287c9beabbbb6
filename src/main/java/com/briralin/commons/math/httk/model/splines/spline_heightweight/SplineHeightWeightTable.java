package com.briralin.commons.math.httk.model.splines.spline_heightweight;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

public class SplineHeightWeightTable {
    private static SplineHeightWeightTable table;
    private List<SplineHeightWeight> list;

    private static boolean loaded = false;

    public static SplineHeightWeightTable getInstance () {

        if (table == null) table = new SplineHeightWeightTable();

        return table;

    }

    /**
     * load the default from the distributed JSON. does nothing if already loaded.
     */
    public void loadDefault () {
        // Loads into the shared instance, so getInstance must have run first. A failed read throws
        // and leaves the static flag unset, so a later call tries again.
        if (loaded) return;

        ClassLoader classLoader = ClassLoader.getSystemClassLoader();

        // The resource is read as a stream, which works from a jar as well as from a directory.
        try {
            table.loadFromJSON(classLoader.getResourceAsStream("spline_heightweight.json"));
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        loaded = true;
    }

    private void loadFromJSON (InputStream jsonStream) throws IOException {
        list = new ObjectMapper().readValue(jsonStream, new TypeReference<List<SplineHeightWeight>>() {
        });
    }

    public void loadFromJSON (File jsonFile) {
        ObjectMapper mapper = new ObjectMapper();

        try {
            list = mapper.readValue(jsonFile, new TypeReference<List<SplineHeightWeight>>() {
            });

        }
        catch (Exception e) {
            // The exception is only printed, and list keeps its previous value, which is null if
            // nothing was loaded.
            e.printStackTrace();
        }

    }

    public List<SplineHeightWeight> getList () {

        return list;
    }

}
