package app.util2;

import java.io.File;

public final class FilePaths {

  /**
   * Appends the string form of [fileName] to [dir], with no separator in between.
   */
  public static String joinPath(String dir, File fileName) {
    // No separator is added: "a/" and "b.txt" give "a/b.txt", but "a" gives "ab.txt".
    return dir + fileName;
  }
}
