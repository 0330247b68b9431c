/*
 * Base for models kept as text in one local file per subclass, named by getDataFileName.
 * getLocalData reads and parses the file on every call through localDataFromString, and
 * setLocalData overwrites it with localDataToString. Subclasses therefore define the stored format
 * in both directions.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;

import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.Common.Utility.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 数据Model基类，数据保存在本地文件中
 */
public abstract class LocalDataStore<T> {

	/**
	 * One scheduler shared by every subclass, created with the first context passed to
	 * getScheduler.
	 */
	private static RequestScheduler sScheduler = null;

	protected abstract String getDataFileName();

	public T getLocalData() {
		return loadLocalData();
	}

	public abstract void getRemoteData(Context paramContext,
	                                   RemoteDataListener paramRemoteDataListener);

	protected RequestScheduler getScheduler(Context context) {
		if (sScheduler == null) {
			sScheduler = new RequestScheduler(context);
		}
		return sScheduler;
	}

	protected T loadLocalData() {
		String data = null;
		try {
			File localFile = FileUtil.getDataFile(getDataFileName());
			FileInputStream fis = new FileInputStream(localFile);

			byte[] arrayOfByte = new byte[fis.available()];
			fis.read(arrayOfByte);
			data = new String(arrayOfByte);
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return localDataFromString(data);
	}

	protected abstract T localDataFromString(String paramString);

	protected abstract String localDataToString(T persist);

	protected void saveToFile(T persist) {
		try {
			File localFile = FileUtil.getDataFile(getDataFileName());
			File parent = localFile.getParentFile();
			// Parent folders are created so that the first save works before the folder exists.
			if (!parent.exists()) {
				parent.mkdirs();
			}
			FileOutputStream fos = new FileOutputStream(localFile);
			fos.write(localDataToString(persist).getBytes());
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setLocalData(T persist) {
		saveToFile(persist);
	}
}
