package com.talmetec.sdk;

import android.content.Context;

import app.analytics.FileUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Locale;

/**
 * Stores report payloads as files in ".um" under the app's files directory and keeps at most ten
 * of them after each save.
 */
public final class ReportCache {
	private final int maxCacheFiles;
	private File cacheDir;
	private FilenameFilter fileFilter;

	public ReportCache(Context context) {
		this(context, ".um");
	}

	private ReportCache(Context context, String dirName) {
		this.maxCacheFiles = 10;
		this.fileFilter = new CacheFileFilter(this);

		this.cacheDir = new File(context.getFilesDir(), dirName);
		if (!this.cacheDir.exists() || !this.cacheDir.isDirectory()) {
			this.cacheDir.mkdir();
		}
	}

	/** Removes all cached files from the cache directory. */
	private void deleteAllCacheFiles() {
		File[] files = this.cacheDir.listFiles(this.fileFilter);
		if (files != null && files.length > 0) {
			for (File file : files) {
				file.delete();
			}
		}
	}

	/** Counts how many files are currently cached. */
	private int countCacheFiles() {
		File[] files = this.cacheDir.listFiles(this.fileFilter);
		if (files != null && files.length > 0) {
			return files.length;
		}
		return 0;
	}

	/**
	 * Iterates over every cached file, delegates delivery to the callback, and
	 * deletes entries that were successfully sent.
	 */
	public final void processCacheFiles(CacheSendCallback callback) {
		// Files are handed over in the order listFiles returns them, which is not guaranteed to be
		// sorted.
		File[] files = this.cacheDir.listFiles(this.fileFilter);
		if (files != null && files.length > 0) {
			int nFileCount = files.length;
			for (int i = 0; i < nFileCount; ++i) {
				try {
					if (callback.sendFile(files[i]))
						files[i].delete();
				} catch (Throwable e) {
					// If an exception is thrown, delete the file and discard it.
					files[i].delete();
				}
			}
			callback.onFinish();
		}
	}

	/**
	 * Writes a new cache entry and prunes the oldest files if the cap has been
	 * exceeded.
	 */
	public final void saveToCache(byte[] bytes) {
		if (bytes != null && bytes.length != 0) {

			// The name carries the write time in milliseconds, so names with the same number of
			// digits sort oldest first.
			String fileName = String.format(Locale.US, "um_cache_%d.env",
					new Object[] { Long.valueOf(System.currentTimeMillis()) });
			File envFile = new File(this.cacheDir, fileName);
			try {
				FileUtil.writeBytes(envFile, bytes);
			} catch (Exception ex) {
			}

			File[] cacheFiles = this.cacheDir.listFiles(this.fileFilter);
			// The new file is counted too. After sorting, only the files beyond ten are removed,
			// oldest first; for example, 12 files lose the two oldest.
			if (cacheFiles != null && cacheFiles.length >= 10) {
				Arrays.sort(cacheFiles);
				int nOverflow = cacheFiles.length - 10;
				for (int i = 0; i < nOverflow; ++i) {
					cacheFiles[i].delete();
				}
			}
		}
	}

	/** Checks whether any files exist in the cache directory. */
	public final boolean hasCachedFiles() {
		// This check does not apply the "um" filter, so any file in the directory counts.
		File[] files = this.cacheDir.listFiles();
		return files != null && files.length > 0;
	}
}
