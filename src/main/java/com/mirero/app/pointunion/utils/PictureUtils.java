/*
 * Turns image references into NetPicture values and builds sized image URLs from them. A
 * NetPicture holds a scale and a name, read from a Base64-encoded Parcel string, from JSON or from
 * a Parcel. getPicUrl picks an image host from the name's fourth character. It picks a size folder
 * from the size code and the screen level. It writes into one shared StringBuilder that each call
 * clears first.
 */
package com.mirero.app.pointunion.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.mirero.app.pointunion.constants.ServerUrls;
import com.mirero.app.pointunion.model.AppDataManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureUtils {
	
	public static NetPicture parseNetPicture(String netPic) {
		NetPicture pic = null;
		if(!TextUtils.isEmpty(netPic)){
			Parcel parcel = Parcel.obtain();
			// Flag 0 is Base64.DEFAULT. unmarshall leaves the position at the end of the data, so
			// it is reset to 0 before readValue reads the type tag and class name and hands the
			// rest to that class's CREATOR.
			byte[] encoded = Base64.decode(netPic, 0);
			parcel.unmarshall(encoded, 0, encoded.length);
			parcel.setDataPosition(0);

			pic = (NetPicture)parcel.readValue(NetPicture.class.getClassLoader());
			parcel.recycle();
		}
		return pic;
	}

	public static class NetPicture implements Parcelable {

		/**
		 * Size codes for getPicUrl; ORIG and any unknown code fall to the orig folder.
		 */
		public static final int ORIG = 0;
		public static final int NORM_640 = 1;
		public static final int NORM_320 = 2;
		public static final int NORM_160 = 3;
		public static final int NORM_120 = 4;
		public static final int NORM_94 = 5;

		private static final String PICTURE_SCALE = "scale";
		private static final String PICTURE_URL = "name";

		public final float mScale;
		public final String mName;

		/**
		 * Parcel.readValue looks this creator up by the field name CREATOR.
		 */
		public static Parcelable.Creator CREATOR = new NetPictureCreator();

		public NetPicture(String netPic) {
			NetPicture pic = parseNetPicture(netPic);
			// Final fields need a value on every path, so a null parse leaves scale 1 and an empty
			// name.
			if (pic != null) {
				mScale = pic.mScale;
				mName = pic.mName;
			} else {
				mScale = 1;
				mName = "";
			}
		}

		public NetPicture(JSONObject json) throws JSONException {

			float scale = 1;
			String name = "";
			try {
				if (json != null) {
					// A missing key makes getString throw JSONException to the caller. A
					// non-numeric scale is caught, but name is read after it and stays "":
					// {"scale":"x","name":"a"} gives scale 1 and name "".
					scale = Float.valueOf(json.getString(PICTURE_SCALE));
					name = json.getString(PICTURE_URL);
				}
			} catch (NumberFormatException e) {
			}
			mScale = scale;
			mName = name;
		}

		public NetPicture(Parcel in) {
			// Reads in the order writeToParcel writes: the float, then the string.
			mScale = in.readFloat();
			mName = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeFloat(mScale);
			dest.writeString(mName);
		}

		public String getUrl(int res) {
			return getPicUrl(mName, res);
		}

		private static final String getImageServerName(char ch) {
			return ServerUrls.getImageHost(ch);
		}

		public static final String getPicUrl(String url, int res) {
			if (TextUtils.isEmpty(url)) {
				return "";
			}

			urlBuilder.delete(0, urlBuilder.length());
			// Names of three characters or fewer return "", since charAt(3) needs a fourth.
			if (url.length() > 3) {
				urlBuilder.append(getImageServerName(url.charAt(3)));
			} else {
				return "";
			}

			switch (res) {
			case NetPicture.NORM_640:
				// Screen level 2 takes half the nominal size and level 1 three quarters. For
				// NORM_640 that gives norm_m_320 or norm_m_480, and norm_m_640 otherwise.
				if (AppDataManager.getInstance().getScreenLevel() == 2) {
					urlBuilder.append("/").append("norm_m_320").append("/");
				} else if (AppDataManager.getInstance().getScreenLevel() == 1) {
					urlBuilder.append("/").append("norm_m_480").append("/");
				} else {
					urlBuilder.append("/").append("norm_m_640").append("/");
				}
				break;
			case NetPicture.NORM_320:
				if (AppDataManager.getInstance().getScreenLevel() == 2) {
					urlBuilder.append("/").append("norm_m_160").append("/");
				} else if (AppDataManager.getInstance().getScreenLevel() == 1) {
					urlBuilder.append("/").append("norm_m_240").append("/");
				} else {
					urlBuilder.append("/").append("norm_m_320").append("/");
				}
				break;
			case NetPicture.NORM_160:
				if (AppDataManager.getInstance().getScreenLevel() == 2) {
					urlBuilder.append("/").append("norm_m_80").append("/");
				} else if (AppDataManager.getInstance().getScreenLevel() == 1) {
					urlBuilder.append("/").append("norm_m_120").append("/");
				} else {
					urlBuilder.append("/").append("norm_m_160").append("/");
				}
				break;
			case NetPicture.NORM_120:
				if (AppDataManager.getInstance().getScreenLevel() == 2) {
					urlBuilder.append("/").append("norm_m_60").append("/");
				} else if (AppDataManager.getInstance().getScreenLevel() == 1) {
					urlBuilder.append("/").append("norm_m_90").append("/");
				} else {
					urlBuilder.append("/").append("norm_m_120").append("/");
				}
				break;
			case NetPicture.NORM_94:
				if (AppDataManager.getInstance().getScreenLevel() == 2) {
					urlBuilder.append("/").append("norm_m_47").append("/");
				} else if (AppDataManager.getInstance().getScreenLevel() == 1) {
					urlBuilder.append("/").append("norm_m_70").append("/");
				} else {
					urlBuilder.append("/").append("norm_m_94").append("/");
				}
				break;
			default:
				urlBuilder.append("/").append("orig").append("/");
				break;
			}
			urlBuilder.append(url);
			return urlBuilder.toString();
		}

	}

	private static final StringBuilder urlBuilder = new StringBuilder();
}
