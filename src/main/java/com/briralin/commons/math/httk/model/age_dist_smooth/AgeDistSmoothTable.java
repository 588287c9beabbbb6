package com.briralin.commons.math.httk.model.age_dist_smooth;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Gender;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.Race;

import java.io.File;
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
        // Loads into the shared instance, so getInstance must have run first. The flag is set even
        // if parsing failed, so later calls do nothing.
        if (loaded) return;

        ClassLoader classLoader = ClassLoader.getSystemClassLoader();

        // The resource is found through the system class loader and then opened as a plain file
        // path.
        File splineHeightWeightFile = new File(classLoader.getResource("age_dist_smooth.json").getFile());

        table.loadFromJSON(splineHeightWeightFile);
        loaded = true;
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
