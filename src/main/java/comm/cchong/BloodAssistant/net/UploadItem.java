/*
 * One file to upload: path and contentType are fixed at construction, and uploadedUrl stays null
 * until someone assigns it.
 */
package comm.cchong.BloodAssistant.net;

/**
 * 一个待上传的媒体文件：本地路径、类型(67图片、119音频)，上传后的地址
 */
public final class UploadItem {
    public String path;
    public int contentType;
    public String uploadedUrl;

    public UploadItem(String path, int contentType) {
        this.path = path;
        this.contentType = contentType;
    }
}
