package com.briralin.commons.math.httk.model.age_dist_smooth;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

public class AgeDistSmoothTable {
    private static AgeDistSmoothTable table;
    private List<AgeDistSmooth> list;

    private static boolean loaded = false;

    public static AgeDistSmoothTable getInstance () {

        // Lazily creates the single shared table. No locking is done here.
        if (table == null) table = new AgeDistSmoothTable();

        return table;

    }

    /**
     * load the default from the distributed JSON. does nothing if already loaded.
     */
    public void loadDefault () {
        // Loads into the shared instance, so getInstance must have run first. A failed read throws
        // and leaves the flag unset, so a later call tries again.
        if (loaded) return;

        ClassLoader classLoader = ClassLoader.getSystemClassLoader();

        // The resource is read as a stream, which works from a jar as well as from a directory.
        try {
            table.loadFromJSON(classLoader.getResourceAsStream("age_dist_smooth.json"));
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        loaded = true;
    }

    private void loadFromJSON (InputStream jsonStream) throws IOException {
        list = new ObjectMapper().readValue(jsonStream, new TypeReference<List<AgeDistSmooth>>() {
        });
    }
    
    public void loadFromJSON (File jsonFile) {
        ObjectMapper mapper = new ObjectMapper();

        try {
            list = mapper.readValue(jsonFile, new TypeReference<List<AgeDistSmooth>>() {
            });

        }
        catch (Exception e) {
            // The exception is only printed, and list keeps its previous value, which is null if
            // nothing was ever loaded.
            e.printStackTrace();
        }

    }

    public List<AgeDistSmooth> getList () {

        return list;
    }
    
    /* returns a single AgeDistSmooth by the given gender and reth, or null if none matches */
    public AgeDistSmooth getByParams(Gender gender, Race reth) {
        // Needs a loaded list. When several entries match, the first one in JSON order wins.
        for (AgeDistSmooth ageDistSmooth: list) {
            if (ageDistSmooth.getGender().equals(gender) && ageDistSmooth.getReth().equals(reth)) {
                return ageDistSmooth;
            }
        }
        return null;
    }


}
