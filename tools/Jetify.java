/*
 * Unpacks jars into one directory, renaming old support-library references inside class files on
 * the way. main streams each entry and sends the bytes of every .class entry to rewrite. rewrite
 * walks the constant pool and passes every UTF-8 constant through map and its ordered MAP table.
 * Jars are handled in argument order, so a path present in two jars keeps the later jar's bytes.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Extracts the entries of the given jars (an AAR's classes.jar, libs/*.jar) into OUTDIR, and in each
 * .class file renames references to old Android Support Library classes to their androidx names
 * (what the Android Gradle Plugin's Jetifier does; SmartRefreshLayout 2.x on Maven Central needs it).
 * Only the constant pool's UTF-8 entries change; the rest of a class file is copied as it is.
 * Usage (Java 11+ source launcher): java Jetify.java OUTDIR JAR...
 */
public class Jetify {
  /** Old name prefix -> new prefix, applied in order (with '/', and with '.' for names in strings). */
  static final String[][] MAP = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/content/FileProvider", "androidx/core/content/FileProvider"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v4/widget/SwipeRefreshLayout", "androidx/swiperefreshlayout/widget/SwipeRefreshLayout"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
    {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
  };

  public static void main(String[] args) throws IOException {
    Path out = Paths.get(args[0]);
    for (int a = 1; a < args.length; a++) {
      try (ZipInputStream zin = new ZipInputStream(new FileInputStream(args[a]))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          // Directory entries are skipped because createDirectories below makes each file's
          // parents anyway, and META-INF files are dropped.
          if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
          // readAllBytes stops at the end of the current zip entry, so b holds just this entry.
          byte[] b = zin.readAllBytes();
          if (e.getName().endsWith(".class")) b = rewrite(b);
          Path p = out.resolve(e.getName());
          Files.createDirectories(p.getParent());
          Files.write(p, b);
        }
      }
    }
  }

  static String map(String s) {
    // A string with neither the slash nor the dot form of the prefix comes back unchanged, so
    // rewrite sees no change for it.
    if (!s.contains("android/support/") && !s.contains("android.support.")) return s;
    for (String[] m : MAP) {
      // Order matters: "Landroid/support/v4/view/ViewPager;" becomes
      // "Landroidx/viewpager/widget/ViewPager;" at its own entry, so the broader
      // "android/support/v4/view/" entry that follows no longer matches it.
      s = s.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
    }
    return s;
  }

  static byte[] rewrite(byte[] b) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    // A renamed constant can change length, so the output may outgrow the input; the stream
    // enlarges itself past this starting size as needed.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 512);
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(in.readInt());                 // magic
    out.writeInt(in.readInt());                 // minor, major version
    // Pool entries are numbered from 1 to n-1, hence the loop starts at 1.
    int n = in.readUnsignedShort();
    out.writeShort(n);
    boolean changed = false;
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        // Only tag 1, the UTF-8 constant, is mapped; other entries refer to constants by index, so
        // a string changing length leaves them valid.
        case 1: String s = in.readUTF(), t = map(s); changed |= !t.equals(s); out.writeUTF(t); break;
        // Eight-byte constants occupy two pool slots, so i is advanced once more.
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        default: throw new IOException("unknown constant pool tag " + tag);
      }
    }
    // An unchanged class returns the original array, so nothing past the pool is copied.
    if (!changed) return b;
    // Everything after the pool (access flags, fields, methods, attributes) is copied byte for
    // byte.
    in.transferTo(out);
    return bytes.toByteArray();
  }
}
