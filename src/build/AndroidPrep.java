import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build helper for the Maven build (run by maven-antrun-plugin in Java's single-file source mode; not app code).
 *
 *   unpack-aars <dir with *.aar> <output dir>
 *       Unpacks each X.aar into <output dir>/X/ (classes.jar, libs/, res/, assets/, AndroidManifest.xml, R.txt),
 *       rewrites jars that still use the old support library (android/support/...) to androidx with Jetifier
 *       (as Gradle's android.enableJetifier=true does), and makes each res/ digestible for aapt 1.
 *   fix-res <res dir>
 *       Only the aapt 1 rewrites, on a res/ directory (used on the build's copy of the app's res).
 */
public class AndroidPrep {
  public static void main(String[] args) throws Exception {
    switch (args[0]) {
      case "unpack-aars": unpackAars(Path.of(args[1]), Path.of(args[2])); break;
      case "fix-res": fixResForAapt1(Path.of(args[1])); break;
      default: throw new IllegalArgumentException("unknown command " + args[0]);
    }
  }

  // ---------------------------------------------------------------- AARs

  @SuppressWarnings("deprecation")
  static void unpackAars(Path in, Path out) throws Exception {
    deleteRecursively(out);
    Files.createDirectories(out);
    List<Path> jars = new ArrayList<>();
    List<Path> aars;
    try (Stream<Path> s = Files.list(in)) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
    }
    for (Path aar : aars) {
      String name = aar.getFileName().toString();
      Path dest = out.resolve(name.substring(0, name.length() - ".aar".length()));
      unzip(aar, dest);
      fixResForAapt1(dest.resolve("res"));
      Path classes = dest.resolve("classes.jar");
      if (Files.isRegularFile(classes)) jars.add(classes);
      Path libs = dest.resolve("libs");
      if (Files.isDirectory(libs)) {
        try (Stream<Path> l = Files.list(libs)) {
          l.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
    }
    Processor processor = null;
    for (Path jar : jars) {
      // AndroidX itself keeps a few android.support.* classes on purpose: never jetify it
      String aarName = out.relativize(jar).getName(0).toString();
      if (aarName.startsWith("androidx.") || aarName.startsWith("com.google.android.material.")) continue;
      if (!refersToSupportLibrary(jar)) continue;
      if (processor == null) {
        processor = Processor.Companion.createProcessor3(
            ConfigParser.INSTANCE.loadDefaultConfig(),
            false /* reversedMode */, false /* rewritingSupportLib */,
            true /* useFallbackIfTypeIsMissing */, false /* allowAmbiguousPackages */,
            false /* stripSignatures */, null /* dataBindingVersion */);
      }
      File tmp = new File(jar + ".jetified");
      processor.transform2(Set.of(new FileMapping(jar.toFile(), tmp)), true, false);
      Files.move(tmp.toPath(), jar, StandardCopyOption.REPLACE_EXISTING);
      System.out.println("jetified " + out.relativize(jar));
    }
  }

  private static boolean refersToSupportLibrary(Path jar) throws IOException {
    byte[] needle = "android/support/".getBytes(StandardCharsets.ISO_8859_1);
    try (ZipFile zip = new ZipFile(jar.toFile())) {
      Enumeration<? extends ZipEntry> entries = zip.entries();
      while (entries.hasMoreElements()) {
        ZipEntry e = entries.nextElement();
        if (!e.getName().endsWith(".class")) continue;
        try (InputStream s = zip.getInputStream(e)) {
          if (indexOf(s.readAllBytes(), needle) >= 0) return true;
        }
      }
    }
    return false;
  }

  // ---------------------------------------------------------------- aapt 1 compatibility

  /** res/values* constructs that aapt 2 accepts and aapt 1 rejects, rewritten to equivalents. */
  private static final String[][] VALUES_REWRITES = {
    // <id name="x"/>  ->  <item type="id" name="x"/>
    {"<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>"},
    {"<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>"},
    // a format on a framework attr inside <declare-styleable> re-defines it for aapt 1: drop it
    {"<attr\\s+format=\"[^\"]*\"\\s+name=\"android:([^\"]+)\"", "<attr name=\"android:$1\""},
    {"<attr\\s+name=\"android:([^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"android:$1\""},
  };
  private static final Pattern STRING = Pattern.compile("<string(\\s[^>]*)?>(.*?)</string>", Pattern.DOTALL);
  private static final Pattern NON_POSITIONAL =
      Pattern.compile("%(?!\\d+\\$)[-#+ 0,(]*\\d*(?:\\.\\d+)?[a-zA-Z]");

  static void fixResForAapt1(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) {
      dirs = s.filter(d -> d.getFileName().toString().startsWith("values")).toList();
    }
    for (Path dir : dirs) {
      List<Path> files;
      try (Stream<Path> s = Files.list(dir)) {
        files = s.filter(x -> x.toString().endsWith(".xml")).toList();
      }
      for (Path f : files) {
        String text = Files.readString(f);
        String fixed = text;
        for (String[] r : VALUES_REWRITES) fixed = fixed.replaceAll(r[0], r[1]);
        fixed = markMultiSubstitutionStrings(fixed);
        if (!fixed.equals(text)) Files.writeString(f, fixed);
      }
    }
  }

  /** aapt 1 fails on "%s of %s" (aapt 2 only warns): say formatted="false", which changes nothing at run time. */
  private static String markMultiSubstitutionStrings(String xml) {
    Matcher m = STRING.matcher(xml);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String attrs = m.group(1) == null ? "" : m.group(1);
      String body = m.group(2).replace("%%", "");
      int n = 0;
      for (Matcher p = NON_POSITIONAL.matcher(body); p.find(); ) n++;
      String replacement = m.group();
      if (n > 1 && !attrs.contains("formatted=")) {
        replacement = "<string" + attrs + " formatted=\"false\">" + m.group(2) + "</string>";
      }
      m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  // ---------------------------------------------------------------- files

  private static void unzip(Path zipFile, Path dest) throws IOException {
    try (ZipFile zip = new ZipFile(zipFile.toFile())) {
      Enumeration<? extends ZipEntry> entries = zip.entries();
      while (entries.hasMoreElements()) {
        ZipEntry e = entries.nextElement();
        Path target = dest.resolve(e.getName()).normalize();
        if (!target.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) {
          Files.createDirectories(target);
        } else {
          Files.createDirectories(target.getParent());
          try (InputStream s = zip.getInputStream(e)) {
            Files.copy(s, target, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  private static int indexOf(byte[] hay, byte[] needle) {
    outer:
    for (int i = 0; i + needle.length <= hay.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }

  private static void deleteRecursively(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
    }
  }
}
