/*
 * Maps a social-login profile JSON object onto public fields. The "headimgurl" key fills portrait,
 * and the keys for open id, nickname and union id fill the other three.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.response;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class UserProfile extends JSONableObject {
    @JSONDict(key = "openid")
    public String openId;

    @JSONDict(key = "nickname")
    public String nickname;

    @JSONDict(key = "unionid")
    public String unionId;

    @JSONDict(key = "headimgurl")
    public String portrait;
}
