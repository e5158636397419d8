// Build helper run by exec-maven-plugin (JDK single-file program, no dependencies).
//   unpack    --aars LIST --out DIR --classes DIR   unzip each AAR named in LIST, put its classes on the class path
//   resources --aars LIST --out DIR ...             link app and library res with Debian's aapt, pin the ids of the
//                                                   first commit's androidx/cardview/R.java, write Robolectric's config
//   native    --src FILE --out DIR --libs a,b       compile one C file into empty shared libraries with gcc
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarTool {
    /**
     * Each "--name value" pair from the command line, stored under the name without its two
     * dashes. Every mode reads its paths from here, so main fills it before dispatching. An option
     * that was never passed reads as null, and Path.of then throws.
     */
    static Map<String, String> opts = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // args[0] is the mode and pairs start at index 1, so ["unpack","--aars","l.txt"] gives
        // {aars=l.txt}. A trailing option with no value is dropped by the i + 1 bound, and a
        // repeated option keeps its last value.
        for (int i = 1; i + 1 < args.length; i += 2) opts.put(args[i].substring(2), args[i + 1]);
        switch (args[0]) {
            case "unpack": unpack(); break;
            case "resources": resources(); break;
            case "native": nativeLibs(); break;
            default: throw new IllegalArgumentException(args[0]);
        }
    }

    static List<Path> aars() throws IOException {
        // The --aars file holds one line of paths joined by the platform path separator. trim
        // strips the trailing newline, so a blank file gives an empty list instead of one empty
        // path.
        String text = Files.readString(Path.of(opts.get("aars"))).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Path::of).collect(Collectors.toList());
    }

    static String dirName(int i, Path aar) {
        // The three-digit index keeps directories in list order and keeps two AARs with the same
        // file name apart: i=7 with core.aar gives "007-core". unpack and resources both call
        // this, so both must be given the same list in the same order.
        return String.format("%03d-%s", i, aar.getFileName().toString().replaceAll("\\.aar$", ""));
    }

    // ---- unpack ----
    static void unpack() throws IOException {
        Path out = Path.of(opts.get("out")), classes = Path.of(opts.get("classes"));
        List<Path> aars = aars();
        for (int i = 0; i < aars.size(); i++) {
            Path dir = out.resolve(dirName(i, aars.get(i)));
            Path done = dir.resolve(".unpacked");
            // Both markers are required. If the classes directory was deleted but the unpacked
            // directories survived, the missing .aars- marker makes the AAR unpack again. The
            // markers are written only after extraction, so an interrupted run repeats the work.
            if (Files.exists(done) && Files.exists(classes.resolve(".aars-" + dir.getFileName()))) continue;
            unzip(aars.get(i), dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            // All jars are flattened into one classes directory, and REPLACE_EXISTING lets a later
            // jar or AAR overwrite a class of the same name. List order therefore decides which
            // copy wins.
            for (Path jar : jars) extractClasses(jar, classes);
            // Needed when the AAR had no jars, so that nothing has created the directory before
            // the marker is written into it.
            Files.createDirectories(classes);
            Files.writeString(classes.resolve(".aars-" + dir.getFileName()), "");
            Files.writeString(done, "");
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside dir, for example one containing
                // "..", is skipped. Files already in dir but absent from the zip are left in
                // place.
                if (!p.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                // The parent is created for each file because a zip may list files without
                // separate directory entries.
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void extractClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // The manifest, the signature files directly under META-INF, and module-info.class
                // at any depth are not copied. Everything else lands in the shared tree.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")
                        || n.endsWith("module-info.class")) continue;
                Path p = classes.resolve(n).normalize();
                if (!p.startsWith(classes)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- native ----
    static void nativeLibs() throws Exception {
        Path out = Path.of(opts.get("out"));
        Files.createDirectories(out);
        // Each name gives lib<name>.so built from the same source file, so "--libs a,b" gives
        // liba.so and libb.so. gcc output goes straight to the console because no log is passed.
        for (String lib : opts.get("libs").split(",")) {
            Path so = out.resolve("lib" + lib + ".so");
            run(List.of("gcc", "-shared", "-fPIC", "-o", so.toString(), opts.get("src")), null);
        }
    }

    static void run(List<String> cmd, Path log) throws Exception {
        // stderr is merged into stdout. With a log, the output goes to the file and is printed
        // only when the exit code is non-zero; without one, it appears live. waitFor blocks until
        // the process ends.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (log != null) pb.redirectOutput(log.toFile()); else pb.inheritIO();
        int rc = pb.start().waitFor();
        if (rc != 0) {
            if (log != null) System.err.println(Files.readString(log));
            throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
        }
    }

    // ---- resources ----
    static void resources() throws Exception {
        // Here --out is the directory unpack wrote to, so unpack must already have run with the
        // same --aars list.
        Path aarsDir = Path.of(opts.get("out")), work = Path.of(opts.get("work")), gen = Path.of(opts.get("gen"));
        Path apk = Path.of(opts.get("apk")), manifest = Path.of(opts.get("manifest")), res = Path.of(opts.get("res"));
        Path assets = Path.of(opts.get("assets")), pinned = Path.of(opts.get("pinned"));
        String pkg = opts.get("package");
        List<Path> libs = new ArrayList<>();
        List<Path> aars = aars();
        for (int i = 0; i < aars.size(); i++) libs.add(aarsDir.resolve(dirName(i, aars.get(i))));

        // Nothing to do when no input changed since the last link.
        long newest = Math.max(newest(res), Math.max(newest(assets), Math.max(newest(manifest), newest(pinned))));
        newest = Math.max(newest, newest(Path.of(opts.get("aars"))));
        for (Path lib : libs) newest = Math.max(newest, newest(lib));
        // This counts as up to date only when the APK is strictly newer than every input and gen
        // exists. The test config is still rewritten, pointing at the assets merged by the earlier
        // run.
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() > newest && Files.isDirectory(gen)) {
            writeTestConfig(manifest, apk, work.resolve("assets"), pkg);
            return;
        }
        // Wiping work removes generated res and merged assets left over from a previous link.
        deleteTree(work);
        Files.createDirectories(work);

        List<Path> libRes = new ArrayList<>();
        for (Path lib : libs) {
            Path r = lib.resolve("res");
            boolean any = false;
            // A library's res directory is used only if it has at least one child. sanitise edits
            // the unpacked copy in place before aapt reads it.
            if (Files.isDirectory(r)) try (Stream<Path> s = Files.list(r)) { any = s.findAny().isPresent(); }
            if (any) { sanitise(r); libRes.add(r); }
        }

        // Every @+id in any res XML, declared up front: aapt v1 refuses forward @id references.
        Set<String> ids = new TreeSet<>();
        // The TreeSet removes duplicates and sorts the names, so ids.xml comes out identical for
        // identical inputs.
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        List<Path> allRes = new ArrayList<>(libRes);
        if (Files.isDirectory(res)) allRes.add(0, res);
        for (Path r : allRes) for (Path x : xmlFiles(r)) {
            Matcher m = plusId.matcher(Files.readString(x));
            while (m.find()) ids.add(m.group(1));
        }
        Path idsRes = work.resolve("ids-res/values");
        Files.createDirectories(idsRes);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // ids.xml lives in its own res directory, which is passed to aapt as the last -S.
        Files.writeString(idsRes.resolve("ids.xml"), sb.append("</resources>\n"));

        // public.xml pinning the ids of the first commit's R.java (attrs at type 1: aapt v1 needs attr first).
        Map<String, Map<String, Integer>> pins = readR(pinned);
        Set<String> styleNames = new HashSet<>();
        // R.java turns dots in style names into underscores. This set maps them back:
        // R.style.Theme_X is written to public.xml as the library's "Theme.X". A pinned style with
        // no match stops the build.
        Pattern styleName = Pattern.compile("<style\\s+name=\"([^\"]+)\"");
        for (Path r : libRes) for (Path x : xmlFiles(r.resolve("values"))) {
            Matcher m = styleName.matcher(Files.readString(x));
            while (m.find()) styleNames.add(m.group(1));
        }
        Path pinnedRes = work.resolve("pinned-res/values");
        Files.createDirectories(pinnedRes);
        sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (var t : pins.entrySet()) for (var e : t.getValue().entrySet()) {
            String name = e.getKey();
            int id = e.getValue();
            if (t.getKey().equals("style")) {
                String dotted = styleNames.stream().filter(s -> s.replace('.', '_').equals(e.getKey())).findFirst().orElse(null);
                if (dotted == null) throw new IllegalStateException("no library style for " + name);
                name = dotted;
            }
            // The pinned R has attrs at type 4, but aapt must place them at type 1, so public.xml
            // asks for the swapped id: 0x7f040003 becomes 0x7f010003. swapApk and the R.java
            // rewrite below move them back to 4.
            if (t.getKey().equals("attr")) id = swapType(id);
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", t.getKey(), name, id));
        }
        Files.writeString(pinnedRes.resolve("public.xml"), sb.append("</resources>\n"));

        // Assets: libraries first, the app's over them.
        Path mergedAssets = work.resolve("assets");
        Files.createDirectories(mergedAssets);
        // copyTree overwrites, so a later library's asset replaces an earlier one of the same
        // path, and the app's assets copied next replace them all.
        for (Path lib : libs) copyTree(lib.resolve("assets"), mergedAssets);
        copyTree(assets, mergedAssets);

        // R for every library package whose classes read their own R, except the hand-kept one.
        Set<String> extra = new LinkedHashSet<>();
        // With no --exclude-r this set holds only "", which no package matches because the package
        // pattern needs at least one character.
        Set<String> excluded = new HashSet<>(Arrays.asList(opts.getOrDefault("exclude-r", "").split(",")));
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            // Only the first package attribute in the library manifest is used. Libraries with
            // none, those excluded, and the app's own package get no extra R.
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
            if (!pm.find() || excluded.contains(pm.group(1)) || pm.group(1).equals(pkg)) continue;
            if (readsOwnR(lib, pm.group(1))) extra.add(pm.group(1));
        }
        for (String x : opts.getOrDefault("extra-r", "").split(",")) if (!x.isBlank()) extra.add(x);

        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        // The order of -S directories is pinned-res, app res, each library's res in list order,
        // then ids-res. -m writes R.java under package folders in gen. An empty extra set passes
        // an empty --extra-packages value.
        List<String> cmd = new ArrayList<>(List.of(opts.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors", "-M", manifest.toString(), "-I", opts.get("framework"),
                "-S", work.resolve("pinned-res").toString()));
        if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-S", work.resolve("ids-res").toString(), "-A", mergedAssets.toString(),
                "-J", gen.toString(), "-F", apk.toString(), "--extra-packages", String.join(":", extra)));
        // The exact command is saved next to aapt's output file, which run prints only if aapt
        // fails.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd));
        run(cmd, work.resolve("aapt-output.txt"));

        // The type swap is applied to the linked binary first, then to the generated sources, so
        // the APK and R.java agree.
        swapApk(apk);
        List<Path> rFiles;
        try (Stream<Path> s = Files.walk(gen)) { rFiles = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
        // Only app ids of types 1 and 4 written in lowercase hex match. The type digit is swapped
        // and the low four hex digits are kept, so 0x7f010002 becomes 0x7f040002.
        Pattern hex = Pattern.compile("0x7f0([14])([0-9a-f]{4})");
        for (Path r : rFiles) {
            // Doc comments are removed first. The (?s) lets a block span lines, and the lazy match
            // removes each block on its own; the blank lines left behind are dropped when the file
            // is written.
            String text = Files.readString(r).replaceAll("(?s)/\\*\\*.*?\\*/", "");
            Matcher m = hex.matcher(text);
            StringBuilder out = new StringBuilder();
            while (m.find()) m.appendReplacement(out, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
            m.appendTail(out);
            Files.writeString(r, out.toString().replaceAll("(?m)^\\s*\\n", ""));
        }

        // The pinned ids must come out exactly as the first commit's R.java has them.
        Map<String, Map<String, Integer>> got = readR(gen.resolve(pkg.replace('.', '/')).resolve("R.java"));
        List<String> wrong = new ArrayList<>();
        for (var t : pins.entrySet()) for (var e : t.getValue().entrySet()) {
            Integer v = got.getOrDefault(t.getKey(), Map.of()).get(e.getKey());
            if (!e.getValue().equals(v)) wrong.add(t.getKey() + "/" + e.getKey() + " = " + v + ", wanted " + e.getValue());
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("pinned ids differ: " + wrong);
        writeTestConfig(manifest, apk, mergedAssets, pkg);
    }

    static void writeTestConfig(Path manifest, Path apk, Path assets, String pkg) throws IOException {
        Path cfg = Path.of(opts.get("test-config"));
        Files.createDirectories(cfg.getParent());
        // All three paths are written as absolute paths, so the config stays valid whatever the
        // working directory of the test run.
        Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\nandroid_resource_apk="
                + apk.toAbsolutePath() + "\nandroid_merged_assets=" + assets.toAbsolutePath()
                + "\nandroid_custom_package=" + pkg + "\n");
    }

    static long newest(Path p) throws IOException {
        // A missing path counts as time 0. A plain file gives its own time; a directory gives the
        // latest time of itself and everything under it.
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(x -> x.toFile().lastModified()).max().orElse(0);
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk yields a directory before its contents, so each target directory exists
            // before files are copied into it.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // In reverse order a child path sorts before its parent, so every directory is already
            // empty when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static Map<String, Map<String, Integer>> readR(Path r) throws IOException {
        Map<String, Map<String, Integer>> out = new LinkedHashMap<>();
        String type = null;
        // The file is parsed line by line. A "class X {" line other than R starts type X. Field
        // lines before any type, and all styleable fields, are ignored. Integer.decode accepts
        // both 0x7f040001 and decimal values. LinkedHashMap keeps the order of the file.
        Pattern cls = Pattern.compile("class (\\w+)\\s*\\{"), field = Pattern.compile("int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
        for (String line : Files.readAllLines(r)) {
            Matcher c = cls.matcher(line), f = field.matcher(line);
            if (c.find() && !c.group(1).equals("R")) type = c.group(1);
            else if (type != null && !type.equals("styleable") && f.find())
                out.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(f.group(1), Integer.decode(f.group(2)));
        }
        return out;
    }

    // aapt v1 chokes on a few things later library res use; rewrite them in the unpacked copy.
    static void sanitise(Path res) throws IOException {
        // Only files under res subdirectories whose names start with "values" are changed. Three
        // rewrites are made: <id name=...> becomes an id <item>, format is stripped from <attr>
        // tags naming android: attributes, and strings get formatted="false" as described below.
        Pattern attr = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>");
        Pattern string = Pattern.compile("<string\\b([^>]*)>(.*?)</string>", Pattern.DOTALL);
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.filter(p -> p.getFileName().toString().startsWith("values")).collect(Collectors.toList()))
                for (Path x : xmlFiles(d)) {
                    String text = Files.readString(x), orig = text;
                    text = text.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                    Matcher m = attr.matcher(text);
                    StringBuilder out = new StringBuilder();
                    while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                    m.appendTail(out);
                    m = string.matcher(out.toString());
                    out = new StringBuilder();
                    while (m.find()) {
                        String s = m.group();
                        // "%s of %d" has two non-positional specifiers and gets formatted="false";
                        // "%1$s of %2$d" has none and is left alone. So is any string that already
                        // carries a formatted attribute.
                        if (!m.group(1).contains("formatted=") && nonPositional(m.group(2)) >= 2)
                            s = "<string formatted=\"false\"" + m.group(1) + ">" + m.group(2) + "</string>";
                        m.appendReplacement(out, Matcher.quoteReplacement(s));
                    }
                    m.appendTail(out);
                    // A file is rewritten only if something changed, so untouched files keep their
                    // modification time.
                    if (!out.toString().equals(orig)) Files.writeString(x, out.toString());
                }
        }
    }

    static int nonPositional(String s) {
        int n = 0;
        // "%%" is an escaped percent and is skipped as a pair, and a "%" as the last character is
        // never counted. "50%% of %s and %d" counts 2.
        for (int i = 0; i < s.length() - 1; i++) {
            if (s.charAt(i) != '%') continue;
            if (s.charAt(i + 1) == '%') { i++; continue; }
            if (!s.substring(i + 1).matches("(?s)\\d+\\$.*")) n++;
        }
        return n;
    }

    static boolean readsOwnR(Path lib, String pkg) throws IOException {
        // The search is for the binary form of the package followed by R$, as a class refers to
        // nested R classes: androidx.cardview looks for "androidx/cardview/R$". The first matching
        // class returns true; a library without classes.jar returns false.
        byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        Path jar = lib.resolve("classes.jar");
        if (!Files.exists(jar)) return false;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; )
                if (e.getName().endsWith(".class") && indexOf(in.readAllBytes(), needle) >= 0) return true;
        }
        return false;
    }

    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- swapping resource type ids 1 (attr, as aapt v1 must place it) and 4 (where the pinned R wants it) ----
    static int swapType(int id) {
        // Only ids of package 0x7f change; framework ids like 0x01010000 pass through. Types 1 and
        // 4 trade places in bits 16 to 23, so 0x7f040010 becomes 0x7f010010, and swapping twice
        // restores the original.
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        return t == 1 ? (id & 0xff00ffff) | 0x040000 : t == 4 ? (id & 0xff00ffff) | 0x010000 : id;
    }

    static void swapValue(ByteBuffer b, int at) { // Res_value: size(2) res0(1) dataType(1) data(4)
        int type = b.get(at + 3) & 0xff;
        // The data word is swapped only for the four listed dataTypes; other values, such as
        // colours, are left as they are.
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, swapType(b.getInt(at + 4)));
    }

    static void swapApk(Path apk) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        // A new zip is written beside the APK and then moved over it. For every STORED entry,
        // ZipOutputStream needs the size and CRC before the data, so they are computed from the
        // patched bytes; resources.arsc is always stored, and other entries are left to the
        // stream's default method.
        try (ZipFile zf = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                byte[] data = zf.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapTable(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) swapXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                if (e.getMethod() == ZipEntry.STORED || e.getName().equals("resources.arsc")) {
                    n.setMethod(ZipEntry.STORED);
                    n.setSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapTable(ByteBuffer b) {
        // The chunk size field of the table header gives where the top-level chunks start. Each
        // chunk is skipped by its own size, and only package chunks are patched.
        int pos = b.getShort(2) & 0xffff; // after ResTable_header
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) swapPackage(b, pos);
            pos += size;
        }
    }

    static void swapPackage(ByteBuffer b, int pkg) {
        int header = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        // The offset of the type-name pool is read from a fixed position inside the package header
        // and is relative to the package start.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // the type-name pool: the name of type N is string N-1
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // Swapping the first and fourth string offsets swaps the names of types 1 and 4, so "attr"
        // follows the attr entries to type 4.
        int o0 = b.getInt(offsets), o3 = b.getInt(offsets + 12);
        b.putInt(offsets, o3);
        b.putInt(offsets + 12, o0);
        for (int pos = pkg + header; pos < pkg + size; ) {
            int type = b.getShort(pos) & 0xffff, chunkHeader = b.getShort(pos + 2) & 0xffff, chunkSize = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                // 5 - id maps 1 to 4 and 4 to 1, and is applied to the type id byte of both chunk
                // kinds.
                if (id == 1 || id == 4) b.put(pos + 8, (byte) (5 - id));
            }
            if (type == 0x0201) {
                // For each entry slot, the offsets follow the chunk header and are relative to the
                // entries start read at +16. An offset of -1 means that configuration has no
                // entry.
                int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + chunkHeader + 4 * i);
                    if (off == -1) continue;
                    int e = entries + off, eSize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    if ((flags & 0x0001) != 0) { // map entry: parent, count, then name + value pairs
                        // A map entry holds its parent reference at +8 and its pair count at +12.
                        // Each following 12-byte pair is an attribute name id plus a value, and
                        // both are swapped.
                        b.putInt(e + 8, swapType(b.getInt(e + 8)));
                        int n = b.getInt(e + 12);
                        for (int k = 0, m = e + eSize; k < n; k++, m += 12) {
                            b.putInt(m, swapType(b.getInt(m)));
                            swapValue(b, m + 4);
                        }
                    } else swapValue(b, e + eSize);
                }
            }
            pos += chunkSize;
        }
    }

    static void swapXml(ByteBuffer b) {
        for (int pos = b.getShort(2) & 0xffff; pos < b.limit(); ) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            // The body of this chunk is an array of attribute ids, and every one is passed through
            // swapType.
            if (type == 0x0180) for (int p = pos + header; p < pos + size; p += 4) b.putInt(p, swapType(b.getInt(p)));
            else if (type == 0x0102) {
                // The attribute start, size and count are read from the element extension, and
                // each attribute's typed value sits 12 bytes into it.
                int ext = pos + header, start = b.getShort(ext + 8) & 0xffff, each = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * each + 12);
            } else if (type == 0x0104) swapValue(b, pos + header + 4);
            pos += size;
        }
    }
}
