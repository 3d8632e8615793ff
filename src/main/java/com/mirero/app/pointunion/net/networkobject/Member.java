/*
 * Holds one member's profile, parsed from a server JSON object, together with the session login
 * token. It can write itself to the app's default shared preferences under the key "member" and
 * read itself back from there. The constructor stamps the time of parsing. equals and hashCode use
 * the same twelve fields. persistToLocal and restoreFromLocal must use the same key for a stored
 * member to come back.
 */
package com.mirero.app.pointunion.net.networkobject;

import android.content.Context;
import android.preference.PreferenceManager;

import com.mirero.sdk.model.NetworkObject;
import com.mirero.sdk.util.PreferenceUtils;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONObject;

public class Member extends NetworkObject implements Serializable, Cloneable {

     /**
      * Kept fixed so that members already stored through Serializable stay readable while the
      * class's fields remain compatible.
      */
     private static final long serialVersionUID = -5850220577282690461L;
    public static final String MEMBER = "member";
    public static final String GENDER = "gender";
    public static final String UID = "uid";
    public static final String MOBILE = "mobile";
    public static final String MOBILE_CHECK_STATUS = "mobileCheckStatus";
    public static final String CARD_NO = "cardNo";
    public static final String POINT = "point";
    public static final String AVL_POINT = "avlPoint";
    public static final String IP = "ip";
    public static final String LOGIN_TOKEN = "loginToken";
    public static final String NICKNAME = "nickName";
    public static final String BIRTHDAY = "birthday";
    public static final String MEMBER_GRADE = "memberGrade";
    
    public String uid;
    public String mobile;
    public int mobileCheckStatus;
    public String cardNo;
    public int point;
    public int avlPoint;
    public String ip;
    public String loginToken;
    public String nickName;
    public int gender;
    public long birthday;
    public int memberGrade;

    /**
     * Each field is read with an opt getter, so a missing key gives an empty string for text and
     * zero for numbers instead of throwing; the string fields therefore start non-null, which the
     * equals below relies on. Gender is read from the "birthType" key.
     */
    public Member(JSONObject jsonObject) {
        super(jsonObject);
        uid = jsonObject.optString("uid");
        mobile = jsonObject.optString("mobile");
        mobileCheckStatus = jsonObject.optInt("mobileCheckStatus");
        cardNo = jsonObject.optString("cardNo");
        point = jsonObject.optInt("point");
        avlPoint = jsonObject.optInt("avlPoint");
        ip = jsonObject.optString("ip");
        loginToken = jsonObject.optString("loginToken");
        nickName = jsonObject.optString("nickName");
        birthday = jsonObject.optLong("birthday");
        gender = jsonObject.optInt("birthType");
        memberGrade = jsonObject.optInt("memberGrade");
        // Records the parse time in mLastUpdatedTime, which is not declared in this class and so
        // comes from NetworkObject.
        mLastUpdatedTime = System.currentTimeMillis();
    }
    
    /**
     * Two members are equal when they are the same object. Otherwise they are equal when the class
     * matches and every field below is equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            result = false;
        } else if (this == o) {
            result = true;
        } else if (getClass() == o.getClass()) {
            Member other = (Member) o;
            if (uid.equals(other.uid) && mobile.equals(other.mobile) && mobileCheckStatus == other.mobileCheckStatus
                    && cardNo.equals(other.cardNo) && point == other.point && avlPoint == other.avlPoint
                    && ip.equals(other.ip) && loginToken.equals(other.loginToken) && nickName.equals(other.nickName)
                    && birthday == other.birthday && gender == other.gender && memberGrade == other.memberGrade) {
                result = true;
            }
        }
        return result;
    }
    
    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, with the primitives boxed, so
        // members that are equal under equals get equal hash codes.
        return Arrays.hashCode(new Object[] {uid, mobile, mobileCheckStatus, cardNo, point, avlPoint, ip,
                loginToken, nickName, birthday, gender, memberGrade});
    }

	/**
	 * Stores this whole object under the MEMBER key in the default shared preferences and returns
	 * whatever PreferenceUtils.putObject reports.
	 */
	public boolean persistToLocal(Context context) {
		return PreferenceUtils.putObject(
				PreferenceManager
						.getDefaultSharedPreferences(context), MEMBER,
				this);
	}

	/**
	 * Looks up the same MEMBER key that persistToLocal writes, passes null as the default argument
	 * and casts the stored object back to Member.
	 */
	public static Member restoreFromLocal(Context context) {
		return (Member) PreferenceUtils.getObject(
				PreferenceManager
						.getDefaultSharedPreferences(context), MEMBER, null);
	}

}
