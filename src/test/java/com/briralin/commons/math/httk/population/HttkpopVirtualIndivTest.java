/*
 * Tests the virtual-individual method end to end. Generated adults must satisfy the asked weight
 * and GFR categories, with BMI taken from adjusted weight and GFR from ckd_epi_eq. Infants must
 * get their GFR from the pediatric estimate on body surface area and their hematocrit from the
 * infant estimate by months. Categories that nobody in the age window can reach must raise an
 * exception rather than loop. The class must also run as a program from a jar built from the
 * compiled classes, printing exactly 100 lines.
 */
package com.briralin.commons.math.httk.population;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.briralin.commons.math.httk.ckd_epi_eq;
import com.briralin.commons.math.httk.estimate.estimate_gfr_ped;
import com.briralin.commons.math.httk.get.get_gfr_category;
import com.briralin.commons.math.httk.get.get_weight_class;
import com.briralin.commons.math.httk.hematocrit_infants;
import com.briralin.commons.math.httk.model.McNally.Tissue;
import com.briralin.commons.math.httk.model.Population;
import com.briralin.commons.math.httk.population.httkpop_generate.Method;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.GFRCategory;
import com.briralin.commons.math.httk.population.httkpop_virtual_indiv.WeightCategory;

import java.io.File;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class HttkpopVirtualIndivTest {

    @Test
    public void virtualAdultsMeetTheAskedCategories () {
        List<Population> pop = httkpop_generate.generate(Method.VIRTUAL, null, 10, 10, null,
                Arrays.asList(WeightCategory.OBESE), Arrays.asList(GFRCategory.NORMAL), 30.d, 60.d, null, null);

        assertEquals(20, pop.size());
        for (Population p : pop) {
            // Adjusted weight, not measured weight, over height in metres squared decides the
            // weight category here.
            double bmiAdj = p.getWeightAdj() / Math.pow(p.getHeight() / 100, 2);
            assertEquals(WeightCategory.OBESE, get_weight_class.getWeightCategory(p.getYears(), p.getMonths(),
                    bmiAdj, p.getHeight(), p.getWeight(), p.getGender()));
            // The GFR category is derived from the age in years and months together with the
            // estimated GFR.
            assertEquals(GFRCategory.NORMAL, get_gfr_category.get(p.getYears(), p.getMonths(), p.getGfrest()));
            assertEquals(ckd_epi_eq.calc(p.getSerumCreat(), p.getGender(), p.getRace(), p.getYears()), p.getGfrest(), 1e-9);
            assertNotNull(p.getTissues().get(Tissue.LIVER).getMass());
            assertNotNull(p.getHematocrit());
        }
    }

    @Test
    public void infantsGetThePediatricGfrAndInfantHematocrit () {
        // A year window of 0 to 0 keeps every sample at zero whole years, which sends each one
        // down the infant path.
        List<Population> pop = httkpop_generate.generate(Method.VIRTUAL, 10, null, null, null, null, null,
                0.d, 0.d, null, null);

        for (Population p : pop) {
            // Body surface area is stored in square centimetres and divided by 10000 for square
            // metres, e.g. 2500 cm² becomes 0.25 m².
            assertEquals(estimate_gfr_ped.estimate(p.getBsaAdj() / 10000), p.getGfrest(), 1e-9);
            assertEquals(hematocrit_infants.estimate(p.getMonths()), p.getHematocrit(), 1e-9);
        }
    }

    @Test
    public void categoriesOutOfReachForTheAgesThrowInsteadOfHanging () {
        // GFR categories start at 24 months, so no infant has kidney failure.
        assertTimeoutPreemptively(Duration.ofSeconds(60), () -> assertThrows(IllegalArgumentException.class,
                () -> httkpop_virtual_indiv.sample(null, 1, null, null, null, Arrays.asList(GFRCategory.KIDNEY_FAILURE),
                        0.d, 1.d, 0.d, 23.d)));
    }

    @Test
    public void runsFromAPackagedJar (@TempDir Path dir) throws Exception {
        // Relies on the build having written compiled classes and resources to target/classes
        // under the working directory.
        Path classes = Paths.get("target", "classes");
        Path jar = dir.resolve("httk.jar");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar));
                Stream<Path> files = Files.walk(classes)) {
            // The cast to Iterable lets the stream be walked with a for-each loop; only regular
            // files become entries, and directories are implied by the entry paths.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Jar entry names need forward slashes, so the platform separator is replaced,
                // e.g. a backslash on Windows.
                out.putNextEntry(new JarEntry(classes.relativize(file).toString().replace(File.separatorChar, '/')));
                Files.copy(file, out);
            }
        }
        // The libraries stay on the class path, the classes and data come from the jar alone.
        String classPath = Stream.concat(Stream.of(jar.toString()),
                Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                        .filter(entry -> !Paths.get(entry).toAbsolutePath().startsWith(Paths.get("target").toAbsolutePath())))
                .collect(Collectors.joining(File.pathSeparator));
        // Starts the java binary of the running JVM, with httkpop_virtual_indiv as the main class.
        Process run = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath, httkpop_virtual_indiv.class.getName()).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child can't block on a full pipe while the
        // test waits for it.
        List<String> lines = new BufferedReader(new InputStreamReader(run.getInputStream()))
                .lines().collect(Collectors.toList());

        assertEquals(0, run.waitFor(), String.join("\n", lines));
        assertEquals(100, lines.size());
    }
}
