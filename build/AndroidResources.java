// Build step of build/android-libs: turns the AARs that Maven copied into class folders, compiles the app's and the
// AARs' resources with Debian's aapt (1), and writes the R classes, the resource APK and Robolectric's test config.
// Usage: java AndroidResources.java <root dir> <android-libs dir>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
    /**
     * This is the app's own package. aapt writes the main R class here, and a library manifest
     * that declares this same package is kept out of the extra R packages.
     */
    static final String PACKAGE = "com.dalmerio.maxunits.maximus_scs";
    /**
     * The framework resource APK is passed to aapt with -I, so references to android: resources
     * resolve against it without being packaged.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    // dagger-android-support 2.19 is built on the support library: its classes are mapped onto AndroidX here.
    static final String[][] JETIFY = {
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment"},
        {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
        {"android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"},
        {"android/support/v7/app/AppCompatDialogFragment", "androidx/appcompat/app/AppCompatDialogFragment"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    /**
     * Takes two arguments, the project root and the module folder, and writes everything under
     * module/target. The steps run in a fixed order: AARs are unpacked before their res folders
     * are listed, resources are rewritten before aapt runs, and R.java is patched only after aapt
     * has written it.
     */
    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        Path module = Paths.get(args[1]).toAbsolutePath().normalize();
        Path target = module.resolve("target");
        Path classes = target.resolve("classes");
        Path android = target.resolve("android");
        Path aarRes = android.resolve("aar-res");
        Path assets = android.resolve("assets");
        // Wipes the earlier output so that files from an AAR no longer present don't linger in
        // aar, aar-res or assets. The classes folder is not wiped, so class files unpacked by an
        // earlier run stay.
        deleteTree(android);
        Files.createDirectories(classes);
        Files.createDirectories(assets);
        List<String> resDirs = new ArrayList<>();
        // The TreeSet keeps library packages sorted and unique, so two AARs with the same manifest
        // package give one entry and the --extra-packages value is the same between runs.
        Set<String> packages = new TreeSet<>();
        Set<String> modules = new HashSet<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order in which AARs overwrite each other's classes and assets, and
            // the order of their -S folders. Files.list throws if target/aars doesn't exist.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example, lib.aar gives lib, which is used as the folder name under both aar and
            // aar-res.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = android.resolve("aar").resolve(name);
            unzip(aar, dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // Only the dagger-android-support AAR has its classes rewritten. A class present
                // in two jars ends up with the content of whichever jar is unpacked last.
                unzipClasses(jar, classes, name.startsWith("dagger-android-support"), modules);
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Only the first package attribute in the manifest text is taken, and a manifest
                // without one adds nothing.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                if (m.find() && !m.group(1).equals(PACKAGE)) packages.add(m.group(1));
            }
            Path res = dir.resolve("res");
            // A res folder that holds only empty subfolders is skipped, so aapt gets no -S for it.
            if (Files.isDirectory(res) && hasFiles(res)) {
                Path out = aarRes.resolve(name);
                copyRes(res, out);
                resDirs.add(out.toString());
            }
            // AAR assets are copied first. The app's own assets, copied below, then replace any
            // file with the same relative path.
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assets);
        }
        if (Files.isDirectory(root.resolve("src/main/assets"))) copyTree(root.resolve("src/main/assets"), assets);
        // As in an APK, the assets are also reachable through the class loader (logback reads assets/logback.xml so).
        copyTree(assets, classes.resolve("assets"));
        Path appRes = android.resolve("app-res");
        copyRes(root.resolve("src/main/res"), appRes);
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path apk = android.resolve("resources.ap_");
        // -m creates package folders under -J, which is why R.java is later looked up at rDir plus
        // the package path. --auto-add-overlay lets a resource that exists in only one of the -S
        // folders be added instead of rejected.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", root.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-S", appRes.toString()));
        // The app's resources are the first -S, and the AAR folders follow in sorted AAR order.
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        cmd.addAll(List.of("-A", assets.toString(), "-J", rDir.toString(), "-F", apk.toString(),
                "--custom-package", PACKAGE, "--extra-packages", String.join(":", packages)));
        // The command is written before aapt runs so that it is already on disk if aapt fails. Its
        // arguments are joined with single spaces and are not quoted.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // inheritIO sends aapt's messages straight to this build's console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed; the command is in " + android.resolve("aapt-command.txt"));
        }
        // This must come after aapt, because the file it edits exists only once aapt has finished.
        addNavigationClass(rDir.resolve(PACKAGE.replace('.', '/')).resolve("R.java"));
        // The build has no product flavour.
        Files.writeString(rDir.resolve(PACKAGE.replace('.', '/')).resolve("BuildConfig.java"), "package " + PACKAGE
                + ";\n\npublic final class BuildConfig {\n    public static final String FLAVOR = \"\";\n}\n");
        // Placed under classes so it is on the test classpath at this resource path. Its keys
        // point tests at the resource APK, manifest, assets and package built above.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk + "\n"
                + "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + PACKAGE + "\n");
        System.out.println("[android-resources] " + resDirs.size() + " AAR res folders, " + packages.size()
                + " library R packages, apk " + apk);
    }

    // aapt 1 has no navigation type: the graphs live in res/xml, and R.navigation repeats their ids.
    static void addNavigationClass(Path rJava) throws IOException {
        String r = read(rJava);
        // Captures the body of R.xml up to the first line that is four spaces and a closing brace,
        // which is how a nested class ends in R.java's layout. The non-greedy match stops at
        // R.xml's own end.
        Matcher xml = Pattern.compile("public static final class xml \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(r);
        // With no xml resources there are no graphs, so R.java is left as it is.
        if (!xml.find()) return;
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        // Only ids starting with nav_ are copied, so a graph file must keep that prefix to appear
        // in R.navigation. For example, nav_main keeps the same hex id it has in R.xml.
        Matcher f = Pattern.compile("public static final int (nav_\\w+)=(0x[0-9a-f]+);").matcher(xml.group(1));
        while (f.find()) nav.append("        public static final int ").append(f.group(1)).append("=").append(f.group(2)).append(";\n");
        nav.append("    }\n");
        // The last closing brace ends class R, so the new nested class is inserted just before it.
        int end = r.lastIndexOf('}');
        Files.writeString(rJava, r.substring(0, end) + nav + "}\n");
    }

    /**
     * Rewrites a res tree into a copy that aapt can read. The first pass gathers every macro from
     * the values folders and the second rewrites each file, so a macro defined in one file can be
     * used in any other.
     */
    static void copyRes(Path from, Path to) throws IOException {
        // The target is cleared first. If the source folder is missing, the target stays absent
        // and nothing is copied.
        deleteTree(to);
        if (!Files.isDirectory(from)) return;
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        for (Path f : files) {
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = macro.matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
            // Folders qualified with API level 30 or higher are dropped, so values-v31 is skipped
            // while values-v21 is kept.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            // navigation folders become xml folders and keep their qualifiers, so navigation-land
            // becomes xml-land. The references are rewritten to match below.
            String outFolder = folder.startsWith("navigation") ? "xml" + folder.substring("navigation".length()) : folder;
            Path out = to.resolve(outFolder).resolve(f.getFileName().toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String s = read(f);
            // Longer names are replaced first. With macros a and ab, @macro/ab is replaced by the
            // value of ab, not by the value of a followed by a stray b.
            for (Map.Entry<String, String> e : macros.entrySet().stream()
                    .sorted(Comparator.comparingInt((Map.Entry<String, String> x) -> -x.getKey().length()))
                    .collect(Collectors.toList())) s = s.replace("@macro/" + e.getKey(), e.getValue());
            s = s.replace("@navigation/", "@xml/");
            if (folder.startsWith("values")) {
                // The macro definitions were already collected in the first pass, so they are
                // removed from the values files that are written out.
                s = macro.matcher(s).replaceAll("");
                // Both the self-closing and the empty-body forms of an id declaration become the
                // generic item form.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Only a dimen whose value is digits and dots followed by % is changed, so 50%
                // becomes a fraction item while other dimens stay as they are.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Drops the format attribute from an attr that names an android: attribute,
                // whether format comes after the name (this line) or before it (next line).
                s = s.replaceAll("(<attr[^>]*name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                s = s.replaceAll("(<attr[^>]*)format=\"[^\"]*\"(\\s+name=\"android:[^\"]+\")", "$1$2");
                // Turns android:lStar into a local attribute. For example, attr
                // name="android:lStar" format="float" loses its format above, is renamed to
                // android_lStar here, and gets format="float" back on the next line if it is
                // self-closing.
                s = s.replace("android:lStar", "android_lStar");
                s = s.replace("name=\"android_lStar\"/>", "name=\"android_lStar\" format=\"float\"/>");
                // This runs last, after the renames, so entries whose names became identical are
                // also collapsed.
                s = dropDuplicateStyleableAttrs(s);
            } else {
                // In layouts and other non-values XML, every @id reference becomes @+id, which
                // declares the id at that spot, so an id that is referenced but never declared
                // still gets an R entry.
                s = s.replace("\"@id/", "\"@+id/");
                // lStar attributes are removed entirely from non-values files rather than renamed.
                s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            }
            Files.writeString(out, s);
        }
    }

    /**
     * Within each declare-styleable block, keeps the first attr with a given name and removes the
     * later ones. The seen set is reset for each block, so the same attr may appear once in each
     * of several blocks, and text outside the blocks is copied unchanged.
     */
    static String dropDuplicateStyleableAttrs(String s) {
        Matcher m = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL).matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // The pattern covers both self-closing attr entries and ones with a body, such as enum
            // values, up to </attr>.
            Matcher a = Pattern.compile("<attr\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group());
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(body);
            m.appendReplacement(out, Matcher.quoteReplacement(body.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * Copies the entries of a jar into the shared classes folder, overwriting any file with the
     * same path.
     */
    static void unzipClasses(Path jar, Path classes, boolean jetify, Set<String> modules) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Of the META-INF entries, only the .kotlin_module files are kept.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
                // A module file name already taken by an earlier jar is reported, and this jar's
                // copy then overwrites it.
                if (n.endsWith(".kotlin_module") && !modules.add(n)) System.out.println("[android-resources] two " + n);
                Path out = classes.resolve(n);
                Files.createDirectories(out.getParent());
                byte[] b = in.readAllBytes();
                // Only .class entries are rewritten, and other resources in the jar are copied as
                // they are.
                if (jetify && n.endsWith(".class")) b = jetify(b);
                Files.write(out, b);
            }
        }
    }

    // Rewrites the class file's UTF-8 constants from support-library names to AndroidX names.
    static byte[] jetify(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number and the minor and major versions are copied unchanged.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // The constant pool count is one more than the number of slots, because indexes start at
        // 1, which sets the loop bounds.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a modified-UTF-8 string. readUTF and writeUTF both use its two-byte
                // length prefix, so a renamed string gets its new length. Replacements run in
                // table order over the whole string, so descriptors such as
                // Landroid/support/v4/app/Fragment; are changed too.
                case 1:
                    String s = in.readUTF();
                    for (String[] m : JETIFY) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                // These tags carry a four-byte payload: int and float constants, field, method and
                // interface method refs, name-and-type, and dynamic and invokedynamic entries.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                // A long or double takes two pool slots, so the index skips one extra slot.
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                // These tags carry a single two-byte index: class, string, method type, module and
                // package entries.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                // A method handle is a one-byte kind followed by a two-byte index.
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // An unknown tag means the pool can't be walked any further, so the class is never
                // written half-rewritten.
                default:
                    throw new IOException("constant tag " + tag);
            }
        }
        // Everything after the pool refers to it by index and is copied byte for byte. No entry is
        // added or removed, so those indexes still hold.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Returns true as soon as any regular file is found anywhere below dir.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                // Directory entries are skipped because parent folders are created per file, and
                // existing files are replaced.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Each file keeps its path relative to from. Files already in to with the same
                // path are replaced, and other files there are kept.
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts every path before its parent, so each folder is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static String read(Path p) throws IOException {
        // Files are always decoded as UTF-8, whatever the platform default is.
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }
}
