/*
 * Immutable pair of a health program id and an image value, sent together to update personal info.
 */
package comm.cchong.BloodAssistant.request;

public final class ProgramPersonalInfoParams {
   public final String mImage;
   public final int mProgramId;

   public ProgramPersonalInfoParams(int programId, String image) {
      this.mProgramId = programId;
      this.mImage = image;
   }
}
