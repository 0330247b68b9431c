/*
 * Process-wide static quota values: problem count, inquiry count, invited count and an invite
 * code. Each count starts at -1, meaning unknown. initialized() is true only once all three counts
 * are non-negative and the code is non-empty. setQuickPass fills them from a server QuickPass, and
 * reset() returns them to the unknown state.
 */
package comm.cchong.BloodAssistant.data;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.request.QuickPass;

/**
 * 会话相关信息
 */
public final class InquiryQuota {
    
    private static int problemNum = -1;
    //  打个招呼进入的问诊数,0,1,..
    private static int inquireNum = -1;
    
    private static int invitedNum = -1;
    
    private static String inviteCode = "";

    
    public static void consumeOneInquire() {
        // Decrements without a floor, so calling it at 0 gives -1 and initialized() becomes false.
        inquireNum--;
    }
    
    public static void consumeOneProblem() {
        problemNum--;
    }
    
    public static int getInquireNum() {
        return inquireNum;
    }

    public static String getInviteCode() {
        return inviteCode;
    }
    
    public static  int getInvitedNum() {
        return invitedNum;
    }
    
    public static int getProblemNum() {
        return problemNum;
    }
    
    public static boolean initialized() {
        return problemNum >= 0 && inquireNum >= 0 && invitedNum >= 0 && !TextUtils.isEmpty(inviteCode);
    }
    
    public static void reset() {
        problemNum   = -1;
        inquireNum = -1;
        invitedNum = -1;
        inviteCode = "";
    }
    
    public static void setInquiryNum(int num) {
        inquireNum = num;
    }

    public static void setInviteCode(String code) {
        inviteCode = code;
    }
    
    public static  void setInvitedNum(int num) {
        invitedNum = num;
    }
    
    public static void setProblemNum(int num) {
        problemNum = num;
    }
    
    /**
     * 用返回的额度信息更新状态
     */
    public static void setQuickPass(QuickPass qp) {
        // A null QuickPass leaves every value unchanged.
        if (qp != null) {
            problemNum = qp.problemNum;
            invitedNum = qp.invitedNum;
            inquireNum = qp.inquireNum;
            // An empty code in qp keeps the previous code, while the three counts are overwritten
            // whenever qp is non-null.
            if (!TextUtils.isEmpty(qp.inviteCode)) {
                inviteCode = qp.inviteCode;
            }
        }
    }
}
