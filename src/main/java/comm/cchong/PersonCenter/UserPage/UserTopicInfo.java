/*
 * One topic together with its author's username, nickname and face, all as strings tagged with
 * their JSON keys. Unlike TimelineTopic, it carries the author with each topic.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UserTopicInfo extends JSONableObject {
    @JSONDict(key = "nickname")
    public String nickname;
    @JSONDict(key = "topic_content")
    public String topic_content;
    @JSONDict(key = "topic_date")
    public String topic_date;
    @JSONDict(key = "topic_id")
    public String topic_id;
    @JSONDict(key = "topic_title")
    public String topic_title;
    @JSONDict(key = "userface")
    public String userface;
    @JSONDict(key = "username")
    public String username;

    public UserTopicInfo() {
        // All seven fields start as empty strings rather than null.
        super();
        this.topic_id = "";
        this.topic_title = "";
        this.topic_content = "";
        this.topic_date = "";
        this.username = "";
        this.nickname = "";
        this.userface = "";
    }
}
