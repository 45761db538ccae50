/*
 * Stand-in for China Unicom's payment SDK result screens: a line of text and a button that returns.
 */
package com.unicom.woopensmspayment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.woopensmspayment.utiltools.ResourceTool;

abstract class UnicomSMSResultActivity extends Activity {

	private final String text;

	UnicomSMSResultActivity(String text) {
		this.text = text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView line = new TextView(this);
		line.setText(ResourceTool.GetResourceId(this, text, "string"));
		layout.addView(line);
		Button back = new Button(this);
		back.setText(ResourceTool.GetResourceId(this, "unicom_back", "string"));
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
		layout.addView(back);
		setContentView(layout);
	}
}
