/*
 * Copies files by channel transfer or buffered streaming, and splits SQL script text into
 * statements. The File and path overloads open streams and delegate, and the copy overloads close
 * whatever streams they receive. parseSqlFile drops comment and blank lines, joins the rest and
 * splits them on semicolons.
 */
package comm.cchong.Common.Utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.channels.FileChannel;

public final class FileUtils {

	public static void copyFile(File src, File dst) throws IOException {
		copyFile(new FileInputStream(src), new FileOutputStream(dst));
	}

	public static void copyFile(FileInputStream srcFS, FileOutputStream dstFS) throws IOException {
		FileChannel inChannel = srcFS.getChannel();
		FileChannel outChannel = dstFS.getChannel();
		try {
			// Requests the whole source size from position 0 in one transferTo call; closing each
			// channel also closes its stream.
			inChannel.transferTo(0, inChannel.size(), outChannel);
		} finally {
			try {
				if (inChannel != null)
					inChannel.close();
			} finally {
				if (outChannel != null)
					outChannel.close();
			}
		}
	}

	public static void copyFile(InputStream is, OutputStream os) throws IOException {
		try {
			int count;
			byte[] buffer = new byte[1024];
			// Copies in 1 KB chunks until read returns 0 or -1. The output is flushed and closed
			// first, and the input is closed even if that fails.
			while ((count = is.read(buffer)) > 0) {
				os.write(buffer, 0, count);
			}
		} finally {
			try {
				if (os != null) {
					try {
						os.flush();
					} finally {
						os.close();
					}
				}
			} finally {
				if (is != null) {
					is.close();
				}
			}
		}
	}

	public static void copyFile(String filePathOrg, String filePathDst) throws IOException {
		copyFile(new FileInputStream(filePathOrg), new FileOutputStream(filePathDst));
	}

	public static String[] parseSqlFile(BufferedReader br) throws IOException {
		String line;
		String cols[];
		StringBuilder query = new StringBuilder();
		String ignoreState = null;
		while ((line = br.readLine()) != null) {
			line = line.trim();
			if (ignoreState == null) {
				if (line.startsWith("/*")) {
					if (!line.endsWith("*/")) {
						ignoreState = "/*";
					}
					continue;
				}
				if (line.startsWith("{")) {
					if (!line.endsWith("}")) {
						ignoreState = "{";
					}
					continue;
				}
				if (line.startsWith("--") || line.equals("")) {
					continue;
				}
				if (query.length() > 0) {
					query.append(' ');
				}
				query.append(line);
			} else {
				if (ignoreState.equals("/*")) {
					if (line.endsWith("*/")) {
						ignoreState = null;
					}
					continue;
				}
				if (ignoreState.equals("{")) {
					if (line.endsWith("}")) {
						ignoreState = null;
					}
					continue;
				}
			}
		}
		br.close();
		// Lines are joined with single spaces, so "CREATE TABLE t (a INT);" followed by "INSERT
		// INTO t VALUES (1);" yields "CREATE TABLE t (a INT)" and " INSERT INTO t VALUES (1)". A
		// ';' inside a quoted value also splits.
		cols = query.toString().split(";");
		return cols;
	}

	public static String[] parseSqlFile(InputStream is) throws IOException {
		return parseSqlFile(new BufferedReader(new InputStreamReader(is)));
	}

	public static String[] parseSqlFile(Reader r) throws IOException {
		return parseSqlFile(new BufferedReader(r));
	}

	public static String[] parseSqlFile(String file) throws IOException {
		return parseSqlFile(new BufferedReader(new FileReader(file)));
	}
}
