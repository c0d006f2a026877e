/*
 * Parses one in-app product listing from a JSON string into id, type, price, title and
 * description, and keeps the raw JSON for toString. The one-argument constructor uses item type
 * "inapp" and hands off to the two-argument one, which does all the parsing.
 */
package de.melrera.android.octoapp.helper.payment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app product's listing details.
 */
public class SkuDetails {
	String mSku;
	String mType;
	String mPrice;
	String mTitle;
	String mDescription;
	String mJson;
	String mItemType;

	public SkuDetails(String jsonSkuDetails) throws JSONException {
		this("inapp", jsonSkuDetails);
	}
	public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
		mItemType = itemType;
		mJson = jsonSkuDetails;
		JSONObject o = new JSONObject(mJson);
		// optString gives an empty string, not null, for a missing key. Malformed JSON makes the
		// constructor throw JSONException.
		mSku = o.optString("productId");
		mType = o.optString("type");
		mPrice = o.optString("price");
		mTitle = o.optString("title");
		mDescription = o.optString("description");
	}

	public String getSku() { return mSku; }
	public String getType() { return mType; }
	public String getPrice() { return mPrice; }
	public String getTitle() { return mTitle; }
	public String getDescription() { return mDescription; }

	@Override
	public String toString() {
		return "SkuDetails:" + mJson;
	}
}
