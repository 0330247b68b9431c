/*
 * Holds one news article parsed from JSON. Counts are kept as strings, and two getters replace
 * empty values with fixed fallbacks.
 */
package comm.cchong.BloodAssistant.consult.model;

import android.text.TextUtils;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONObject;

public final class News extends BaseModel
{
  private static final long serialVersionUID = 3349872311009009462L;

  /**
   * Counts are stored as strings, so any numeric use needs parsing first.
   */
  @JSONDict(key = "comment_num")
  private String mCommentNum;

  @JSONDict(key = "content")
  private String mContent;

  @JSONDict(key = "date")
  private String mDate;

  @JSONDict(key = "digest")
  private String mDigest;

  @JSONDict(key = "favor_num")
  private String mFavorNum;

  @JSONDict(key = "image")
  private String mImageUrl;

  @JSONDict(key = "mini_img")
  private String mMiniImgUrl;

  @JSONDict(key = "id")
  private int mNewsId;

  @JSONDict(key = "news_type_txt")
  private String mNewsType;

  @JSONDict(key = "title")
  private String mTitle;
  /**
   * This field is public and unannotated, so it is tied to no JSON key and is set only by outside
   * code.
   */
  public int position;

  @Override
  public final News cloneFromJSONObject(JSONObject paramJSONObject)
  {
    return (News)new News().fromJSONObject(paramJSONObject);
  }

  public final String getCommentNum()
  {
    return this.mCommentNum;
  }

  public final String getContent()
  {
    return this.mContent;
  }

  public final String getDate()
  {
    return this.mDate;
  }

  public final String getDigest()
  {
    return this.mDigest;
  }

  /**
   * TextUtils.isEmpty is true for both null and "", so a missing favor count comes back as "0".
   */
  public final String getFavorNum()
  {
    if (TextUtils.isEmpty(this.mFavorNum))
      return "0";
    return this.mFavorNum;
  }

  public final String getImageUrl()
  {
    return this.mImageUrl;
  }

  public final String getMiniImgUrl()
  {
    return this.mMiniImgUrl;
  }

  public final int getNewsId()
  {
    return this.mNewsId;
  }

  public final String getNewsType()
  {
    // Null or empty becomes "", so this getter never returns null.
    if (TextUtils.isEmpty(this.mNewsType))
      return "";
    return this.mNewsType;
  }

  public final String getTitle()
  {
    return this.mTitle;
  }
}
