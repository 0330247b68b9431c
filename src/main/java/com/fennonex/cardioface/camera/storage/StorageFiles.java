/*
 * Builds file locations under a fixed temp folder on external storage, split into image, data and
 * audio subfolders. Each file getter creates its folder and then returns either a File with the
 * given name or a new uniquely named temp file. The three path getters define the folder layout
 * that all the file getters use. copyfile copies bytes between any two files.
 */
package com.fennonex.cardioface.camera.storage;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StorageFiles {
	public static final String APP_TEMP_DIR = "/PulseMeterTemp/";

	private static final String ImagePrefix = "image_";

	private static final String ImagePostfix = ".jpg";

	private static final String AudioPrefix = "audio_";

	private static final String AudioPostfix = ".3gp";

	private static final String DataPrefix = "data_";

	private static final String DataPostfix = null;

	/**
	 * The directory path ends in a slash, so filePath is appended as a bare name.
	 */
	public static File getImageFile(String filePath) {
		String dir = getTempImagePath();
		new File(dir).mkdirs();
		return new File(dir + filePath);
	}

	public static File getDataFile(String filePath) {
		String dir = getTempDataPath();
		new File(dir).mkdirs();
		return new File(dir + filePath);
	}

	public static File getAudioFile(String filePath) {
		String dir = getTempAudioPath();
		new File(dir).mkdirs();
		return new File(dir + filePath);
	}


	public static File getTempImageFile() throws IOException {
		String dir = getTempImagePath();
		File file = new File(dir);
		file.mkdirs();
		// createTempFile creates an empty file with a unique name between the prefix and the
		// suffix.
		return File.createTempFile(ImagePrefix, ImagePostfix, file);
	}

	public static File getTempDataFile() throws IOException {
		String dir = getTempDataPath();
		File file = new File(dir);
		file.mkdirs();
		// With a null suffix, File.createTempFile uses ".tmp".
		return File.createTempFile(DataPrefix, DataPostfix, file);
	}

	public static File getTempAudioFile() throws IOException {
		String dir = getTempAudioPath();
		File file = new File(dir);
		file.mkdirs();
		return File.createTempFile(AudioPrefix, AudioPostfix, file);
	}

	public static String getTempImagePath() {
		// Evaluated on each call, so it follows the external storage directory current at that
		// moment.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + APP_TEMP_DIR + "image/";
	}

	public static String getTempDataPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + APP_TEMP_DIR + "data/";
	}

	public static String getTempAudioPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + APP_TEMP_DIR + "audio/";
	}

	public static void copyfile(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		OutputStream out = new FileOutputStream(dst);
		// Transfer bytes from in to out
		byte[] buf = new byte[1024*4];
		int len;
		// Copies in 4 KB chunks until read returns -1. FileOutputStream truncates dst first, so
		// the copy replaces its content instead of appending to it.
		while ((len = in.read(buf)) > 0){
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}
}
