/*
 * Gives callers the shared Google Play billing helper through its base type.
 */
package com.tortevex.common.util;

import android.content.Context;

public class PremiumHelperFactory {

	public static BasePremiumHelper getInstance(Context context) {

		return GooglePremiumHelper.getInstance(context);
	}
}
