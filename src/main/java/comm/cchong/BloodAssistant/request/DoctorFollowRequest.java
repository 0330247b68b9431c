/*
 * Sends a GET request that follows or unfollows one doctor, identified by id, using only the
 * request URL.
 */
package comm.cchong.BloodAssistant.request;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;

public final class DoctorFollowRequest extends GetRequest {
   private String mDocId;
   private boolean mFollow;

   public DoctorFollowRequest(String docId, boolean follow,
         OperationCallback callback) {
      super(callback);
      this.mDocId = docId;
      this.mFollow = follow;
   }

   public final String buildUrlQuery() {
      // The flag becomes "1" or "0"; for example, id "42" with follow false gives
      // /api/v5/doctor/42/follow?follow=0.
      return String.format("/api/v5/doctor/%s/follow?follow=%s", new Object[] {
            this.mDocId, this.mFollow ? "1" : "0" });
   }
}
