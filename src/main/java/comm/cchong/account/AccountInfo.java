/*
 * Maps a user account to and from JSON through the @JSONDict keys on its public fields, and offers
 * static helpers that turn raw values into display-ready text, photo URLs and default portrait
 * drawables. savePref writes the account into the "cchong" shared preferences. getStoreUseName and
 * getStoreUsePassword read the username and password back from that same file, so they return ""
 * until a save has happened.
 */
package comm.cchong.account;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class AccountInfo extends JSONableObject {
	public static final String SINA_ACCOUNT = "sina";
	public static final String QQ_ACCOUNT = "qq";
	public static final String WEIXIN_ACCOUNT = "weixin";
	public static final String CChong_ACCOUNT = "";

	/**
	 * Null and empty nicknames both map to the fixed placeholder text; any other value, including
	 * whitespace only, is returned unchanged.
	 */
	public static String getUsableNickname(String nick) {
		if (TextUtils.isEmpty(nick)) {
			return "昵称未设置";
		}
	    return nick;
	}

	/**
	 * Reads the value savePref stored under "Username", or "" when nothing has been saved yet.
	 */
	public String getStoreUseName(Context ctx) {
        return ctx.getSharedPreferences("cchong", Context.MODE_PRIVATE).getString("Username", "");
	}
	public String getStoreUsePassword(Context ctx) {
        return ctx.getSharedPreferences("cchong", Context.MODE_PRIVATE).getString("Password", "");
	}
	
    public String getUsablePhoto() {
    	return getUsablePhoto(this.Photo);
    }
	/**
	 * Null or empty gives "". A value starting with "http" is taken as a full URL. Anything else
	 * is treated as a file name and prefixed with ServerConstants.UPLOAD_FOLDER, so "a.jpg"
	 * becomes UPLOAD_FOLDER + "a.jpg".
	 */
	public static String getUsablePhoto(String photo) {
		if (TextUtils.isEmpty(photo)) {
			return "";
		}
		if (!photo.startsWith("http")) {
			photo = ServerConstants.UPLOAD_FOLDER + photo;
		}
		return photo;
	}
	/**
	 * Prefixes are checked in order and the first match wins; any username with no matching prefix
	 * gets the generic portrait. A null username throws NullPointerException.
	 */
	public static int getDefaultUserPhoto(String usrname) {
    	if(usrname.startsWith("weibo")){
    		return R.drawable.share_icon_weibo;
    	}else if(usrname.startsWith("qq")){
    		return R.drawable.share_icon_qq;
    	}else if(usrname.startsWith("weixin")){
    		return R.drawable.share_icon_wx;
    	}else{
    		return R.drawable.default_doc_portrait;
    	}
    }
    @JSONDict(key = "Username")
    public String Username = "";
    @JSONDict(key = "Password")
    public String Password = "";
    @JSONDict(key = "Nickname")
    public String Nickname = "";
    @JSONDict(key = "Realname")
    public String Realname = "";
    @JSONDict(key = "Sex")
    public String Sex = "";
    @JSONDict(key = "Age")
    public int Age = 0;
    @JSONDict(key = "Email")
    public String Email = "";
    @JSONDict(key = "Mobile")
    public String Mobile = "";
    @JSONDict(key = "Photo")
    public String Photo = "";
    @JSONDict(key = "Country")
    public String Country = "";
    @JSONDict(key = "Province")
    public String Province = "";
    @JSONDict(key = "City")
    public String City = "";
    @JSONDict(key = "Coin")
    public int Coin = 0;
    @JSONDict(key = "Type")
    public String Type = "";
    @JSONDict(key = "Fix")
    public String Fix = "";
    @JSONDict(key = "FixTime")
    public String FixTime = "";
    /**
     * The JSON key "hasNewMsg" differs from the field name, so rename the key and the field
     * separately.
     */
    @JSONDict(key = "hasNewMsg")
    public boolean bHasNewMsg = false;
    @JSONDict(key = "isAdmin")
    public boolean isAdmin = false;

    public AccountInfo() {
    }

    /**
     * Sets 13 fields; Password, Fix, FixTime, bHasNewMsg and isAdmin keep their defaults.
     */
    public AccountInfo(String username, String nickname, String realname, String sex, int age, String email, String mobile, String photo,
                       String country, String province, String city, int coin, String type) {
        Username = username;
        Nickname = nickname;
        Realname = realname;
        Sex = sex;
        Age = age;
        Email = email;
        Mobile = mobile;
        Photo = photo;
        Country = country;
        Province = province;
        City = city;
        Coin = coin;
        Type = type;
    }
    /**
     * An 11-character name keeps its first 3 and last 4 characters, so "13812345678" becomes
     * "138****5678". Any other name of 8 or more characters keeps its first 6 plus "****", so
     * "abcdefgh" becomes "abcdef****". Shorter names are returned as they are, and null throws.
     */
    public static String getShowUsername(String username) {
    	if (username.length() == 11) {
    		String showName = "";    
    		showName += username.substring(0, 3);
    		showName += "****";
    		showName += username.substring(7, 11);
    		return showName;
    	}
    	if (username.length() >= 8){
    		String showName = "";     		
    		showName += username.substring(0, 6);
    		showName += "****";
    		return showName;
    	}
    	return username;
    }

    /**
     * commit() writes synchronously and its success flag is ignored. Nickname, Fix, FixTime,
     * bHasNewMsg and isAdmin are not written.
     */
    public void savePref(Context ctx) {
        ctx.getSharedPreferences("cchong", Context.MODE_PRIVATE).edit().putString("Username", this.Username).putString("Password", this.Password)
                .putString("Realname", this.Realname)
                .putString("Sex", this.Sex)
                .putInt("Age", this.Age)
                .putString("Email", this.Email)
                .putString("Mobile", this.Mobile)
                .putString("Photo", this.Photo)
                .putString("Country", this.Country)
                .putString("Province", this.Province)
                .putInt("Coin", this.Coin)
                .putString("Type", this.Type)
                .putString("City", this.City)
                .commit();
    }

    /**
     * Returns at most the first 10 characters: names shorter than 11 come back whole, and longer
     * ones are cut, so "13812345678" gives "1381234567". Null or empty gives "".
     */
    public final String getUsernamePreKey() {
    	if (TextUtils.isEmpty(Username)) {
    		return "";
    	} else if (Username.length() < 11){
    		return Username;
    	} else {
    		return Username.substring(0, 10);
    	}
    }
	
	public void setPassword(String password) {
		this.Password = password;
	}

}
