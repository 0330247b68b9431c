/*
 * Sends one file per call as a browser-compatible multipart POST to a fixed upload URL, with the
 * current session's cookie and UPLOAD_TIMEOUT applied to a shared HTTP client. Images are rescaled
 * through BitmapUtil and sent as image/jpeg with type "image"; type 119 files go as audio/3gp with
 * type "audio". executeRequest rejects any status but 200, and internalUploadHttpPost turns the
 * JSON reply into the remote path held in its "file" field. MediaUploader keeps one instance and
 * does the retrying itself.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONObject;

import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Utility.ScaledImage;
import comm.cchong.Common.account.UserSession;

public class UploadClient {
	private HttpClient mClient;
	private String mUploadUrl;
	/**
	 * Passed to HttpClientFactory.setTimeout before each upload.
	 */
	private static final int UPLOAD_TIMEOUT = 90000;
	private static final String UPLOAD_PATH = "/files/upload/";

	public UploadClient(Context context) {
		//Upload retry is done in MediaUploader.
		mClient = HttpClientFactory.createHttpClient(false, false);
		mUploadUrl = "https://www.upload-host.example/api/upload.php";
	}

	/**
	 * Any status other than 200 becomes a DownloadException carrying that status. The body is
	 * consumed first so the connection can be released.
	 */
	private HttpResponse executeRequest(HttpUriRequest httpRequest) throws DownloadException, IOException {
		HttpResponse response = HttpClientFactory.executeRequest(mClient, httpRequest);
		
		int statusCode = response.getStatusLine().getStatusCode();
		if (statusCode != 200) {
			response.getEntity().consumeContent();
			throw new DownloadException(statusCode);
		}
		
		return response;
	}
	
	/**
	 * Reads the whole body line by line, joining lines without separators, then parses it as JSON
	 * and returns its "file" string. Any failure while reading or parsing is printed and yields
	 * null, so null means the reply gave no usable path.
	 */
	private String internalUploadHttpPost(HttpPost httpRequest) throws DownloadException, IOException {
		HttpResponse response = executeRequest(httpRequest);
		
		try {
			InputStream is = response.getEntity().getContent();
			StringBuilder sb = new StringBuilder();
			
	        BufferedReader reader = new BufferedReader(
	                new InputStreamReader(is));
	        String line = reader.readLine();
	        while (line != null) {
	            sb.append(line);
	            line = reader.readLine();
	        }
	        
			JSONObject jsonObject = new JSONObject(sb.toString());
			return jsonObject.getString("file");
			
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public String uploadFile(UploadFileRequest task) throws DownloadException, IOException {
		HttpPost postRequest;
		MultipartEntity httpent;
		httpent = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

		// 67 is the image type, 119 the audio type
		if (task.type == 67) {
			String filePath;
			filePath = BitmapUtil.scaleImageTo(task.fileUri.toString(), 768, 1024);
			if (filePath == null) {
				throw new IOException();
			}
			File file = new File(filePath);
			httpent.addPart("file", new FileBody(file, "image/jpeg"));
			httpent.addPart("type", new StringBody("image"));
			
		} else if (task.type == 119) {
			File file = new File(task.fileUri.toString());
			httpent.addPart("file", new FileBody(file, "audio/3gp"));
			httpent.addPart("type", new StringBody("audio"));
		}
		
		HttpClientFactory.setTimeout(mClient, UPLOAD_TIMEOUT);
		postRequest = new HttpPost(mUploadUrl);
		postRequest.setHeader("Cookie", UserSession.getUser(null).getCookie());
		postRequest.setEntity(httpent);
		
		return internalUploadHttpPost(postRequest);
	}

	/**
	 * Works like uploadFile for images, but also returns the scaler's reported size together with
	 * the local and remote URLs. A failed scale throws IOException; a non-image request, a reply
	 * with no usable path, or any failure during the post returns null.
	 */
	public UploadImageResult uploadImage(UploadFileRequest task) throws IOException {
		// Java assertions are normally disabled on Android, so the check below is what actually
		// turns other types away.
		assert (task.type == 67) : "Taks Type: " + task.type;
		
		if (task.type == 67) {
			UploadImageResult uploadImageResult = new UploadImageResult();
			HttpPost postRequest;
			MultipartEntity httpent;
			String filePath;
			
			HttpClientFactory.setTimeout(mClient, UPLOAD_TIMEOUT);
			ScaledImage scaledImage = BitmapUtil.scaleImageToWithSize(task.fileUri.toString(), 768, 1024);
			if (scaledImage == null) {
				throw new IOException();
			}
			
			filePath = scaledImage.imageUri;
			httpent = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			httpent.addPart("file", new FileBody(new File(filePath), "image/jpeg"));
			httpent.addPart("type", new StringBody("image"));
			
			uploadImageResult.localUrl = task.fileUri.toString();
			uploadImageResult.localWidth = scaledImage.width;
			uploadImageResult.localHeight = scaledImage.height;

			postRequest = new HttpPost(mUploadUrl);
			postRequest.setHeader("Cookie", UserSession.getUser(null).getCookie());
			postRequest.setEntity(httpent);
			
			try {
				String result = internalUploadHttpPost(postRequest);
				
				if (result == null) {
					return null;
				}
			
				uploadImageResult.remoteUrl = result;
				
				return uploadImageResult;
			} catch (Throwable e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}
}
