/*
 * Holds the signed-in user's profile fields and auth token as one parcelable value. fromUserInfo
 * builds it from a server UserInfo, AccountStorage persists it field by field, and it can travel
 * between components as a Parcel through CREATOR and writeToParcel. The parcel format is
 * positional: writeToParcel and the private Parcel constructor must handle the fields in exactly
 * the same order, uid first as an int and then the twelve strings.
 */
package com.galvodor.ui.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvodor.model.bean.UserInfo;
import com.galvodor.util.StringUtils;

public class AccountToken implements Parcelable {
    /**
     * Null on a fresh token until set, and AccountManager.isLoggedIn counts only a value above 0
     * as logged in.
     */
    private Integer uid;
    private String username;
    private String nickname;
    private String mobile;
    private String avatar;
    private String sex;
    private String birthday;
    private String province;
    private String city;
    private String country;
    private String type;
    private String sign;
    /**
     * AccountManager.getAuthToken hands this value out, or an empty string when no token exists.
     */
    private String authToken;

    /**
     * Starts with every field null and is filled through the setters by AccountStorage.load and
     * fromUserInfo.
     */
    public AccountToken() {

    }

    /**
     * Reads in the order writeToParcel writes, so reordering either side shifts every later field
     * into the wrong property.
     */
    private AccountToken(Parcel in) {
        setUid(in.readInt());
        setUsername(in.readString());
        setNickname(in.readString());
        setMobile(in.readString());
        setAvatar(in.readString());
        setSex(in.readString());
        setBirthday(in.readString());
        setProvince(in.readString());
        setCity(in.readString());
        setCountry(in.readString());
        setType(in.readString());
        setSign(in.readString());
        setAuthToken(in.readString());
    }


    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // uid goes first as a plain int, matching readInt in the Parcel constructor.
        dest.writeInt(uid);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(mobile);
        dest.writeString(avatar);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(type);
        dest.writeString(sign);
        dest.writeString(authToken);
    }

    /**
     * Converts uid with StringUtils.toIntOrZero and passes every string through trimOrEmpty. The
     * result is what LoginPresenter hands to AccountManager.login after a successful login.
     */
    public static AccountToken fromUserInfo(UserInfo info) {
        AccountToken token = new AccountToken();
        token.setUid(StringUtils.toIntOrZero(info.getUid()));
        token.setUsername(StringUtils.trimOrEmpty(info.getUsername()));
        token.setNickname(StringUtils.trimOrEmpty(info.getNickname()));
        token.setMobile(StringUtils.trimOrEmpty(info.getMobile()));
        token.setAvatar(StringUtils.trimOrEmpty(info.getAvatar()));
        token.setSex(StringUtils.trimOrEmpty(info.getSex()));
        token.setBirthday(StringUtils.trimOrEmpty(info.getBirthday()));
        token.setProvince(StringUtils.trimOrEmpty(info.getProvince()));
        token.setCity(StringUtils.trimOrEmpty(info.getCity()));
        token.setCountry(StringUtils.trimOrEmpty(info.getCountry()));
        token.setType(StringUtils.trimOrEmpty(info.getType()));
        token.setSign(StringUtils.trimOrEmpty(info.getSign()));
        token.setAuthToken(StringUtils.trimOrEmpty(info.getAuth_token()));
        return token;
    }

    /**
     * Creator the platform uses to rebuild tokens from a Parcel; newArray only allocates the
     * array.
     */
    public static final Parcelable.Creator<AccountToken> CREATOR
            = new Parcelable.Creator<AccountToken>() {
        @Override
        public AccountToken createFromParcel(Parcel in) {
            return new AccountToken(in);
        }

        @Override
        public AccountToken[] newArray(int size) {
            return new AccountToken[size];
        }
    };

}
