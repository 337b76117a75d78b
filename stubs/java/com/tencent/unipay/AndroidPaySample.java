/* Stand-in for Tencent's billing screen, not the real one: it reads the merged order id and the
 * amount, answers unpaid ("close") to the merged SDK's listener and finishes. */
package com.tencent.unipay;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.dordavex.rh.sdk.Sjyxrh;

public class AndroidPaySample extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("AndroidPaySample", "order " + getIntent().getStringExtra("rhorderid") + " amount "
				+ getIntent().getStringExtra("amount") + ": unpaid");
		Sjyxrh.apiRListener.onSuccess("close");
		finish();
	}
}
