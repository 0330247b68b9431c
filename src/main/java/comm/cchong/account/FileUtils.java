/*
 * Creates directories and files and copies stream data to disk, either under the external storage
 * root captured in SDPATH at construction or at a local path given by the caller. Both writers
 * first ensure the directory exists, then create the file, then copy the stream in 4096-byte
 * chunks. On any exception they delete the partial file and return null. Failures are mostly
 * reported by printing the stack trace and returning null or nothing; only the two creat*File
 * methods declare IOException.
 */
package comm.cchong.account;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 自定义的文件管理类：在SD卡上创建文件、文件夹
 */
public final class FileUtils {
    private static final String TAG = "Loveand:EmojiFileUtils";
    /**
     * Ends with "/", so relative names are appended directly: "emoji/" resolves to the storage
     * root followed by "emoji/".
     */
    private String SDPATH;
    
    public FileUtils() {

        SDPATH = Environment.getExternalStorageDirectory() + "/";
    }

    /**
     * Does nothing when the source is missing, and prints any I/O exception instead of throwing
     * it.
     */
    public static void copyFile(String oldPath, String newPath) { 
        try { 
            int byteread = 0; 
            File oldfile = new File(oldPath); 
            if (oldfile.exists()) { //文件存在时 
                InputStream inStream = new FileInputStream(oldPath); //读入原文件 
                FileOutputStream fs = new FileOutputStream(newPath); 
                byte[] buffer = new byte[1444]; 
                while ( (byteread = inStream.read(buffer)) != -1) { 
                    fs.write(buffer, 0, byteread); 
                } 
                inStream.close(); 
            } 
        } 
        catch (Exception e) { 
            e.printStackTrace(); 
        } 
    } 
    
    public String getSDPATH() {
        return SDPATH;
    }
    
    /**
     * 在SD卡上创建目录
     */
    public final File creatSDDir(String dirName) {
        File dir = new File(SDPATH + dirName);
        // isFileExist resolves dirName against SDPATH just as dir does, so both checks look at the
        // same path. null is returned only when mkdirs fails.
        if (!isFileExist(dirName)) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return dir;
    }

    /**
     * 在本地路径创建目录
     */
    public final File creatLocalDir(String dirName) {
        File dir = new File(dirName);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return dir;
    }
    /**
     * 在SD卡上创建文件
     * 
     * @throws IOException
     */
    public final File creatSDFile(String fileName) throws IOException {
        File file = new File(SDPATH + fileName);
        // createNewFile returns false for an existing file; that result is ignored, so an existing
        // file is returned and later truncated by the writers' FileOutputStream.
        file.createNewFile();
        return file;
    }
    /**
     * 在localdir创建文件
     * 
     * @throws IOException
     */
    public final File creatLocalFile(String fileName) throws IOException {
        File file = new File(fileName);
        file.createNewFile();
        return file;
    }

    /**
     * 判断SD卡上的文件夹是否存在
     */
    public final boolean isFileExist(String fileName) {
        // Returns true for directories as well as files.
        File file = new File(SDPATH + fileName);
        return file.exists();
    }

    /**
     * 读取文件
     */
    public final FileInputStream readFile(String fileName) {
        FileInputStream fIn =null;
        // Returns null when the file is missing or cannot be opened; the caller must close the
        // returned stream.
        if (isFileExist(fileName)) {
            try {
                fIn = new FileInputStream(SDPATH + fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fIn;
    }
    /**
     * 将一个InputStream里面的数据写入到SD卡中
     */
    public final File writeFileFromInput(String path, String fileName, InputStream input,long length) {
    	File file = null;
        OutputStream output = null;
        try {
            if(creatSDDir(path)==null){
            	return null;
            }
            file = creatSDFile(path+fileName);
            output = new FileOutputStream(file);
            byte byteBuff[] = new byte[4096];
            boolean isRead = false;
            while(!isRead){
            	// While more than 4096 bytes remain, reads fill the shared buffer. After that, a
            	// buffer of exactly the remaining size is read so nothing past length is written.
            	// With length 5000 and full reads: 4096 bytes are copied, then 904 are copied and
            	// the loop ends at 0. A negative length makes the allocation throw, which ends in
            	// a null return.
            	if(length>4096){
            		int n = input.read(byteBuff);
            		if(n<0){
            			isRead = true;
            		}else{
            			output.write(byteBuff,0,n);
            			length=length-n;
            		}
            	}else{
            		byte byteBuff_last[] = new byte[(int) length];
            		int n = input.read(byteBuff_last);
            		if(n>0){
            			output.write(byteBuff_last,0,n);
            			length=length-n;
            		}
            		isRead = n<0 || length==0;
            	}
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Deleting the partial file means a non-null return always refers to a completed copy;
            // output is closed in finally on both paths.
            if (file != null) {
                file.delete();
            }
            file = null;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
    /**
     * 将一个InputStream里面的数据写入到localdir中
     */
    public final File writeFileFromInput_local(String path, String fileName, InputStream input) {
    	File file = null;
        OutputStream output = null;
        try {
            if(creatLocalDir(path)==null){
            	return null;
            }
            file = creatLocalFile(path+fileName);
            output = new FileOutputStream(file);
            byte byteBuff[] = new byte[4096];
            int size = input.read(byteBuff,0,byteBuff.length);
            while(size>0){
            	output.write(byteBuff,0,size);
            	size = input.read(byteBuff,0,byteBuff.length);
            }   
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
            file = null;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
