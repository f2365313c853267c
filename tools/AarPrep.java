/*
 * Unpacks the AAR dependencies and then runs aapt over all the resources, for a Robolectric build.
 * main reads the main and test classpaths that Maven wrote to target/aars-main.txt and
 * target/aars-test.txt, and drops from the test list any AAR already on the main list. It then
 * calls unpack for each AAR, which fills two shared collections: resource folders for aapt, and
 * package names that need an R class. unpack sends nested jars to unzipJar and patches values XML
 * through patchValues. Only after every AAR is unpacked does main build the aapt command from
 * those collections and write the Robolectric config.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run in generate-sources: unpacks the AAR dependencies that Maven resolved (their classes
 * into target/classes or target/test-classes, their res/ into target/aar), runs Debian's aapt over
 * the app's res and theirs to make R and the resource package, and writes the properties file that
 * tells Robolectric where the manifest and resources are.
 */
public class AarPrep {
    /**
     * Given to aapt with -I, so that references to android: resources and attributes resolve
     * against the framework's own resource package.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory, and every other path is resolved against it.
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        List<Path> mainAars = list(target.resolve("aars-main.txt"));
        List<Path> testAars = new ArrayList<>(list(target.resolve("aars-test.txt")));
        // Removing the overlap means an AAR on both classpaths is unpacked once, into
        // target/classes, and its res folder is not handed to aapt twice.
        testAars.removeAll(mainAars);

        List<String> resDirs = new ArrayList<>();
        // LinkedHashSet drops duplicate package names but keeps first-seen order, so the
        // --extra-packages value is stable between runs.
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : mainAars) {
            unpack(aar, target.resolve("classes"), target.resolve("aar"), resDirs, packages);
        }
        for (Path aar : testAars) {
            unpack(aar, target.resolve("test-classes"), target.resolve("aar"), resDirs, packages);
        }

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // The app's own res comes first among the -S folders, and --auto-add-overlay lets the
        // later library folders add resources the app does not define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", rDir.toString(), "-F",
                target.resolve("resources.ap_").toString()));
        // With no library that has symbols, the --extra-packages option is left out entirely.
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        // inheritIO sends aapt's output into the build log, and any non-zero exit stops the build
        // step.
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Files.createDirectories(target.resolve("tmp"));
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The manifest and assets are taken straight from src/main rather than merged, and the
        // package comes from manifestPackage, which gives an empty value if the manifest has no
        // package attribute.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + manifestPackage(Files.readString(base.resolve("src/main/AndroidManifest.xml"))) + "\n");
    }

    /**
     * The file holds one classpath joined by the platform path separator, for example
     * a:b.aar:c.aar on Linux, of which only b.aar and c.aar are kept. A missing file gives an
     * empty list, and trim drops the trailing newline.
     */
    static List<Path> list(Path file) throws IOException {
        List<Path> paths = new ArrayList<>();
        if (Files.exists(file)) {
            for (String entry : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
                if (entry.endsWith(".aar")) {
                    paths.add(Path.of(entry));
                }
            }
        }
        return paths;
    }

    static void unpack(Path aar, Path classes, Path aarRoot, List<String> resDirs, Set<String> packages)
            throws IOException {
        // For example, core-1.6.0.aar is unpacked under target/aar/core-1.6.0, so two AARs with
        // the same file name share one folder.
        String name = aar.getFileName().toString().replace(".aar", "");
        Path out = aarRoot.resolve(name);
        Files.createDirectories(classes);
        String manifest = "";
        boolean hasSymbols = false;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String path = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // Nested jars are read straight from the open entry stream, without extracting the
                // jar itself first.
                if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                    unzipJar(zip, classes);
                } else if (path.startsWith("res/")) {
                    Path file = out.resolve(path);
                    Files.createDirectories(file.getParent());
                    Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
                } else if (path.equals("AndroidManifest.xml")) {
                    manifest = new String(zip.readAllBytes());
                } else if (path.equals("R.txt")) {
                    // Only whether R.txt is non-empty matters: an empty one means the library
                    // declares no resources, so no R class is generated for its package.
                    hasSymbols = zip.readAllBytes().length > 0;
                }
            }
        }
        Path res = out.resolve("res");
        if (Files.isDirectory(res)) {
            // Patching happens before the folder is registered, so aapt only ever sees the
            // rewritten values files.
            patchValues(res);
            resDirs.add(res.toString());
        }
        if (hasSymbols) {
            packages.add(manifestPackage(manifest));
        }
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        // This stream is deliberately not closed, because closing it would also close the outer
        // AAR stream that unpack is still reading.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            // Skipping these entries means only the base, version-independent class files are
            // copied.
            if (entry.isDirectory() || entry.getName().startsWith("META-INF/versions/")
                    || entry.getName().equals("module-info.class")) {
                continue;
            }
            Path file = classes.resolve(entry.getName());
            Files.createDirectories(file.getParent());
            // REPLACE_EXISTING lets a later jar overwrite a same-named class written by an earlier
            // one.
            Files.copy(jar, file, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites the two forms in newer AAR values that Debian's aapt (Android 10) can't read. */
    static void patchValues(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            // Only XML files directly inside values folders (values, values-v21 and so on) are
            // scanned.
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml")
                    && p.getParent().getFileName().toString().startsWith("values"))::iterator) {
                String text = Files.readString(file);
                // The first rewrite turns the declaration of the framework attribute lStar into a
                // local float attribute named android_lStar. The second rewrites self-closing ids,
                // so <id name="tag_x"/> becomes <item name="tag_x" type="id"/>.
                String patched = text.replace("<attr name=\"android:lStar\"/>",
                        "<attr name=\"android_lStar\" format=\"float\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
                // Files are rewritten only when something changed, so untouched files keep their
                // timestamps.
                if (!patched.equals(text)) {
                    Files.writeString(file, patched);
                }
            }
        }
    }

    static String manifestPackage(String manifest) {
        // The first package="..." in the text wins; for example, package="com.example.lib" gives
        // com.example.lib, and no match gives "".
        Matcher matcher = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        return matcher.find() ? matcher.group(1) : "";
    }
}
