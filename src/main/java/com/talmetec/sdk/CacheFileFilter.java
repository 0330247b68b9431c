/*
 * Filters a directory listing to names beginning with "um", which covers the um_cache_ files
 * ReportCache writes.
 */
package com.talmetec.sdk;

import java.io.File;
import java.io.FilenameFilter;

final class CacheFileFilter implements FilenameFilter {
  final ReportCache cache;

  CacheFileFilter(ReportCache cache) {
    this.cache = cache;
  }

  @Override
  public final boolean accept(File dir, String name) {
    return name.startsWith("um");
  }
}
